/*
 * Static setters that write MainActivity's package-private userDbSource and disposables fields, so
 * code in the same package can supply them from outside the activity.
 */
package me.welbevan.courseapp.ui;

import io.reactivex.disposables.CompositeDisposable;

import me.welbevan.courseapp.data.local.service.UserDbSource;

public final class MainActivityInjector {
  public static void setUserDbSource(MainActivity activity, UserDbSource userDbSource) {
    activity.userDbSource = userDbSource;
  }

  public static void setDisposables(MainActivity activity, CompositeDisposable disposables) {
    activity.disposables = disposables;
  }
}
