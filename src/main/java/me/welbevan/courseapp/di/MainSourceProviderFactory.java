/*
 * Returns the main presenter under its interface. get() asks the provider for a
 * MainPresenterImpl<MainView, ArticleApi> and passes it through ActivityModule.bindMainSource,
 * which returns it unchanged as MainPresenter. Nothing is cached here.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.presenter.MainPresenter;
import me.welbevan.courseapp.presenter.MainPresenterImpl;
import me.welbevan.courseapp.ui.main.MainView;

public final class MainSourceProviderFactory implements dagger.internal.Factory<MainPresenter<MainView, ArticleApi>> {
    private final ActivityModule activityModule;
    /**
     * This provider must produce exactly the type that bindMainSource accepts. ArticleApi here is
     * the interface that ArticleApiProviderFactory supplies.
     */
    private final javax.inject.Provider<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider;

    public MainSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider) {
        this.activityModule = activityModule;
        this.mainPresenterImplProvider = mainPresenterImplProvider;
    }

    public static dagger.internal.Factory<MainPresenter<MainView, ArticleApi>> create(ActivityModule activityModule, javax.inject.Provider<MainPresenterImpl<MainView, ArticleApi>> mainPresenterImplProvider) {
        // Both arguments are stored as given, with no null check until get() runs.
        return new MainSourceProviderFactory(activityModule, mainPresenterImplProvider);
    }

    @Override
    public MainPresenter<MainView, ArticleApi> get() {
        return provideMainSource();
    }

    public MainPresenter<MainView, ArticleApi> provideMainSource() {
        // A null presenter from the provider passes through the bind and is rejected here with a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindMainSource(mainPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
