/*
 * Keeps the user's course list in two places: fetchCourseList pulls it from HttpApiSource,
 * saveCourseList writes CourseInfo entries through MyCourseDbSource, and getLocalCourses reads
 * stored Course rows back as a Flowable. Nothing here links the three, so the caller decides when
 * a fetched result gets saved.
 */
package me.welbevan.courseapp.interactor;

import java.util.List;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class MyCourseService extends BaseUserInteractor implements MyCourseInteractor {

    private MyCourseDbSource myCourseDbSource;

    public MyCourseService(MyCourseDbSource myCourseDbSource, UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
        this.myCourseDbSource = myCourseDbSource;
    }

    @Override
    public void saveCourseList(List<CourseInfo> courseInfos) {
        // A null list is silently ignored, so nothing is written and no exception is thrown; an
        // empty list is still passed on to the database source.
        if (courseInfos != null) myCourseDbSource.insertMyCourseInfoList(courseInfos);
    }

    @Override
    public Flowable<Result<CourseListInfo>> fetchCourseList() {
        // Fixed arguments, not a caller-supplied size. CourseListService.getMyCourse2 calls the
        // same endpoint with page, Constants.pageSize and 0.
        return getHttpApiSource().getMyCourse(1, 5, 1);
    }

    @Override
    public Flowable<List<Course>> getLocalCourses() {
        return myCourseDbSource.getMyCourseListInfo();
    }
}
