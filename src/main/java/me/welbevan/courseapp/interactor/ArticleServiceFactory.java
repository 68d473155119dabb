/*
 * Builds ArticleService from a UserDbSource and an HttpApiSource, each taken from its own
 * provider.
 */
package me.welbevan.courseapp.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class ArticleServiceFactory implements Factory<ArticleService> {
  private final Provider<UserDbSource> userDbSourceProvider;

  private final Provider<HttpApiSource> httpApiSourceProvider;

  public ArticleServiceFactory(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  @Override
  public ArticleService get() {
    // Unlike the factories in the di package, this constructs the service directly with no module
    // method and no null check, and every get() creates a new ArticleService.
    return new ArticleService(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }

  public static Factory<ArticleService> create(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    return new ArticleServiceFactory(userDbSourceProvider, httpApiSourceProvider);
  }
}
