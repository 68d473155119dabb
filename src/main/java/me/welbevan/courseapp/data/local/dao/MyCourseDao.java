package me.welbevan.courseapp.data.local.dao;

import b.a.d_2;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Course;

/**
 * Course rows; loadCourse returns them ordered by my_index, highest first.
 */
public interface MyCourseDao {

    d_2<List<Course>> loadCourse();

    void insertCourse(Course course);

    void insertCourseList(List<Course> course);
}
