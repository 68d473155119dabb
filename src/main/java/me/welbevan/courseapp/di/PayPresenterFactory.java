/*
 * Supplies a PayPresenter parameterized by PayView and OrderInteractor: get() takes a
 * PayPresenterImpl with the same type arguments from its provider and returns it through
 * ActivityModule.bindPaySource, so the generic arguments must match on both sides for the binding
 * to type-check.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.presenter.PayPresenter;
import me.welbevan.courseapp.presenter.PayPresenterImpl;
import me.welbevan.courseapp.ui.pay.PayView;

public final class PayPresenterFactory
    implements Factory<PayPresenter<PayView, OrderInteractor>> {
  private final ActivityModule module;

  private final Provider<PayPresenterImpl<PayView, OrderInteractor>> providerProvider;

  public PayPresenterFactory(
      ActivityModule module,
      Provider<PayPresenterImpl<PayView, OrderInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayPresenter<PayView, OrderInteractor> get() {
    // A null from bindPaySource throws NullPointerException here, and the implementation is
    // requested from the provider anew on every call.
    return Preconditions.checkNotNull(
        module.bindPaySource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayPresenter<PayView, OrderInteractor>> create(
      ActivityModule module,
      Provider<PayPresenterImpl<PayView, OrderInteractor>> providerProvider) {
    return new PayPresenterFactory(module, providerProvider);
  }
}
