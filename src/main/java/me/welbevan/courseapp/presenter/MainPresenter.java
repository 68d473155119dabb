package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;
import me.welbevan.courseapp.ui.main.MainView;

/**
 * Declares the main screen presenter: a full page load, optionally as pull-to-refresh, and a
 * separate paged article load over an ArticleApi interactor.
 */
public interface MainPresenter<V extends MainView, I extends ArticleApi> extends MvpPresenter<V, I> {
    void loadMainPage(boolean isPullToRefresh);
    void loadArticles(int page);
}
