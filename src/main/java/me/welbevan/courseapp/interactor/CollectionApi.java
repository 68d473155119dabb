/*
 * Declares one request, the collection page for a given id, returned as a Flowable of Result
 * wrapping CollectionPageInfo.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface CollectionApi extends UserModel {
    Flowable<Result<CollectionPageInfo>> getCollectionInfo2(int collectionId);
}
