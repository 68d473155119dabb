/*
 * Builds CollectionService from a UserDbSource and an HttpApiSource taken from their providers.
 */
package me.welbevan.courseapp.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class CollectionServiceFactory implements Factory<CollectionService> {
  private final Provider<UserDbSource> userDbSourceProvider;

  private final Provider<HttpApiSource> httpApiSourceProvider;

  public CollectionServiceFactory(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  @Override
  public CollectionService get() {
    // Each get() calls both providers and constructs a new CollectionService; the argument order,
    // UserDbSource then HttpApiSource, must match the service constructor, which the compiler
    // enforces because the two types differ.
    return new CollectionService(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }

  public static Factory<CollectionService> create(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    return new CollectionServiceFactory(userDbSourceProvider, httpApiSourceProvider);
  }
}
