package me.welbevan.courseapp.presenter;

import b.a.d.d_2;

import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.column.ColumnListView;

import org.a.c_2;

/**
 * The three loaders differ only in the model call: getColumnList2, getAudioList2 or getMyCourse2.
 * Page 1 is treated as a full reload and any other page as a continuation, so callers must count
 * pages from 1.
 */
public class CourseListPresenter<V extends ColumnListView, I extends CourseListApi>extends BasePresenterImpl<V, I> implements CourseListContract<V,I>{

    public CourseListPresenter(I model, b.a.b.b_2 scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadCourseList(int page) {
        getDisposables().a(getModel().getColumnList2(page)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<CourseListInfo>())
                .a((d_2<c_2>) disposable -> {
                    // Only the first page hides pull-to-refresh here. Later pages leave it as it
                    // is.
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .a(b.a.a.b.a_2.a())
                .a((d_2<CourseListInfo>) data -> {
                    if (isViewAttached()) {
                        // Page 1 passes the whole CourseListInfo and switches to content. Later
                        // pages pass only getContent().
                        if (1 == page) {
                            getView().setData(data);
                            getView().showContent();
                        } else {
                            getView().showCourses(data.getContent());
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // A failed first page shows the error state. A failed later page only
                        // calls refreshList.
                        if (1 == page) {
                            getView().showError(throwable,false);
                        } else {
                            getView().refreshList();
                        }
                    }
                    // handleError runs even when the view has detached.
                    handleError(throwable);
                }));
    }




    @Override
    public void loadCourseListByTag(int page) {
        // Same page rules as loadCourseList, with data from getAudioList2.
        getDisposables().a(getModel().getAudioList2(page)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<CourseListInfo>())
                .a((d_2<c_2>) disposable -> {
                            if (1 == page && isViewAttached()){
                                getView().showPullToRefresh(false);
                            }
                        }

                )
                .a(b.a.a.b.a_2.a())
                .a((d_2<CourseListInfo>) data -> {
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
    public void loadCourseListBySort(int page) {


        // Same page rules as loadCourseList, with data from getMyCourse2.
        getDisposables().a(getModel().getMyCourse2(page)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<CourseListInfo>())
                .a((d_2<c_2>) disposable -> {
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })
                .a(b.a.a.b.a_2.a())
                .a((d_2<CourseListInfo>) data -> {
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
