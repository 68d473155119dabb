/*
 * Loads a collection page from the interactor and drives the CollectionView. The request is
 * subscribed on the IO scheduler, passed through ResultTransformer and delivered on the Android
 * main thread. The subscription is added to the CompositeDisposable returned by getDisposables().
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.collection.CollectionView;

public class CollectionPresenterImpl<V extends CollectionView, I extends CollectionApi>
        extends BasePresenterImpl<V, I> implements CollectionPresenter<V, I> {

    /**
     * The parameter named schedulerProvider is a CompositeDisposable, handed to BasePresenterImpl
     * unchanged.
     */
    public CollectionPresenterImpl(I interactor, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void loadPage(int collectionId) {
        getDisposables().add(getModel().getCollectionInfo2(collectionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    // Runs when the chain is subscribed, before any result arrives; like every
                    // view call here, it is guarded by isViewAttached.
                    if (isViewAttached()) {
                        getView().showPullToRefresh(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        collectionPageInfo -> {
                            if (isViewAttached()) {
                                getView().setData(collectionPageInfo);
                                getView().showContent();
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                getView().showError(t, false);
                            }
                            // handleError runs whether or not a view is attached, so failures
                            // still reach the base class after the view is detached.
                            handleError(t);
                        }
                )
        );
    }
}
