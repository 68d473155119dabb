/*
 * Renders a course's lessons as rows showing a 1-based number, duration and title. Each row is put
 * into one of three states: paid rows show the lesson button, rows with preview audio show the
 * try-listen button, and all others show a lock icon. Button clicks pass the row's audio list and
 * position to whichever listener the owner set. Load-more requests from the base adapter are
 * forwarded to loadMoreListener, if one is set.
 */
package me.welbevan.courseapp.ui.detail.lessonList;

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

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.LessonInfo;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;

public class LessonAdapter extends BaseRecyclerAdapter<LessonInfo> {

    private OnItemClickListener<List<AudioInfo>> payedListener;
    private LoadMoreListener loadMoreListener;
    private OnItemClickListener<List<AudioInfo>> tryListenListener;

    LessonAdapter() {
        // items belongs to the base adapter; it starts empty so binding and counting work before
        // any page arrives.
        items = new ArrayList<>();
    }

    @Override protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_course_item, parent, false);
        return new LessonViewHolder(itemView);
    }

    @Override protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LessonViewHolder h = (LessonViewHolder) holder;
        final LessonInfo info = items.get(position);
        // Adapter position 0 displays as "1".
        h.mTextNum.setText(String.valueOf(position+1));
        h.mTime.setText(info.getAudioTime());
        h.mTitle.setText(info.getTitle());
        // Only a value of exactly 1 counts as paid; any other value falls through to the preview
        // or lock states.
        if (1 == info.getIsPayed()) {
            h.mTryListen.setVisibility(View.GONE);
            h.mLessonBtn.setVisibility(View.VISIBLE);
            h.mLock.setVisibility(View.GONE);

            // The listener is read at click time, so one set after binding still receives the
            // click; position is the value captured when the row was bound.
            h.mLessonBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (payedListener != null) {
                        payedListener.onItemClick(info.getAudioUrls(),position);
                    }

                }
            });
        } else
            if (info.getTryListenAudioUrls() != null && info.getTryListenAudioUrls().size() > 0) {
                // Reached only when the lesson is unpaid and its preview list is non-null and
                // non-empty.
                h.mTryListen.setVisibility(View.VISIBLE);
                h.mLock.setVisibility(View.GONE);
                h.mLessonBtn.setVisibility(View.GONE);
                h.mTryListen.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (tryListenListener != null) {
                            tryListenListener.onItemClick(info.getTryListenAudioUrls(),position);
                        }
                    }
                });
            } else {
                // Unpaid with no preview audio: only the lock is visible and no click handler is
                // attached here.
                h.mTryListen.setVisibility(View.GONE);
                h.mLock.setVisibility(View.VISIBLE);
                h.mLessonBtn.setVisibility(View.GONE);
                // The lock drawable is loaded through Glide on every bind of a locked row.
                Glide.with(h.mLock).load(R.drawable.lock).into(h.mLock);
            }
    }

    /**
     * Does nothing when no listener has been set.
     */
    @Override protected void onLoadMore() {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.loadMore();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setPayedListener(OnItemClickListener<List<AudioInfo>> payedListener) {
        this.payedListener = payedListener;
    }

    public void setTryListenListener(OnItemClickListener<List<AudioInfo>> tryListenListener) {
        this.tryListenListener = tryListenListener;
    }

    /**
     * The fields are package-private because the generated binding class writes them directly;
     * ButterKnife.bind fills them in the constructor.
     */
    static class LessonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lesson_btn) Button mLessonBtn;

        @BindView(R.id.lock) ImageView mLock;

        @BindView(R.id.text_num) TextView mTextNum;

        @BindView(R.id.time) TextView mTime;

        @BindView(R.id.title) TextView mTitle;

        @BindView(R.id.try_listen) Button mTryListen;

        LessonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
