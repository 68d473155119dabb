/*
 * Fixes LceView's data type to CourseInfo and adds no methods.
 */
package me.welbevan.courseapp.ui.detail.recommend;

import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface RecommendView extends LceView<CourseInfo>{
}
