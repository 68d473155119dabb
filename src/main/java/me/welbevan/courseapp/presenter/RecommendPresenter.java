/*
 * Fetches one course's info with getCourseInfo and shows it in a RecommendView, with no paging.
 * The request runs on the io scheduler, passes through ResultTransformer and lands on the Android
 * main thread.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;


public class RecommendPresenter<V extends RecommendView, I extends CourseInfoService>extends BasePresenterImpl<V, I> implements RecommendContract<V,I>{

    public RecommendPresenter(I model, io.reactivex.disposables.CompositeDisposable scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadRecommend(int courseId, int courseType) {

        getDisposables().add(getModel().getCourseInfo(courseId,courseType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<CourseInfo>())
                .doOnSubscribe(subscription -> {
                    // There is no page number, so every call resets pull-to-refresh on subscribe,
                    // unlike the paged presenters, which do so only for page 1.
                    if (isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (isViewAttached()) {
                        getView().setData(info);
                        getView().showContent();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // Any failure shows the full error view with false as the second argument,
                        // and handleError still runs if the view has gone.
                        getView().showError(throwable,false);
                    }
                    handleError(throwable);
                }));
    }
}
