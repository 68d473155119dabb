/*
 * Supplies the RecommendContract for RecommendView and CourseInfoService: get() takes a
 * RecommendPresenter with the same type arguments from its provider and returns it through
 * ActivityModule.bindRecommendSource, typed as the contract interface, so changing either type
 * argument means changing the provider, the module method and this factory together.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.presenter.RecommendContract;
import me.welbevan.courseapp.presenter.RecommendPresenter;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;

public final class RecommendPresenterFactory
    implements Factory<RecommendContract<RecommendView, CourseInfoService>> {
  private final ActivityModule module;

  private final Provider<RecommendPresenter<RecommendView, CourseInfoService>>
      providerProvider;

  public RecommendPresenterFactory(
      ActivityModule module,
      Provider<RecommendPresenter<RecommendView, CourseInfoService>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RecommendContract<RecommendView, CourseInfoService> get() {
    // The presenter is fetched from its provider on each call, and a null from the binding method
    // throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.bindRecommendSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendContract<RecommendView, CourseInfoService>> create(
      ActivityModule module,
      Provider<RecommendPresenter<RecommendView, CourseInfoService>> providerProvider) {
    return new RecommendPresenterFactory(module, providerProvider);
  }
}
