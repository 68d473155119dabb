/*
 * Builds a new CourseListPresenter each time get() runs, pulling the interactor and the
 * CompositeDisposable from their providers at that moment. create wraps the constructor as a
 * static helper.
 */
package me.welbevan.courseapp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.ui.column.ColumnListView;

public final class CourseListPresenterFactory<V extends ColumnListView, I extends CourseListApi> implements Factory<CourseListPresenter<V,I>> {
    private final Provider<I> interactorProvider;
    /**
     * Supplies the CompositeDisposable passed as the presenter's second constructor argument.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public CourseListPresenterFactory(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends ColumnListView,I extends CourseListApi> Factory<CourseListPresenter<V,I>> create(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new CourseListPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public CourseListPresenter<V,I> createPresenter() {
        // Each call asks both providers again, so no presenter instance is reused between calls.
        return new CourseListPresenter<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public CourseListPresenter<V,I> get() {
        return createPresenter();
    }
}
