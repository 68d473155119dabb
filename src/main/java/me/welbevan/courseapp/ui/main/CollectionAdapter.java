/*
 * Shows a list of CollectionInfo items as image tiles in a RecyclerView, loading each image with
 * Glide using a center crop, and reports taps on a tile to an optional listener. setCollections
 * swaps in a new list and rebinds every row. getItemCount treats a missing list as empty, so the
 * adapter can be attached before any data arrives. onCreateViewHolder inflates main_gallery_item
 * through createCollectionViewHolder, and onBindViewHolder fills the row through bindItem.
 */
package me.welbevan.courseapp.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CollectionInfo;
import me.welbevan.courseapp.ui.audio.adapter.OnItemChildClickListener;

public class CollectionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed to setCollections, and null until that call.
     */
    private List<CollectionInfo> collections;

    private OnItemChildClickListener<CollectionInfo> itemListener;

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        CollectionViewHolder(View itemView) {
            super(itemView);
            // The image view is the only view the holder keeps, so the item layout must contain a
            // view with the id image.
            image = itemView.findViewById(R.id.image);
        }
    }

    CollectionAdapter() {}

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks bindItem for a position
        // before setCollections has run.
        return collections == null ? 0 : collections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCollectionViewHolder(parent, viewType);
    }

    public CollectionViewHolder createCollectionViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.main_gallery_item, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCollectionViewHolder makes every holder this adapter
        // produces.
        bindItem((CollectionViewHolder) holder, position);
    }

    public void setCollections(List<CollectionInfo> collections) {
        this.collections = collections;
        // With no diff, every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    public void bindItem(CollectionViewHolder viewHolder, int position) {
        CollectionInfo collectionInfo = collections.get(position);
        Glide.with(viewHolder.image)
                .load(collectionInfo.getImageUrl())
                .apply(new RequestOptions().centerCrop())
                .into(viewHolder.image);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps on rows that are already on screen.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The tapped item is looked up again by the position captured at bind time, and
                // the whole row view is passed as the view argument.
                itemListener.onItemChildClick(position, collections.get(position), viewHolder.itemView);
            }
        });
    }

    void setItemListener(OnItemChildClickListener<CollectionInfo> itemListener) {
        this.itemListener = itemListener;
    }
}
