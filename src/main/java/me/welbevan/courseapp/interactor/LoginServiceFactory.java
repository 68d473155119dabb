/*
 * Builds LoginService from a UserDbSource and an HttpApiSource, each taken from its own provider.
 */
package me.welbevan.courseapp.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class LoginServiceFactory implements Factory<LoginService> {
  private final Provider<UserDbSource> userDbSourceProvider;

  private final Provider<HttpApiSource> httpApiSourceProvider;

  public LoginServiceFactory(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  @Override
  public LoginService get() {
    // Every get() calls both providers and constructs a new LoginService, with no caching and no
    // null check on what the providers return.
    return new LoginService(userDbSourceProvider.get(), httpApiSourceProvider.get());
  }

  public static Factory<LoginService> create(
      Provider<UserDbSource> userDbSourceProvider,
      Provider<HttpApiSource> httpApiSourceProvider) {
    return new LoginServiceFactory(userDbSourceProvider, httpApiSourceProvider);
  }
}
