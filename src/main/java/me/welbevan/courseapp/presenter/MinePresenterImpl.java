package me.welbevan.courseapp.presenter;

import b.a.d.e_2;

import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.mine.MineView;

public class MinePresenterImpl<V extends MineView, I extends MyCourseInteractor> extends BasePresenterImpl<V, I>
        implements MinePresenter<V, I> {

    public MinePresenterImpl(I interactor, b.a.b.b_2 schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void loadLocalCourses() {
        // Shows whatever courses are already stored locally.
        getDisposables().a(getModel().getLocalCourses()
                .b(b.a.g.a_2.a())
                .a(b.a.a.b.a_2.a())
                .a(
                        courses -> {
                            if (isViewAttached()) {
                                getView().showCourses(courses);
                            }
                        },
                        throwable -> getView().showError(throwable, false)
                )
        );
    }

    @Override
    public void refreshCourses() {
        getDisposables().a(getModel().fetchCourseList()
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<>())
                .a(subscription -> {
                    if (isViewAttached()) {
                        getView().showPullToRefresh(false);
                    }
                })
                .b(new e_2<CourseListInfo, CourseListInfo>() {
                    @Override public CourseListInfo apply(CourseListInfo courseListInfo) throws Exception {
                        getModel().saveCourseList(courseListInfo.getContent());
                        return courseListInfo;
                    }
                })
                .a(b.a.a.b.a_2.a())
                .a(
                        courseListInfo -> {
                            if (isViewAttached()) {
                                // Courses are shown from the local store, not from the fetched
                                // response.
                                loadLocalCourses();
                                getView().showContent();
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                getView().showError(t, false);
                            }
                            // handleError runs even when the view has detached.
                            handleError(t);
                        }
                )
        );
    }

    @Override
    public void loadUser() {
        // Loads the user and shows it only if the view is still attached.
        getDisposables().a(getModel().getUser()
                .b(b.a.g.a_2.a())
                .a(b.a.a.b.a_2.a())
                .a(
                        user -> {
                            if (isViewAttached()) {
                                getView().showUser(user);
                            }
                        },
                        throwable -> getView().showError(throwable, false)
                )
        );
    }
}
