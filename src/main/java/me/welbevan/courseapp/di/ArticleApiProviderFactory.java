package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.interactor.ArticleService;

public final class ArticleApiProviderFactory implements a.a.b_2<ArticleApi> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<ArticleService> articleServiceProvider;

    public ArticleApiProviderFactory(ActivityModule activityModule, javax.a.a_2<ArticleService> articleServiceProvider) {
        this.activityModule = activityModule;
        this.articleServiceProvider = articleServiceProvider;
    }

    public static a.a.b_2<ArticleApi> create(ActivityModule activityModule, javax.a.a_2<ArticleService> articleServiceProvider) {
        return new ArticleApiProviderFactory(activityModule, articleServiceProvider);
    }

    @Override
    public ArticleApi get() {
        return provideArticleApi();
    }

    /**
     * Resolves an ArticleService on each call and returns it as ArticleApi. That is the interactor
     * type MainPresenterImpl is typed with in MainSourceProviderFactory.
     */
    public ArticleApi provideArticleApi() {
        return a.a.c_2.a(activityModule.bindArticleApi(articleServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
