package me.welbevan.courseapp.ui.detail.lessonList;

import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface LessonListView extends LceView<LessonListInfo> {
    /**
     * Called when a load finishes; the fragment uses it to clear the adapter's loading-more state.
     */
    public void hideLoading();

    /**
     * Called when a later page fails to load; the fragment stops the adapter's loading-more state.
     */
    public void showLoadMoreError();
}
