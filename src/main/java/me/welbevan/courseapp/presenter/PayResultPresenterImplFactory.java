/*
 * Dagger-style factory that builds a PayResultPresenterImpl from two providers: one for the
 * interactor, and one named schedulerProvider that yields a CompositeDisposable. create wraps the
 * two providers in a new factory. get delegates to createPresenter, so every lookup pulls values
 * from both providers again.
 */
package me.welbevan.courseapp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.ui.pay.PayResultView;

/**
 * Builds a PayResultPresenterImpl from an interactor provider and a scheduler provider. Each get()
 * makes a new presenter, and nothing is cached here.
 */
public final class PayResultPresenterImplFactory<V extends PayResultView, I extends PayResultInteractor> implements Factory<PayResultPresenterImpl<V,I>> {
  private final Provider<I> interactorProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;
  public PayResultPresenterImplFactory(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }
  public static <V extends PayResultView,I extends PayResultInteractor> Factory<PayResultPresenterImpl<V,I>> create(Provider<I> interactorProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new PayResultPresenterImplFactory<V,I>(interactorProvider, schedulerProvider);
  }
  /**
   * Builds a presenter without going through get. Whether the interactor and the
   * CompositeDisposable are shared between presenters depends only on how the providers are
   * scoped.
   */
  public PayResultPresenterImpl<V,I> createPresenter() {
    // Both providers are queried on every call, interactor first.
    return new PayResultPresenterImpl<V,I>(interactorProvider.get(), schedulerProvider.get());
  }
  @Override public PayResultPresenterImpl<V,I> get() {
    return createPresenter();
  }
}
