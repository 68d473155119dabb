package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.presenter.MainPresenter;
import me.welbevan.courseapp.presenter.MainPresenterImpl;
import me.welbevan.courseapp.ui.main.MainView;

/**
 * Supplies MainPresenterImpl as MainPresenter, with ArticleApi as its interactor type, matching
 * ArticleApiProviderFactory's output.
 */
public final class MainSourceProviderFactory implements a.a.b_2<MainPresenter<MainView, ArticleApi>> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider;

    public MainSourceProviderFactory(ActivityModule activityModule, javax.a.a_2<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider) {
        this.activityModule = activityModule;
        this.mainPresenterImplProvider = mainPresenterImplProvider;
    }

    public static a.a.b_2<MainPresenter<MainView, ArticleApi>> create(ActivityModule activityModule, javax.a.a_2<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider) {
        return new MainSourceProviderFactory(activityModule, mainPresenterImplProvider);
    }

    @Override
    public MainPresenter<MainView, ArticleApi> get() {
        return provideMainSource();
    }

    /**
     * No instance is cached here; each call resolves a value from mainPresenterImplProvider again.
     */
    public MainPresenter<MainView, ArticleApi> provideMainSource() {
        return a.a.c_2.a(activityModule.bindMainSource(mainPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
