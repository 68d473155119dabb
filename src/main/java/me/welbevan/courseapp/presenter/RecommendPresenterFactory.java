package me.welbevan.courseapp.presenter;

import a.a.b_2;

import javax.a.a_2;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;

/**
 * Builds a RecommendPresenter from the two providers. Each get() creates a new instance. V is only
 * carried into the presenter type.
 */
public final class RecommendPresenterFactory<V extends RecommendView, I extends CourseInfoService> implements b_2<RecommendPresenter<V, I>> {

    private final a_2<I> interactorProvider;
    private final a_2<b.a.b.b_2> schedulerProvider;

    public RecommendPresenterFactory(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends RecommendView, I extends CourseInfoService> b_2<RecommendPresenter<V, I>> create(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
        return new RecommendPresenterFactory<V, I>(interactorProvider, schedulerProvider);
    }

    public RecommendPresenter<V, I> createPresenter() {
        // Both providers are asked again on every call, so nothing is shared between presenters
        // here.
        return new RecommendPresenter<V, I>(interactorProvider.get(), schedulerProvider.get());
    }

    @Override
    public RecommendPresenter<V, I> get() {
        return createPresenter();
    }
}
