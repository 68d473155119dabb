/*
 * Declares three paged loaders, for column, audio and own-course lists, tying a ColumnListView
 * view to a CourseListApi interactor.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.ui.column.ColumnListView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface CourseListContract<V extends ColumnListView, I extends CourseListApi> extends MvpPresenter<V, I> {
    void loadColumnList(int page);

    void loadAudioList(int page);

    void loadMyCourseList(int page);
}
