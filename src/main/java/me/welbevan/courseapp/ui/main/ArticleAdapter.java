/*
 * Shows articles as rows in a RecyclerView and starts a request for more when the base adapter
 * reports that the end is near. Each row gets its image, title, content and read count from one
 * ArticleInfo. A row tap is passed to the base adapter's listeners together with the row's image
 * view. onLoadMore forwards to whatever LoadMoreListener was set; with none set it does nothing.
 */
package me.welbevan.courseapp.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;
import java.util.ArrayList;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;

public class ArticleAdapter extends BaseRecyclerAdapter<ArticleInfo> {

    private LoadMoreListener loadMoreListener;

    public ArticleAdapter() {
        super();
        // The inherited list starts empty, so item lookups and counts work before any data has
        // been set.
        items = new ArrayList<>();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_article_item, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        ArticleInfo item = items.get(position);
        // DiskCacheStrategy.DATA keeps the downloaded source image on disk, so later rebinds
        // decode from disk instead of downloading again; centerCrop fills the view and cuts off
        // the overflow.
        Glide.with(viewHolder.mImage).load(item.getIconUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()).into(viewHolder.mImage);
        viewHolder.mContent.setText(item.getContent());
        // MessageFormat puts the item's count in place of {0} in the read-count label.
        viewHolder.mArticleReadNum.setText(MessageFormat.format("{0} 人已阅读", item.getCount()));
        viewHolder.mTitle.setText(item.getTitle());
        // Two listeners can be set; the child-click listener runs first, then the item-click
        // listener, and each is skipped when it is null.
        viewHolder.itemView.setOnClickListener(v -> {
            if (getItemChildClickListener() != null) {
                getItemChildClickListener().onItemChildClick(position, item, viewHolder.mImage);
            }
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(position, item, viewHolder.mImage);
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    protected void onLoadMore() {
        // With no listener set, a load-more signal is dropped.
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.loadMore();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view when the holder is
     * created, before any bind call uses them.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_read_num)
        TextView mArticleReadNum;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.title)
        TextView mTitle;

        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
