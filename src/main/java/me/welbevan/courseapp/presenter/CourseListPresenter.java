/*
 * Loads paged course lists from the interactor and pushes them to the view, with one method per
 * list source and all of them sharing the same pipeline. Each request runs on the RxJava io
 * scheduler, is reshaped by ResultTransformer into CourseListInfo, and is delivered on the Android
 * main thread. Page 1 replaces the view's data and shows content, while any other page passes only
 * the content list on. Subscriptions are added to the disposable set from BasePresenterImpl.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.column.ColumnListView;

public class CourseListPresenter<V extends ColumnListView, I extends CourseListApi>extends BasePresenterImpl<V, I> implements CourseListContract<V,I>{

    public CourseListPresenter(I model, io.reactivex.disposables.CompositeDisposable scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadColumnList(int page) {
        // Adding the subscription to getDisposables() keeps it with the presenter's other
        // subscriptions, so it can be disposed together with them.
        getDisposables().add(getModel().getColumnList2(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<CourseListInfo>())
                .doOnSubscribe(subscription -> {
                    // Runs when the chain is subscribed, before any data arrives, and only the
                    // first page touches pull-to-refresh. Because it sits after subscribeOn, this
                    // callback runs on the thread that calls the method, not on the io thread.
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The view may detach while the request is in flight, so every view call is
                    // guarded and results that arrive after detach are dropped.
                    if (isViewAttached()) {
                        // Only page 1 counts as a fresh load, so 0 or a negative page falls to the
                        // else branch just like page 2. For example, loadColumnList(1) calls
                        // setData and then showContent, while loadColumnList(3) only hands
                        // data.getContent() to showCourses.
                        if (1 == page) {
                            getView().setData(data);
                            getView().showContent();
                        } else {
                            getView().showCourses(data.getContent());
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // A failed first page goes to showError with false as its second argument;
                        // a failed later page calls refreshList instead.
                        if (1 == page) {
                            getView().showError(throwable,false);
                        } else {
                            getView().refreshList();
                        }
                    }
                    // This sits outside the attach check, so the error still reaches
                    // BasePresenterImpl's handler when no view is attached.
                    handleError(throwable);
                }));
    }




    @Override
    public void loadAudioList(int page) {
        // Same page rules as loadColumnList, with data from getAudioList2.
        getDisposables().add(getModel().getAudioList2(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<CourseListInfo>())
                .doOnSubscribe(subscription -> {
                            if (1 == page && isViewAttached()){
                                getView().showPullToRefresh(false);
                            }
                        }

                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        if (1 == page) {
                            getView().setData(data);
                            getView().showContent();
                        } else {
                            getView().showCourses(data.getContent());
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        if (1 == page) {
                            getView().showError(throwable,false);
                        } else {
                            getView().refreshList();
                        }
                    }
                    handleError(throwable);
                }));
    }

    @Override
    public void loadMyCourseList(int page) {


        // Same page rules as loadColumnList, with data from getMyCourse2.
        getDisposables().add(getModel().getMyCourse2(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<CourseListInfo>())
                .doOnSubscribe(subscription -> {
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        if (1 == page) {
                            getView().setData(data);
                            getView().showContent();
                        } else {
                            getView().showCourses(data.getContent());
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        if (1 == page) {
                            getView().showError(throwable,false);
                        } else {
                            getView().refreshList();
                        }
                    }
                    handleError(throwable);
                }));

    }

}
