package me.welbevan.courseapp.presenter;

import a.a.b_2;

import javax.a.a_2;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.ui.collection.CollectionView;

/**
 * Builds a CollectionPresenterImpl from the two providers. Each get() creates a new instance. V is
 * only carried into the presenter type.
 */
public final class CollectionPresenterFactory<V extends CollectionView, I extends CollectionApi> implements b_2<CollectionPresenterImpl<V,I>> {

    private final a_2<I> interactorProvider;
    private final a_2<b.a.b.b_2> schedulerProvider;

    public CollectionPresenterFactory(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends CollectionView,I extends CollectionApi> b_2<CollectionPresenterImpl<V,I>> create(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        return new CollectionPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public CollectionPresenterImpl<V,I> createPresenter() {
        // Both providers are asked again on every call, so nothing is shared between presenters
        // here.
        return new CollectionPresenterImpl<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public CollectionPresenterImpl<V,I> get() {
        return createPresenter();
    }
}
