package me.welbevan.courseapp.interactor;

import b.a.d_2;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

/**
 * Each int argument is forwarded as the size of the requested list.
 */
public interface CourseListApi extends UserModel {
    d_2<Result<CourseListInfo>> getMyCourse2(int i);

    d_2<Result<CourseListInfo>> getColumnList2(int i);

    d_2<Result<CourseListInfo>> getAudioList2(int i);
}
