package me.welbevan.courseapp.presenter;

import a.a.b_2;

import javax.a.a_2;

import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.ui.pay.PayResultView;

/**
 * Builds a PayResultPresenterImpl from an interactor provider and a scheduler provider. Each get()
 * makes a new presenter, and nothing is cached here.
 */
public final class PayPresenterFactory<V extends PayResultView, I extends PayResultInteractor> implements b_2<PayResultPresenterImpl<V,I>> {
  private final a_2<I> interactorProvider;
  private final a_2<b.a.b.b_2> schedulerProvider;
  public PayPresenterFactory(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }
  public static <V extends PayResultView,I extends PayResultInteractor> b_2<PayResultPresenterImpl<V,I>> create(a_2<I> interactorProvider, a_2<b.a.b.b_2> schedulerProvider) {
    return new PayPresenterFactory<V,I>(interactorProvider, schedulerProvider);
  }
  public PayResultPresenterImpl<V,I> createPresenter() {
    // Both providers are queried on every call, interactor first.
    return new PayResultPresenterImpl<V,I>(interactorProvider.get(), schedulerProvider.get());
  }
  @Override public PayResultPresenterImpl<V,I> get() {
    return createPresenter();
  }
}
