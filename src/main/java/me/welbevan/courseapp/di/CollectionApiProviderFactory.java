package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.interactor.CollectionService;

public final class CollectionApiProviderFactory implements a.a.b_2<CollectionApi> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<CollectionService> collectionServiceProvider;

    public CollectionApiProviderFactory(ActivityModule activityModule, javax.a.a_2<CollectionService> collectionServiceProvider) {
        this.activityModule = activityModule;
        this.collectionServiceProvider = collectionServiceProvider;
    }

    public static a.a.b_2<CollectionApi> create(ActivityModule activityModule, javax.a.a_2<CollectionService> collectionServiceProvider) {
        return new CollectionApiProviderFactory(activityModule, collectionServiceProvider);
    }

    @Override
    public CollectionApi get() {
        return provideCollectionApi();
    }

    /**
     * Gets a CollectionService from its provider on every call and returns it as CollectionApi
     * through the module's bind. The paired message states this provide method may not return
     * null.
     */
    public CollectionApi provideCollectionApi() {
        return a.a.c_2.a(activityModule.bindCollectionApi(collectionServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
