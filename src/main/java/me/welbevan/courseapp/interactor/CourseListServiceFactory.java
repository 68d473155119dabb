/*
 * Builds CourseListService from a UserDbSource and an HttpApiSource obtained from their providers.
 */
package me.welbevan.courseapp.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class CourseListServiceFactory implements Factory<CourseListService> {
  private final Provider<UserDbSource> userDbSourceProvider;

  private final Provider<HttpApiSource> httpApiSourceProvider;

  public CourseListServiceFactory(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  @Override
  public CourseListService get() {
    // A new CourseListService is created on every get() with no caching or null check, so two
    // calls return two distinct services.
    return new CourseListService(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }

  public static Factory<CourseListService> create(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    return new CourseListServiceFactory(userDbSourceProvider, httpApiSourceProvider);
  }
}
