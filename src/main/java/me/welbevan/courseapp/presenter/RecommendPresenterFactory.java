/*
 * Creates a new RecommendPresenter on each get() call by reading the interactor and the
 * CompositeDisposable from their providers at that moment. create is the static form of the
 * constructor.
 */
package me.welbevan.courseapp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;

public final class RecommendPresenterFactory<V extends RecommendView, I extends CourseInfoService> implements Factory<RecommendPresenter<V, I>> {

    private final Provider<I> interactorProvider;
    /**
     * Holds the provider of the CompositeDisposable that each presenter receives as its second
     * argument.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public RecommendPresenterFactory(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends RecommendView, I extends CourseInfoService> Factory<RecommendPresenter<V, I>> create(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new RecommendPresenterFactory<V, I>(interactorProvider, schedulerProvider);
    }

    public RecommendPresenter<V, I> createPresenter() {
        // Both providers are called on every creation, so each presenter is built from whatever
        // they return at that time. Presenters can share objects if a provider returns the same
        // one again.
        return new RecommendPresenter<V, I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public RecommendPresenter<V, I> get() {
        return createPresenter();
    }
}
