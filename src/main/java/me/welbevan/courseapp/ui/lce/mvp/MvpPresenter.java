package me.welbevan.courseapp.ui.lce.mvp;

import android.support.annotation.UiThread;

public interface MvpPresenter<V extends MvpView,I extends UserModel> {
    /**
     * Attach a view to this Presenter.
     */
    @UiThread
    void attachView(V view);

    /**
     * Detach the view from this Presenter.
     */
    @UiThread
    void detachView();
}
