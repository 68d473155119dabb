/*
 * Stores the user's own courses in the app database. Reads return the course DAO's stream. Writes
 * map remote CourseInfo objects onto Course rows, copying goods type, icon, id, title and banner
 * but not myIndex, then hand them to the DAO. Single inserts run on the io scheduler and return at
 * once, while the list insert calls the DAO on the caller's thread.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;

public class MyCourseDbSourceImpl implements MyCourseDbSource {

    private final AppDatabase mAppDatabase;

    public MyCourseDbSourceImpl(AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    @Override
    public Flowable<List<Course>> getMyCourseListInfo() {
        return mAppDatabase.getMyCourseDao().loadCourse();
    }

    @Override
    public void insertCourse(Course course) {
        // fromCallable defers the DAO call until subscribe, and subscribeOn moves it onto an io
        // thread, so this method returns before the row is written.
        Flowable.fromCallable(() -> {
            mAppDatabase.getMyCourseDao().insertCourse(course);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void insertMyCourseInfo(@NonNull CourseInfo courseInfo) {
        Course course = new Course();
        course.setGoodsType(courseInfo.getGoodsType());
        course.setIconUrl(courseInfo.getIconUrl());
        course.setId(courseInfo.getId());
        course.setTitle(courseInfo.getTitle());
        course.setBannerUrl(courseInfo.getBannerUrl());
        insertCourse(course);
    }

    @Override
    public void insertMyCourseInfoList(@NonNull List<CourseInfo> courseInfoList) {
        List<Course> courseList = new ArrayList<>();
        for (CourseInfo courseInfo : courseInfoList) {
            Course course = new Course();
            course.setGoodsType(courseInfo.getGoodsType());
            course.setIconUrl(courseInfo.getIconUrl());
            course.setId(courseInfo.getId());
            course.setTitle(courseInfo.getTitle());
            course.setBannerUrl(courseInfo.getBannerUrl());
            courseList.add(course);
        }
        // Unlike insertCourse, this runs on the calling thread and returns only after the DAO call
        // has finished.
        mAppDatabase.getMyCourseDao().insertCourseList(courseList);
    }

}
