package me.welbevan.courseapp.presenter;

import b.a.d.d_2;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;

import org.a.c_2;

public class LessonListPresenter<V extends LessonListView, I extends LessonListApi>extends BasePresenterImpl<V, I> implements LessonListContract<V,I>{

    public LessonListPresenter(I model, b.a.b.b_2 scheduler) {
        super(model, scheduler);
    }

    @Override
    public void loadLessonList(int result, int courseId, int page) {
        // Page 1 counts as the first load. Any other value is handled as loading more.
        getDisposables().a(getModel().getLessonListInfo2(result,courseId,page)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<LessonListInfo>())
                .a((d_2<c_2>) disposable -> {
                    // Pull-to-refresh is hidden only for page 1.
                    if (1 == page && isViewAttached()){
                        getView().showPullToRefresh(false);
                    }
                })

                .a(b.a.a.b.a_2.a())
                .a((d_2<LessonListInfo>) info -> {
                    if (isViewAttached()) {
                        // Unlike the course lists, setData runs for every page, and only page 1
                        // also switches to content.
                        getView().setData(info);
                        if (1 == page) {
                            getView().showContent();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // A failed page 1 shows the full error state. Later pages report a
                        // load-more error instead.
                        if (1 == page) {
                            getView().showError(throwable,false);
                        } else {
                            getView().showLoadMoreError();
                        }
                    }
                    // Runs whether or not the view is still attached.
                    handleError(throwable);
                }));
    }
}
