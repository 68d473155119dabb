/*
 * Defines the calls a profile screen must handle: LCE state for a course list, the user, and the
 * courses themselves.
 */
package me.welbevan.courseapp.ui.mine;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface MineView extends LceView<List<Course>> {

    void showUser(User user);

    void showCourses(List<Course> courses);

}
