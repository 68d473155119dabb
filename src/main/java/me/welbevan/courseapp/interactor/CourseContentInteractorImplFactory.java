package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Needs only the user store and the API source, because course content is never stored locally.
 */
public final class CourseContentInteractorImplFactory implements a.a.b_2<CourseContentInteractorImpl> {
  private final javax.a.a_2<UserDbSource> userDbSourceProvider;

  private final javax.a.a_2<HttpApiSource> httpApiSourceProvider;

  public CourseContentInteractorImplFactory(
      javax.a.a_2<UserDbSource> userDbSourceProvider, javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  public static a.a.b_2<CourseContentInteractorImpl> create(
      javax.a.a_2<UserDbSource> userDbSourceProvider, javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    return new CourseContentInteractorImplFactory(userDbSourceProvider, httpApiSourceProvider);
  }

  @Override
  public CourseContentInteractorImpl get() {
    // Each get() builds a new interactor from the values the source holders return at that moment.
    return new CourseContentInteractorImpl(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }
}
