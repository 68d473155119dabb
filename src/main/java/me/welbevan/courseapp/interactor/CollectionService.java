/*
 * Implements CollectionApi by delegating to HttpApiSource via the BaseUserInteractor accessor; the
 * UserDbSource passes only to the superclass, and the returned Flowable is handed back unchanged,
 * so subscription, threading and errors are the caller's concern.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class CollectionService extends BaseUserInteractor implements CollectionApi {
    public CollectionService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }

    @Override
    public Flowable<Result<CollectionPageInfo>> getCollectionInfo2(int collectionId) {
        // collectionId is passed through unchecked, and no page size is sent.
        return getHttpApiSource().getCollectionInfo(collectionId);
    }
}
