/*
 * Declares a single request for one course's details, keyed by id and type, returned as a Flowable
 * of Result wrapping CourseInfo.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface CourseInfoService extends UserModel {
    Flowable<Result<CourseInfo>> getCourseInfo(int courseId, int courseType);
}
