package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Builds MyCourseService from a course store, a user store and the HTTP API source.
 */
public final class MyCourseInteractorImplFactory implements a.a.b_2<MyCourseService> {
  private final javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider;

  private final javax.a.a_2<UserDbSource> userDbSourceProvider;

  private final javax.a.a_2<HttpApiSource> httpApiSourceProvider;

  public MyCourseInteractorImplFactory(
      javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    this.myCourseDbSourceProvider = myCourseDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  public static a.a.b_2<MyCourseService> create(
      javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    return new MyCourseInteractorImplFactory(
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
