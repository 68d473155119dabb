/*
 * Declares one loader for course recommendation data, with no paging, binding a RecommendView view
 * to a CourseInfoService interactor.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface RecommendContract<V extends RecommendView, I extends CourseInfoService> extends MvpPresenter<V, I> {
    /**
     * Implementations pass courseId and courseType unchanged to getCourseInfo.
     */
    void loadRecommend(int courseId,int courseType);
}
