package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.ui.main.MainView;

public final class MainPresenterImplFactory<V extends MainView, I extends ArticleApi>
    implements a.a.b_2<MainPresenterImpl<V, I>> {
  private final javax.a.a_2<I> interactorProvider;

  private final javax.a.a_2<b.a.b.b_2> schedulerProvider;

  public MainPresenterImplFactory(javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends MainView, I extends ArticleApi> a.a.b_2<MainPresenterImpl<V, I>> create(
      javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    return new MainPresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public MainPresenterImpl<V, I> get() {
    return new MainPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
