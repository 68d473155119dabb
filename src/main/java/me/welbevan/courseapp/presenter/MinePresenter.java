package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;
import me.welbevan.courseapp.ui.mine.MineView;

/**
 * Declares the personal page presenter: show locally stored courses, refresh them from the server,
 * and show the stored user.
 */
public interface MinePresenter<V extends MineView, I extends MyCourseInteractor> extends MvpPresenter<V, I> {
    void loadLocalCourses();
    void refreshCourses();
    void loadUser();
}
