/*
 * Hands a MainPresenter to a MainFragment by writing straight into its presenter field.
 */
package me.welbevan.courseapp.ui.main;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.presenter.MainPresenter;

public final class MainFragmentInjector {

    public static void inject(MainFragment target, MainPresenter<MainView, ArticleApi> presenter) {
        target.presenter = presenter;
    }
}
