/*
 * Loads one page of a course's lessons through getLessonListInfo2 and delivers it to a
 * LessonListView. It uses the same io-to-main-thread pipeline and attach checks as the course list
 * presenter.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;


public class LessonListPresenter<V extends LessonListView, I extends LessonListApi>extends BasePresenterImpl<V, I> implements LessonListContract<V,I>{

    public LessonListPresenter(I model, io.reactivex.disposables.CompositeDisposable scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadLessonList(int courseId, int courseType, int page) {
        getDisposables().add(getModel().getLessonListInfo2(courseId,courseType,page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<LessonListInfo>())
                .doOnSubscribe(subscription -> {
                    // Only the first page calls showPullToRefresh(false) when the subscription
                    // starts.
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (isViewAttached()) {
                        // Unlike the course list presenter, setData receives the full
                        // LessonListInfo for every page, and only page 1 also calls showContent.
                        // For example, page 2 calls setData alone.
                        getView().setData(info);
                        if (1 == page) {
                            getView().showContent();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        if (1 == page) {
                            // A first-page failure shows the error view, while any other page,
                            // including 0 or a negative one, calls showLoadMoreError.
                            getView().showError(throwable,false);
                        } else {
                            getView().showLoadMoreError();
                        }
                    }
                    // Runs whether or not a view is attached.
                    handleError(throwable);
                }));
    }
}
