/*
 * Declares course storage: a reactive course list query and inserts of one course or a batch.
 */
package me.welbevan.courseapp.data.local.dao;

import io.reactivex.Flowable;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Course;

public interface MyCourseDao {

    Flowable<List<Course>> loadCourse();

    void insertCourse(Course course);

    void insertCourseList(List<Course> course);
}
