/*
 * Drives the personal page from a MyCourseInteractor. Locally stored courses and the user are read
 * and shown directly. refreshCourses fetches the course list from the server, stores it, then
 * calls loadLocalCourses, so the view shows what was saved rather than the fetched object. Every
 * chain subscribes on the IO scheduler, delivers on the Android main thread and is added to the
 * inherited CompositeDisposable.
 */
package me.welbevan.courseapp.presenter;

import io.reactivex.functions.Function;

import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.mine.MineView;

public class MinePresenterImpl<V extends MineView, I extends MyCourseInteractor> extends BasePresenterImpl<V, I>
        implements MinePresenter<V, I> {

    public MinePresenterImpl(I interactor, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void loadLocalCourses() {
        // There is no ResultTransformer here because the local stream emits the course list
        // directly.
        getDisposables().add(getModel().getLocalCourses()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        courses -> {
                            if (isViewAttached()) {
                                getView().showCourses(courses);
                            }
                        },
                        throwable -> {
                            // Local read errors are shown on the view but, unlike the network
                            // calls, are not passed to handleError.
                            if (isViewAttached()) {
                                getView().showError(throwable, false);
                            }
                        }
                )
        );
    }

    @Override
    public void refreshCourses() {
        getDisposables().add(getModel().fetchCourseList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showPullToRefresh(false);
                    }
                })
                .map(new Function<CourseListInfo, CourseListInfo>() {
                    @Override public CourseListInfo apply(CourseListInfo courseListInfo) throws Exception {
                        getModel().saveCourseList(courseListInfo.getContent());
                        return courseListInfo;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        courseListInfo -> {
                            if (isViewAttached()) {
                                // Re-reads the store after saving, which adds a new subscription
                                // to the disposables on each successful refresh.
                                loadLocalCourses();
                                getView().showContent();
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                getView().showError(t, false);
                            }
                            handleError(t);
                        }
                )
        );
    }

    @Override
    public void loadUser() {
        getDisposables().add(getModel().getUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            if (isViewAttached()) {
                                getView().showUser(user);
                            }
                        },
                        throwable -> {
                            // Handled the same way as local course errors: shown on the view, not
                            // passed to handleError.
                            if (isViewAttached()) {
                                getView().showError(throwable, false);
                            }
                        }
                )
        );
    }
}
