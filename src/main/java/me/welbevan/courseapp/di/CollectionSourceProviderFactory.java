package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.presenter.CollectionPresenter;
import me.welbevan.courseapp.presenter.CollectionPresenterImpl;
import me.welbevan.courseapp.ui.collection.CollectionView;

/**
 * Supplies the collection presenter under its interface type, keeping the CollectionView and
 * CollectionApi type arguments of the implementation.
 */
public final class CollectionSourceProviderFactory implements a.a.b_2<CollectionPresenter<CollectionView, CollectionApi>> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider;

    public CollectionSourceProviderFactory(ActivityModule activityModule, javax.a.a_2<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider) {
        this.activityModule = activityModule;
        this.collectionPresenterImplProvider = collectionPresenterImplProvider;
    }

    public static a.a.b_2<CollectionPresenter<CollectionView, CollectionApi>> create(ActivityModule activityModule, javax.a.a_2<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider) {
        return new CollectionSourceProviderFactory(activityModule, collectionPresenterImplProvider);
    }

    @Override
    public CollectionPresenter<CollectionView, CollectionApi> get() {
        return provideCollectionSource();
    }

    /**
     * Each call does a new get() on the implementation provider. Whether the same presenter comes
     * back is decided by that provider, not here.
     */
    public CollectionPresenter<CollectionView, CollectionApi> provideCollectionSource() {
        return a.a.c_2.a(activityModule.bindCollectionSource(collectionPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
