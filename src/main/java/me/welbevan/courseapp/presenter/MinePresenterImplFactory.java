package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.ui.mine.MineView;

public final class MinePresenterImplFactory<V extends MineView, I extends MyCourseInteractor>
    implements a.a.b_2<MinePresenterImpl<V, I>> {
  private final javax.a.a_2<I> interactorProvider;

  private final javax.a.a_2<b.a.b.b_2> schedulerProvider;

  public MinePresenterImplFactory(javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends MineView, I extends MyCourseInteractor> a.a.b_2<MinePresenterImpl<V, I>> create(
      javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    return new MinePresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public MinePresenterImpl<V, I> get() {
    return new MinePresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
