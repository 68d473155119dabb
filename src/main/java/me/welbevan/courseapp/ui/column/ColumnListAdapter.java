/*
 * Renders course rows from a CourseInfo list and routes each row's buttons to listeners set by the
 * host. onBindItemViewHolder chooses the row's state from the course. Paid courses get a listen
 * button that hands over the full audio list. Unpaid courses show the price, a buy button and,
 * only when trial audio exists, an audition button. A click handler is attached only if its
 * listener is non-null when the row binds, so listeners must be set before data arrives.
 */
package me.welbevan.courseapp.ui.column;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;

public class ColumnListAdapter extends BaseRecyclerAdapter<CourseInfo> {
    /**
     * Optional. onLoadMore returns without doing anything while it is null.
     */
    private BaseRecyclerAdapter.LoadMoreListener footerListener;
    /**
     * Receives taps on the buy button of unpaid rows, with the course and its position.
     */
    private OnItemClickListener<CourseInfo> itemClickListener;
    /**
     * Receives the course's trial audio list when the audition button is tapped.
     */
    private OnItemClickListener<List<AudioInfo>> auditionListener;
    /**
     * Receives the course's full audio list when a paid row's listen button is tapped.
     */
    private OnItemClickListener<List<AudioInfo>> playListener;

    public ColumnListAdapter() {
        // Starts with an empty list so the adapter can be attached before any data is set.
        this.items = new ArrayList<>();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.colunm_item,
                        parent, false);
        return new ColumnListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnListViewHolder h = (ColumnListViewHolder) holder;
        // The click lambdas below capture this course and this bind-time position.
        CourseInfo data = this.items.get(position);
        // Loads the cover image center-cropped into the reused image view.
        Glide.with(h.mColumnImage).load(data.getIconUrl()).apply(new RequestOptions().centerCrop()).into(h.mColumnImage);
        h.mColumnAuthor.setText(data.getAuthorIntroduce());
        h.mColumnBuyNum.setText(MessageFormat.format("{0} 人已购买", data.getBuyCount()));
        h.mPrice.setText(String.format("￥ %s", data.getNewPrice()));
        h.mColumnTitle.setText(data.getTitle());
        // Only goods type 2 shows the lesson count row. Every other type hides it with GONE, so it
        // takes no space.
        if (2 == data.getGoodsType()) {
            h.mColumnNum.setVisibility(View.VISIBLE);
            h.mColumnNum.setText(MessageFormat.format("{0} 节课程", data.getCount()));
        } else {
            h.mColumnNum.setVisibility(View.GONE);
        }
        // isPayed 1 selects the paid state. Each branch sets the visibility of price and audition
        // and the button text, so a recycled holder never keeps the other state's look.
        if (1 == data.getIsPayed()) {
            h.mPrice.setVisibility(View.GONE);
            h.mQualityBuyBtn.setText("收听");
            h.mAuditionBtn.setVisibility(View.GONE);
            if (playListener != null) {
                h.mQualityBuyBtn.setOnClickListener((view) -> playListener.onItemClick(data.getAudioUrls(), position));
            }
        } else {
            h.mPrice.setVisibility(View.VISIBLE);
            // A null or empty trial list hides the audition button with INVISIBLE, which keeps its
            // space, while the paid branch uses GONE.
            if (data.getTryListenAudioUrls() == null || data.getTryListenAudioUrls().size() == 0) {
                h.mAuditionBtn.setVisibility(View.INVISIBLE);
            } else {
                h.mAuditionBtn.setVisibility(View.VISIBLE);
                if (auditionListener != null) {
                    h.mAuditionBtn.setOnClickListener((view) -> auditionListener.onItemClick(data.getTryListenAudioUrls(), position));
                }
            }
            h.mQualityBuyBtn.setText("购买");
            if (this.itemClickListener != null) {
                h.mQualityBuyBtn.setOnClickListener((view) -> itemClickListener.onItemClick(data, position));
            }
        }
        if (this.getOnItemClickListener() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The third argument is the cover image view, which the fragment passes on to
                    // DetailActivity.start.
                    ColumnListAdapter.this.getOnItemClickListener().onItemClick(position, data, h.mColumnImage);
                }
            });
        }
    }

    public void setFooterListener(LoadMoreListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setItemClickListener(OnItemClickListener<CourseInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onLoadMore() {
        // Without a footer listener, reaching the end of the list triggers nothing.
        if (footerListener == null) {
            return;
        }
        footerListener.loadMore();
    }

    public void setAuditionListener(OnItemClickListener<List<AudioInfo>> auditionListener) {
        this.auditionListener = auditionListener;
    }

    public void setPlayListener(OnItemClickListener<List<AudioInfo>> playListener) {
        this.playListener = playListener;
    }


    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    /**
     * Its fields are filled through the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ColumnListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audition_btn)
        Button mAuditionBtn;
        @BindView(R.id.column_author)
        TextView mColumnAuthor;
        @BindView(R.id.column_buy_num)
        TextView mColumnBuyNum;
        @BindView(R.id.column_image)
        ImageView mColumnImage;
        @BindView(R.id.column_num)
        TextView mColumnNum;
        @BindView(R.id.column_title)
        TextView mColumnTitle;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.quality_buy_btn)
        Button mQualityBuyBtn;

        public ColumnListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
