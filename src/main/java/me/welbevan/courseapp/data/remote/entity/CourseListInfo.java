/*
 * Page wrapper for courses; getContent returns the stored list itself, not a copy.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

/**
 * Course page from the list endpoints. content stays null until set.
 */
public class CourseListInfo {

    private List<CourseInfo> content;

    public List<CourseInfo> getContent() {
        return content;
    }
}
