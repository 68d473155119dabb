package me.welbevan.courseapp.ui.detail.recommend;

import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.presenter.RecommendContract;

/** Injector for {@link RecommendFragment}. */
public final class RecommendFragmentInjector {
  /**
   * Writes the presenter straight into the fragment's package-visible field. It has to run before
   * onCreateView calls presenter.attachView.
   */
  public static void setPresenter(RecommendFragment instance,
      RecommendContract<RecommendView, CourseInfoService> presenter) {
    instance.presenter = presenter;
  }
}
