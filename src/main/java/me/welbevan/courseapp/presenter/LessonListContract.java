package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface LessonListContract<V extends LessonListView, I extends LessonListApi> extends MvpPresenter<V, I> {
    /**
     * courseId and courseType go unchanged to getLessonListInfo2. page starts at 1.
     */
    void loadLessonList(int courseId, int courseType,  int page);
}
