package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

/**
 * Each int argument is forwarded as the page of the requested list.
 */
public interface CourseListApi extends UserModel {
    Flowable<Result<CourseListInfo>> getMyCourse2(int page);

    Flowable<Result<CourseListInfo>> getColumnList2(int page);

    Flowable<Result<CourseListInfo>> getAudioList2(int page);
}
