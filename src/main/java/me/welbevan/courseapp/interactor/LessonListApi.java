package me.welbevan.courseapp.interactor;

import b.a.d_2;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface LessonListApi extends UserModel {
    /**
     * courseId, pindex and psize reach HttpApiSource in this same order.
     */
    d_2<Result<LessonListInfo>> getLessonListInfo2(int courseId, int pindex, int psize);
}
