package me.welbevan.courseapp.presenter;

import a.a.b_2;

import javax.a.a_2;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.ui.column.ColumnListView;

/**
 * Builds a CourseListPresenter from the two providers. Each get() creates a new instance. V is
 * only carried into the presenter type.
 */
public final class CourseListPresenterFactory<V extends ColumnListView, I extends CourseListApi> implements b_2<CourseListPresenter<V,I>> {
    private final a_2<I> interactorProvider;
    private final a_2<b.a.b.b_2> schedulerProvider;

    public CourseListPresenterFactory(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends ColumnListView,I extends CourseListApi> b_2<CourseListPresenter<V,I>> create(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        return new CourseListPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public CourseListPresenter<V,I> createPresenter() {
        // Both providers are asked again on every call, so nothing is shared between presenters
        // here.
        return new CourseListPresenter<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public CourseListPresenter<V,I> get() {
        return createPresenter();
    }
}
