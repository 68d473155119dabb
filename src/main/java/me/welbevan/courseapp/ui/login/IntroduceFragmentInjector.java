package me.welbevan.courseapp.ui.login;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter.LoginContract;

/** Injector for {@link IntroduceFragment}. */
public final class IntroduceFragmentInjector {
  /**
   * Sets the package-visible presenter field directly. onCreateView calls attachView on it right
   * after injection, so this must run first.
   */
  public static void setPresenter(IntroduceFragment instance,
      LoginContract<LoginView, LoginApi> presenter) {
    instance.presenter = presenter;
  }
}
