/*
 * Supplies OrderInteractorImpl instances for dependency injection, holding one provider per
 * constructor dependency and resolving them only when get() is called.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class OrderInteractorImplFactory implements dagger.internal.Factory<OrderInteractorImpl> {
  private final javax.inject.Provider<OrderDbSource> orderDbSourceProvider;

  private final javax.inject.Provider<UserDbSource> userDbSourceProvider;

  private final javax.inject.Provider<HttpApiSource> httpApiSourceProvider;

  /**
   * Only stores the three providers, so creating the factory builds no source.
   */
  public OrderInteractorImplFactory(
      javax.inject.Provider<OrderDbSource> orderDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    this.orderDbSourceProvider = orderDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  public static dagger.internal.Factory<OrderInteractorImpl> create(
      javax.inject.Provider<OrderDbSource> orderDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    // Same as the constructor; the arguments follow its order: order source, user source, HTTP
    // source.
    return new OrderInteractorImplFactory(
        orderDbSourceProvider, userDbSourceProvider, httpApiSourceProvider);
  }

  @Override
  public OrderInteractorImpl get() {
    // Builds a new interactor on every call and calls each provider once; the constructor keeps
    // the order source and passes the other two up to BaseUserInteractor.
    return new OrderInteractorImpl(
        orderDbSourceProvider.get(), userDbSourceProvider.get(), httpApiSourceProvider.get());
  }
}
