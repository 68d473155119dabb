package me.welbevan.courseapp.ui.login;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter.LoginContract;

/** Injector for {@link LoginFragment}. */
public final class LoginFragmentInjector {
  /**
   * Assigns the package-visible presenter field. onCreateView attaches this view to it straight
   * after injection.
   */
  public static void setPresenter(LoginFragment instance,
      LoginContract<LoginView, LoginApi> presenter) {
    instance.presenter = presenter;
  }
}
