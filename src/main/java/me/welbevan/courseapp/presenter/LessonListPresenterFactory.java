package me.welbevan.courseapp.presenter;

import a.a.b_2;

import javax.a.a_2;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;

/**
 * Builds a LessonListPresenter from the two providers. Each get() creates a new instance. V is
 * only carried into the presenter type.
 */
public final class LessonListPresenterFactory<V extends LessonListView, I extends LessonListApi> implements b_2<LessonListPresenter<V,I>> {

    private final a_2<I> interactorProvider;
    private final a_2<b.a.b.b_2> schedulerProvider;

    public LessonListPresenterFactory(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends LessonListView,I extends LessonListApi> b_2<LessonListPresenter<V,I>> create(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        return new LessonListPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public LessonListPresenter<V,I> createPresenter() {
        // Both providers are asked again on every call, so nothing is shared between presenters
        // here.
        return new LessonListPresenter<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public LessonListPresenter<V,I> get() {
        return createPresenter();
    }
}
