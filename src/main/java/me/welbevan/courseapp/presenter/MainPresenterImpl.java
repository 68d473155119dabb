/*
 * Drives the main screen from an ArticleApi interactor with two independent requests: the main
 * page data and a paged article list. Both subscribe on the IO scheduler, unwrap through
 * ResultTransformer, deliver on the Android main thread and are added to the inherited
 * CompositeDisposable. The isPullToRefresh flag changes only which view calls are made, not the
 * request itself.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.main.MainView;

public class MainPresenterImpl<V extends MainView, I extends ArticleApi> extends BasePresenterImpl<V, I>
        implements MainPresenter<V, I> {

    public MainPresenterImpl(I interactor, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void loadArticles(int page) {
        // No loading indicator is shown for article pages; the page number goes straight to
        // getArticleListInfo2.
        getDisposables().add(getModel().getArticleListInfo2(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        articleListInfo -> {
                            if (isViewAttached()) {
                                // Only the article list is handed on, not the rest of the returned
                                // info.
                                getView().showArticles(articleListInfo.getArticles());
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                // A failed article load shows the empty state instead of an error
                                // view, and the error still reaches handleError.
                                getView().showEmpty();
                            }
                            handleError(throwable);
                        }
                )
        );
    }

    @Override
    public void loadMainPage(final boolean isPullToRefresh) {
        getDisposables().add(getModel().getMainPageInfo2()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        // Example: with isPullToRefresh true, the view gets
                        // showPullToRefresh(false) on subscribe and showContent after setData;
                        // with false it only gets setData.
                        if (isPullToRefresh) {
                            getView().showPullToRefresh(false);
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        mainPageInfo -> {
                            if (isViewAttached()) {
                                getView().setData(mainPageInfo);
                                if (isPullToRefresh) {
                                    getView().showContent();
                                }
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                getView().showError(t, false);
                            }
                            handleError(t);
                        }
                )
        );
    }
}
