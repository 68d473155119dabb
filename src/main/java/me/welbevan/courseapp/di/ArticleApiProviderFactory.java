/*
 * Supplies ArticleApi on demand. Each get() asks the ArticleService provider for an instance,
 * passes it through ActivityModule.bindArticleApi, and rejects a null result. Nothing is cached
 * here, so whether repeated calls share one service depends on the Provider passed in.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.interactor.ArticleService;

public final class ArticleApiProviderFactory implements dagger.internal.Factory<ArticleApi> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<ArticleService> articleServiceProvider;

    public ArticleApiProviderFactory(ActivityModule activityModule, javax.inject.Provider<ArticleService> articleServiceProvider) {
        this.activityModule = activityModule;
        this.articleServiceProvider = articleServiceProvider;
    }

    public static dagger.internal.Factory<ArticleApi> create(ActivityModule activityModule, javax.inject.Provider<ArticleService> articleServiceProvider) {
        return new ArticleApiProviderFactory(activityModule, articleServiceProvider);
    }

    @Override
    public ArticleApi get() {
        return provideArticleApi();
    }

    public ArticleApi provideArticleApi() {
        // The service provider is called first, then the module. A null from either ends in a
        // NullPointerException carrying the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindArticleApi(articleServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
