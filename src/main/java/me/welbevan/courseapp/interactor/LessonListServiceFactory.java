/*
 * Builds LessonListService from a UserDbSource and an HttpApiSource taken from their providers.
 */
package me.welbevan.courseapp.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class LessonListServiceFactory implements Factory<LessonListService> {
  private final Provider<UserDbSource> userDbSourceProvider;

  private final Provider<HttpApiSource> httpApiSourceProvider;

  public LessonListServiceFactory(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  @Override
  public LessonListService get() {
    // Every get() constructs a fresh LessonListService with no null check on the provided values,
    // so two calls never return the same instance.
    return new LessonListService(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }

  public static Factory<LessonListService> create(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    return new LessonListServiceFactory(userDbSourceProvider, httpApiSourceProvider);
  }
}
