/*
 * Builds CourseContentInteractorImpl instances for dependency injection, pulling a UserDbSource
 * and an HttpApiSource from their providers each time get() is called.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class CourseContentInteractorImplFactory implements dagger.internal.Factory<CourseContentInteractorImpl> {
  private final javax.inject.Provider<UserDbSource> userDbSourceProvider;

  private final javax.inject.Provider<HttpApiSource> httpApiSourceProvider;

  public CourseContentInteractorImplFactory(
      javax.inject.Provider<UserDbSource> userDbSourceProvider, javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are only stored, not called.
   */
  public static dagger.internal.Factory<CourseContentInteractorImpl> create(
      javax.inject.Provider<UserDbSource> userDbSourceProvider, javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    return new CourseContentInteractorImplFactory(userDbSourceProvider, httpApiSourceProvider);
  }

  @Override
  public CourseContentInteractorImpl get() {
    // Each call creates a new interactor and calls both providers once, in the constructor's
    // order: user source, then HTTP source.
    return new CourseContentInteractorImpl(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }
}
