/*
 * Produces LessonListPresenter instances for injection: every get() delegates to createPresenter,
 * which calls both providers and constructs a new presenter from the interactor and the
 * CompositeDisposable they return.
 */
package me.welbevan.courseapp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;

public final class LessonListPresenterFactory<V extends LessonListView, I extends LessonListApi> implements Factory<LessonListPresenter<V,I>> {

    private final Provider<I> interactorProvider;
    /**
     * Provides the CompositeDisposable given to each presenter as its second constructor argument.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public LessonListPresenterFactory(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends LessonListView,I extends LessonListApi> Factory<LessonListPresenter<V,I>> create(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        // A static helper that does the same as calling the constructor with these two providers.
        return new LessonListPresenterFactory<V,I>(interactorProvider, schedulerProvider);
    }

    public LessonListPresenter<V,I> createPresenter() {
        return new LessonListPresenter<V,I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public LessonListPresenter<V,I> get() {
        return createPresenter();
    }
}
