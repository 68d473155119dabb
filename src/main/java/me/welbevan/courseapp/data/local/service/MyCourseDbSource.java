/*
 * Contract for the user's own course list: one read stream of Course rows, and writes that take a
 * Course, a remote CourseInfo, or a list of CourseInfo.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;

public interface MyCourseDbSource {
    Flowable<List<Course>> getMyCourseListInfo();

    void insertCourse(Course course);

    void insertMyCourseInfo(@NonNull CourseInfo courseInfo);

    void insertMyCourseInfoList(@NonNull List<CourseInfo> courseInfoList);
}
