/*
 * Supplies LoginPresenter instances for dependency injection, generic over the view and interactor
 * types, from an interactor provider and a CompositeDisposable provider.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.ui.login.LoginView;

public final class LoginPresenterFactory<V extends LoginView, I extends LoginApi>
    implements dagger.internal.Factory<LoginPresenter<V, I>> {
  private final javax.inject.Provider<I> interactorProvider;

  /**
   * Yields the CompositeDisposable passed as the presenter's second constructor argument.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public LoginPresenterFactory(javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends LoginView, I extends LoginApi> dagger.internal.Factory<LoginPresenter<V, I>> create(
      javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new LoginPresenterFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public LoginPresenter<V, I> get() {
    // Each call makes a new presenter and calls each provider once, so whether the
    // CompositeDisposable is shared depends on that provider.
    return new LoginPresenter<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
