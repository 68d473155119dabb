/*
 * Dagger factory that builds MyCourseService from three sources. Each source is taken from its
 * provider only inside get(), not when the factory is created, so the factory can exist before the
 * sources are ready.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Builds MyCourseService from a course store, a user store and the HTTP API source.
 */
public final class MyCourseServiceFactory implements dagger.internal.Factory<MyCourseService> {
  /**
   * The three providers feed MyCourseService's parameters in order: course store, user store, then
   * HTTP source. Their types differ, so the compiler catches a swapped order.
   */
  private final javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider;

  private final javax.inject.Provider<UserDbSource> userDbSourceProvider;

  private final javax.inject.Provider<HttpApiSource> httpApiSourceProvider;

  public MyCourseServiceFactory(
      javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    this.myCourseDbSourceProvider = myCourseDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  /**
   * Static entry point equal to the constructor. Providers are stored without null checks, so a
   * null one shows up only when get() calls it.
   */
  public static dagger.internal.Factory<MyCourseService> create(
      javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    return new MyCourseServiceFactory(
        myCourseDbSourceProvider, userDbSourceProvider, httpApiSourceProvider);
  }

  @Override
  public MyCourseService get() {
    // Each get() builds a new MyCourseService and asks every source holder for its value again.
    // Nothing is cached, so a caller that needs one shared instance must keep it.
    return new MyCourseService(
        myCourseDbSourceProvider.get(), userDbSourceProvider.get(), httpApiSourceProvider.get());
  }
}
