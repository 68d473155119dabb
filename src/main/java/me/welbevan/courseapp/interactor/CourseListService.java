/*
 * Serves paged course lists by delegating to HttpApiSource; the UserDbSource goes only to the
 * superclass and no method here touches local storage.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

/**
 * Forwards each list request to HttpApiSource and always appends Constants.pageSize.
 */
public class CourseListService extends BaseUserInteractor implements CourseListApi {
    public CourseListService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }

    @Override
    public Flowable<Result<CourseListInfo>> getMyCourse2(int page) {
        // The my-course endpoint takes a third argument, fixed at 0 here; MyCourseService calls
        // the same endpoint with 1, 5 and 1.
        return getHttpApiSource().getMyCourse(page, Constants.pageSize, 0);
    }

    @Override
    public Flowable<Result<CourseListInfo>> getColumnList2(int page) {
        // Column and audio lists share the same two-argument shape, page followed by page size.
        return getHttpApiSource().getColumnList(page, Constants.pageSize);
    }

    @Override
    public Flowable<Result<CourseListInfo>> getAudioList2(int page) {
        return getHttpApiSource().getAudioList(page, Constants.pageSize);

    }
}
