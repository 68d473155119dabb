package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Each get() builds a new OrderInteractorImpl and asks every source holder for its value again.
 */
public final class OrderInteractorImplFactory implements a.a.b_2<OrderInteractorImpl> {
  private final javax.a.a_2<OrderDbSource> orderDbSourceProvider;

  private final javax.a.a_2<UserDbSource> userDbSourceProvider;

  private final javax.a.a_2<HttpApiSource> httpApiSourceProvider;

  public OrderInteractorImplFactory(
      javax.a.a_2<OrderDbSource> orderDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    this.orderDbSourceProvider = orderDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  /**
   * Static shortcut for the constructor. The argument order matches OrderInteractorImpl: order
   * store, user store, then API source.
   */
  public static a.a.b_2<OrderInteractorImpl> create(
      javax.a.a_2<OrderDbSource> orderDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    return new OrderInteractorImplFactory(
        orderDbSourceProvider, userDbSourceProvider, httpApiSourceProvider);
  }

  @Override
  public OrderInteractorImpl get() {
    return new OrderInteractorImpl(
        orderDbSourceProvider.get(), userDbSourceProvider.get(), httpApiSourceProvider.get());
  }
}
