package me.welbevan.courseapp.ui;

import b.a.b.b_2;

import me.welbevan.courseapp.data.local.service.UserDbSource;

/**
 * Sets MainActivity's package-private dependencies. Both must be set before fetchAccessToken runs.
 */
public final class MainActivityInjector {
  public static void setUserDbSource(MainActivity activity, UserDbSource userDbSource) {
    activity.userDbSource = userDbSource;
  }

  public static void setDisposables(MainActivity activity, b_2 disposables) {
    activity.disposables = disposables;
  }
}
