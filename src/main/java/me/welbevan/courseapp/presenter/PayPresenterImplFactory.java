/*
 * Supplies PayPresenterImpl instances for dependency injection, generic over the PayView and
 * OrderInteractor types, from an interactor provider and a CompositeDisposable provider.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.ui.pay.PayView;

public final class PayPresenterImplFactory<V extends PayView, I extends OrderInteractor>
    implements dagger.internal.Factory<PayPresenterImpl<V, I>> {
  private final javax.inject.Provider<I> interactorProvider;

  /**
   * Yields the CompositeDisposable passed as the presenter's second argument.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public PayPresenterImplFactory(javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends PayView, I extends OrderInteractor> dagger.internal.Factory<PayPresenterImpl<V, I>> create(
      javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new PayPresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public PayPresenterImpl<V, I> get() {
    // Each call makes a new presenter and calls each provider once, so sharing depends on how the
    // providers are scoped.
    return new PayPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
