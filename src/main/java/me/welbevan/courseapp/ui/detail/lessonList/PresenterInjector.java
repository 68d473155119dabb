/*
 * Writes a presenter directly into the fragment's package-private field; it must run before
 * onCreateView calls attachView.
 */
package me.welbevan.courseapp.ui.detail.lessonList;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.presenter.LessonListContract;

public final class PresenterInjector {
    public static void setPresenter (LessonListFragment target, LessonListContract<LessonListView,LessonListApi> presenter) {
        target.presenter = presenter;
    }
}
