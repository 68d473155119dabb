/*
 * Lesson lists come from the network only: the UserDbSource is given to the superclass but never
 * read here, and the Flowable from HttpApiSource is returned without transformation, so the
 * request starts only when someone subscribes.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

/**
 * Forwards lesson list requests to HttpApiSource and appends Constants.pageSize.
 */
public class LessonListService extends BaseUserInteractor implements LessonListApi {
    public LessonListService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }
    @Override
    public Flowable<Result<LessonListInfo>> getLessonListInfo2(int courseId, int courseType, int page) {
        // courseType and page are passed through without range checks.
        return getHttpApiSource().getLessonListInfo(courseId, courseType, page, Constants.pageSize);
    }
}
