package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Each get() builds a new PayResultInteractorImpl. Nothing is cached between calls.
 */
public final class PayResultInteractorImplFactory implements a.a.b_2<PayResultInteractorImpl> {
  private final javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider;

  private final javax.a.a_2<OrderDbSource> orderDbSourceProvider;

  private final javax.a.a_2<UserDbSource> userDbSourceProvider;

  private final javax.a.a_2<HttpApiSource> httpApiSourceProvider;

  public PayResultInteractorImplFactory(
      javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider,
      javax.a.a_2<OrderDbSource> orderDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    this.myCourseDbSourceProvider = myCourseDbSourceProvider;
    this.orderDbSourceProvider = orderDbSourceProvider;
    this.userDbSourceProvider = userDbSourceProvider;
    this.httpApiSourceProvider = httpApiSourceProvider;
  }

  /**
   * Parameters follow the constructor order: course store, order store, user store, API source.
   * Because the types differ, swapping them fails to compile instead of wiring the wrong store.
   */
  public static a.a.b_2<PayResultInteractorImpl> create(
      javax.a.a_2<MyCourseDbSource> myCourseDbSourceProvider,
      javax.a.a_2<OrderDbSource> orderDbSourceProvider,
      javax.a.a_2<UserDbSource> userDbSourceProvider,
      javax.a.a_2<HttpApiSource> httpApiSourceProvider) {
    return new PayResultInteractorImplFactory(
        myCourseDbSourceProvider,
        orderDbSourceProvider,
        userDbSourceProvider,
        httpApiSourceProvider);
  }

  @Override
  public PayResultInteractorImpl get() {
    return new PayResultInteractorImpl(
        myCourseDbSourceProvider.get(),
        orderDbSourceProvider.get(),
        userDbSourceProvider.get(),
        httpApiSourceProvider.get());
  }
}
