package me.welbevan.courseapp.ui.column;

import java.util.List;

import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

/**
 * Implemented by ColumnListFragment. Results arrive through showCourses or showData.
 */
public interface ColumnListView extends LceView<CourseListInfo> {

    void showCourses(List<CourseInfo> courseList);

    void refreshList();
}
