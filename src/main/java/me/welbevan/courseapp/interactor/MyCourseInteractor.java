/*
 * Defines the data operations behind the user's course list: reading the locally stored courses,
 * fetching the list from the server and storing a fetched list, plus UserModel's user methods.
 */
package me.welbevan.courseapp.interactor;

import android.support.annotation.NonNull;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface MyCourseInteractor extends UserModel {
    io.reactivex.Flowable<List<Course>> getLocalCourses();
    io.reactivex.Flowable<Result<CourseListInfo>> fetchCourseList();
    void saveCourseList(@NonNull List<CourseInfo> courseList);
}
