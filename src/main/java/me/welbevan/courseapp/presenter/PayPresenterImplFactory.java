package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.ui.pay.PayView;

public final class PayPresenterImplFactory<V extends PayView, I extends OrderInteractor>
    implements a.a.b_2<PayPresenterImpl<V, I>> {
  private final javax.a.a_2<I> interactorProvider;

  private final javax.a.a_2<b.a.b.b_2> schedulerProvider;

  public PayPresenterImplFactory(javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends PayView, I extends OrderInteractor> a.a.b_2<PayPresenterImpl<V, I>> create(
      javax.a.a_2<I> interactorProvider, javax.a.a_2<b.a.b.b_2> schedulerProvider) {
    return new PayPresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public PayPresenterImpl<V, I> get() {
    return new PayPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
