package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface LessonListApi extends UserModel {
    /**
     * courseId, courseType and page reach HttpApiSource in this same order.
     */
    Flowable<Result<LessonListInfo>> getLessonListInfo2(int courseId, int courseType, int page);
}
