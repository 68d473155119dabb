/*
 * Hands out the collection presenter under its interface type. get() calls
 * provideCollectionSource, which fetches a CollectionPresenterImpl<CollectionView, CollectionApi>
 * from its provider and returns that same object from bindCollectionSource, typed as
 * CollectionPresenter. No instance is held between calls.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.presenter.CollectionPresenter;
import me.welbevan.courseapp.presenter.CollectionPresenterImpl;
import me.welbevan.courseapp.ui.collection.CollectionView;

public final class CollectionSourceProviderFactory implements dagger.internal.Factory<CollectionPresenter<CollectionView, CollectionApi>> {
    private final ActivityModule activityModule;
    /**
     * This provider's generic arguments must match the bindCollectionSource parameter exactly.
     * Otherwise the call in provideCollectionSource does not compile.
     */
    private final javax.inject.Provider<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider;

    public CollectionSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider) {
        this.activityModule = activityModule;
        this.collectionPresenterImplProvider = collectionPresenterImplProvider;
    }

    /**
     * Stores the module and provider without checking them. A null module only fails later, on the
     * first get().
     */
    public static dagger.internal.Factory<CollectionPresenter<CollectionView, CollectionApi>> create(ActivityModule activityModule, javax.inject.Provider<CollectionPresenterImpl<CollectionView, CollectionApi>> collectionPresenterImplProvider) {
        return new CollectionSourceProviderFactory(activityModule, collectionPresenterImplProvider);
    }

    @Override
    public CollectionPresenter<CollectionView, CollectionApi> get() {
        return provideCollectionSource();
    }

    public CollectionPresenter<CollectionView, CollectionApi> provideCollectionSource() {
        // The provider is asked first, then the module bind runs, then checkNotNull turns a null
        // result into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindCollectionSource(collectionPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
