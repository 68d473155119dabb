/*
 * Supplies PayResultInteractorImpl instances for dependency injection from four providers, one per
 * constructor dependency, resolving them only when get() runs.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

public final class PayResultInteractorImplFactory implements dagger.internal.Factory<PayResultInteractorImpl> {
  /**
   * The fields follow the constructor's parameter order, starting with the course store.
   */
  private final javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider;

  private final javax.inject.Provider<OrderDbSource> orderDbSourceProvider;

  private final javax.inject.Provider<UserDbSource> userDbSourceProvider;

  private final javax.inject.Provider<HttpApiSource> httpApiSourceProvider;

  /**
   * Only stores the providers, so no dependency is created until get() is called.
   */
  public PayResultInteractorImplFactory(
      javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider,
      javax.inject.Provider<OrderDbSource> orderDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    this.myCourseDbSourceProvider = myCourseDbSourceProvider;
    this.orderDbSourceProvider = orderDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  /**
   * Static equivalent of the constructor, returning the factory as its Factory interface type.
   */
  public static dagger.internal.Factory<PayResultInteractorImpl> create(
      javax.inject.Provider<MyCourseDbSource> myCourseDbSourceProvider,
      javax.inject.Provider<OrderDbSource> orderDbSourceProvider,
      javax.inject.Provider<UserDbSource> userDbSourceProvider,
      javax.inject.Provider<HttpApiSource> httpApiSourceProvider) {
    return new PayResultInteractorImplFactory(
        myCourseDbSourceProvider,
        orderDbSourceProvider,
        userDbSourceProvider,
        httpApiSourceProvider);
  }

  @Override
  public PayResultInteractorImpl get() {
    // Each call builds a new interactor and calls every provider once, in constructor order:
    // course store, order store, user store, HTTP source; the last two go on to
    // BaseUserInteractor.
    return new PayResultInteractorImpl(
        myCourseDbSourceProvider.get(),
        orderDbSourceProvider.get(),
        userDbSourceProvider.get(),
        httpApiSourceProvider.get());
  }
}
