/*
 * Fetches a course's content info over HTTP for CourseInfoService callers, and inherits the user
 * save and load methods from BaseUserInteractor.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class CourseContentInteractorImpl extends BaseUserInteractor implements CourseInfoService {
    public CourseContentInteractorImpl(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }

    @Override
    public io.reactivex.Flowable<Result<CourseInfo>> getCourseInfo(int courseId, int courseType) {
        // The HTTP stream is returned as is, with no scheduler or result unwrapping, so callers
        // must add those.
        return getHttpApiSource().getCourseContentInfo(courseId, courseType);
    }
}
