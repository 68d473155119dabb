/*
 * Supplies a new CollectionPresenterImpl on every get() call, built from what the two providers
 * return at that moment: the interactor first and a CompositeDisposable second. create is a static
 * shorthand for the constructor, and get delegates to createPresenter.
 */
package me.welbevan.courseapp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.ui.collection.CollectionView;

public final class CollectionPresenterFactory<V extends CollectionView, I extends CollectionApi> implements Factory<CollectionPresenterImpl<V,I>> {

    private final Provider<I> interactorProvider;
    /**
     * Yields the CompositeDisposable handed to each presenter as its second constructor argument.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public CollectionPresenterFactory(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends CollectionView,I extends CollectionApi> Factory<CollectionPresenterImpl<V,I>> create(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new CollectionPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public CollectionPresenterImpl<V,I> createPresenter() {
        // Both providers are queried on each call, so no presenter instance is reused between
        // calls.
        return new CollectionPresenterImpl<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public CollectionPresenterImpl<V,I> get() {
        return createPresenter();
    }
}
