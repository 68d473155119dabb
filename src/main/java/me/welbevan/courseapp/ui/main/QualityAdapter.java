/*
 * Binds a list of CourseInfo to rows in RecyclerView. Each row shows a banner, the author, the
 * author's introduction, the price, the title and a purchase count. getIsPayed() decides between
 * two button setups: a play action for purchased courses, or buy and try-listen actions for the
 * rest. Four optional listeners come in through setters. Whether a row gets a click handler
 * depends on whether the listener is non-null when that row is bound. Because RecyclerView reuses
 * holders, bindItem resets each button's label, visibility and handler instead of relying on the
 * values a holder had before.
 */
package me.welbevan.courseapp.ui.main;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.audio.adapter.OnItemChildClickListener;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;

/**
 * 精品课程Adapter
 */
public class QualityAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed to setCourses, and null until that call.
     */
    private List<CourseInfo> courses;

    /**
     * Receives the course and position when the buy button of an unpurchased row is tapped.
     */
    private OnItemClickListener<CourseInfo> buyListener;
    private OnItemChildClickListener<CourseInfo> itemListener;
    /**
     * Both audio listeners receive a list of AudioInfo. Try-listen gets the preview list, and play
     * gets the full list of a purchased course.
     */
    private OnItemClickListener<List<AudioInfo>> tryListenListener;
    private OnItemClickListener<List<AudioInfo>> playListener;

    static class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.author)
        TextView mAuthor;
        @BindView(R.id.identity)
        TextView mIdentity;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.quality_buy_number)
        TextView mQualityBuyNumber;
        @BindView(R.id.quality_buy_btn)
        Button mQualityBuyBtn;
        @BindView(R.id.try_listen)
        Button mTryListen;

        GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * Requires setCourses to have been called and a position below getItemCount(). Otherwise the
     * get call throws.
     */
    public CourseInfo getCourse(int position) {
        return courses.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.main_quality_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGalleryViewHolder makes every holder this adapter produces.
        bindItem((GalleryViewHolder) holder, position);
    }

    public void setCourses(List<CourseInfo> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void bindItem(GalleryViewHolder viewHolder, int position) {
        final CourseInfo course = courses.get(position);
        // The nested apply merges no-animation with a DATA disk cache strategy. Glide then stores
        // the fetched source data on disk rather than a transformed result, and shows the banner
        // without a fade.
        Glide.with(viewHolder.mImage)
                .load(course.getBannerUrl())
                .apply(new RequestOptions().dontAnimate().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)))
                .into(viewHolder.mImage);
        viewHolder.mAuthor.setText(course.getAuthor());
        viewHolder.mIdentity.setText(course.getAuthorIntroduce());
        // The price is inserted after a currency sign and a space. For example, a getNewPrice() of
        // 99 shows as "￥ 99".
        viewHolder.mPrice.setText(String.format("￥ %s", course.getNewPrice()));
        viewHolder.mTitle.setText(course.getTitle());
        // MessageFormat fills {0}. If getBuyCount() returns a number, it is formatted with locale
        // grouping, so 12345 shows as 12,345 before the suffix.
        viewHolder.mQualityBuyNumber.setText(MessageFormat.format("{0} 人已购买", course.getBuyCount()));

        // already purchased: offer the full audio instead of buying
        if (course.getIsPayed() == 1) {
            viewHolder.mQualityBuyBtn.setText("收听");
            // INVISIBLE keeps the try-listen button's space, so the row's layout does not shift
            // between purchased and unpurchased rows.
            viewHolder.mTryListen.setVisibility(View.INVISIBLE);
            if (playListener != null) {
                viewHolder.mQualityBuyBtn.setOnClickListener(v ->
                        playListener.onItemClick(course.getAudioUrls(), position));
            } else {
                // The handler is cleared because a recycled holder may still carry a buy handler
                // from an earlier row.
                viewHolder.mQualityBuyBtn.setOnClickListener(null);
            }
        } else {
            List<AudioInfo> infos = course.getTryListenAudioUrls();
            // A null or empty preview list hides the try-listen button.
            if (infos == null || infos.size() == 0) {
                viewHolder.mTryListen.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mTryListen.setVisibility(View.VISIBLE);
                if (tryListenListener != null) {
                    // The lambda reads getTryListenAudioUrls() again at click time, so it passes
                    // the course's current list rather than the one checked above.
                    viewHolder.mTryListen.setOnClickListener(v -> tryListenListener.onItemClick(course.getTryListenAudioUrls(), position));
                }
            }

            // The label is reset because a recycled holder may still show the purchased label.
            viewHolder.mQualityBuyBtn.setText("购买");
            if (buyListener != null) {
                viewHolder.mQualityBuyBtn.setOnClickListener(v -> buyListener.onItemClick(course, position));
            } else {
                viewHolder.mQualityBuyBtn.setOnClickListener(null);
            }
        }

        if (itemListener != null) {
            // Unlike the buttons, the row handler passes mImage as the view argument, and the
            // course is fetched again from courses at click time.
            viewHolder.itemView.setOnClickListener(v -> itemListener.onItemChildClick(position, courses.get(position), viewHolder.mImage));
        }
    }

    public void setBuyListener(OnItemClickListener<CourseInfo> buyListener) {
        this.buyListener = buyListener;
    }

    public void setItemListener(OnItemChildClickListener<CourseInfo> itemListener) {
        this.itemListener = itemListener;
    }

    public void setTryListenListener(OnItemClickListener<List<AudioInfo>> tryListenListener) {
        this.tryListenListener = tryListenListener;
    }

    public void setPlayListener(OnItemClickListener<List<AudioInfo>> playListener) {
        this.playListener = playListener;
    }

}
