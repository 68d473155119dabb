package me.welbevan.courseapp.interactor;

import b.a.d_2;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface CollectionApi extends UserModel {
    d_2<Result<CollectionPageInfo>> getCollectionInfo2(int doctorId);
}
