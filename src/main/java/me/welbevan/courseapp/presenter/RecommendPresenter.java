package me.welbevan.courseapp.presenter;

import b.a.d.d_2;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;

import org.a.c_2;

public class RecommendPresenter<V extends RecommendView, I extends CourseInfoService>extends BasePresenterImpl<V, I> implements RecommendContract<V,I>{

    public RecommendPresenter(I model, b.a.b.b_2 scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadRecommend(int courseId, int tag) {

        // Loads a single CourseInfo with no paging, so every result replaces the view's data.
        getDisposables().a(getModel().getCourseInfo(courseId,tag)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<CourseInfo>())
                .a((d_2<c_2>) disposable -> {
                    // Unlike the list presenters, pull-to-refresh is hidden on every load because
                    // there is no page number to check.
                    if (isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .a(b.a.a.b.a_2.a())
                .a((d_2<CourseInfo>) info -> {
                    if (isViewAttached()) {
                        getView().setData(info);
                        getView().showContent();
                    }
                }, throwable -> {
                    // The view is checked again in each callback, but handleError still runs when
                    // the view has detached.
                    if (isViewAttached()) {
                        getView().showError(throwable,false);
                    }
                    handleError(throwable);
                }));
    }
}
