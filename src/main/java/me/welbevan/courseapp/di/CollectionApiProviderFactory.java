/*
 * Produces CollectionApi by taking a CollectionService from its provider and returning it through
 * ActivityModule.bindCollectionApi. Each get() repeats both steps, and nothing is cached in this
 * class.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.interactor.CollectionService;

public final class CollectionApiProviderFactory implements dagger.internal.Factory<CollectionApi> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<CollectionService> collectionServiceProvider;

    public CollectionApiProviderFactory(ActivityModule activityModule, javax.inject.Provider<CollectionService> collectionServiceProvider) {
        this.activityModule = activityModule;
        this.collectionServiceProvider = collectionServiceProvider;
    }

    /**
     * The module and provider are captured as given, with no null check at construction time.
     */
    public static dagger.internal.Factory<CollectionApi> create(ActivityModule activityModule, javax.inject.Provider<CollectionService> collectionServiceProvider) {
        return new CollectionApiProviderFactory(activityModule, collectionServiceProvider);
    }

    @Override
    public CollectionApi get() {
        return provideCollectionApi();
    }

    public CollectionApi provideCollectionApi() {
        // A null from the provider or the bind surfaces here as a NullPointerException with the
        // @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindCollectionApi(collectionServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
