package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.ui.login.LoginView;

public final class LoginPresenterFactory<V extends LoginView, I extends LoginApi>
    implements a.a.b_2<LoginPresenter<V, I>> {
  private final javax.a.a_2<I> interactorProvider;

  private final javax.a.a_2<b.a.b.b_2> schedulerProvider;

  public LoginPresenterFactory(javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends LoginView, I extends LoginApi> a.a.b_2<LoginPresenter<V, I>> create(
      javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    return new LoginPresenterFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public LoginPresenter<V, I> get() {
    // Each get() builds a new LoginPresenter from freshly requested interactor and scheduler
    // values.
    return new LoginPresenter<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
