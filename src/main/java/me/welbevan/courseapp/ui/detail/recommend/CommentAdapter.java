/*
 * Shows a course's comments as rows in a RecyclerView, each with a round avatar, a nick name and
 * the comment text. The owning screen swaps in a whole list with setComments. The RecyclerView
 * then asks onCreateViewHolder for rows, which inflates the comment layout into a
 * GalleryViewHolder. It fills each holder through onBindViewHolder from the comment at the same
 * position.
 */
package me.welbevan.courseapp.ui.detail.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CommentInfo;

public class CommentAdapter extends RecyclerView.Adapter{
    /**
     * Starts as an empty list. setComments may later replace it with null, which getItemCount
     * treats as zero rows.
     */
    private List<CommentInfo> comments;

    CommentAdapter() {
        comments = new ArrayList<>();
    }

    public GalleryViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_course_comment, parent, false);
        return new GalleryViewHolder(view);
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
        // Every visible row is rebound, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void bindItem(GalleryViewHolder holder, int position) {
        CommentInfo info = comments.get(position);
        // centerCrop runs before circleCrop, so a non-square avatar is first cut to fill the view
        // and then masked to a circle.
        Glide.with(holder.mTx).load(info.getAvatarUrl()).apply(new RequestOptions().centerCrop().circleCrop())
                .into(holder.mTx);
        holder.mContent.setText(info.getContent());
        holder.mNickName.setText(info.getNickName());
    }

    @Override
    public int getItemCount() {
        if(comments == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns GalleryViewHolder instances.
        bindItem((GalleryViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return newViewHolder(group, i);
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx)
        ImageView mTx;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.nick_name)
        TextView mNickName;

        GalleryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
