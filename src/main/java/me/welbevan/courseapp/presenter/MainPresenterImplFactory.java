/*
 * Supplies MainPresenterImpl instances for dependency injection, generic over the MainView and
 * ArticleApi types, from an interactor provider and a CompositeDisposable provider.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.ui.main.MainView;

public final class MainPresenterImplFactory<V extends MainView, I extends ArticleApi>
    implements dagger.internal.Factory<MainPresenterImpl<V, I>> {
  private final javax.inject.Provider<I> interactorProvider;

  /**
   * Yields the CompositeDisposable passed to the presenter as its second argument.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public MainPresenterImplFactory(javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends MainView, I extends ArticleApi> dagger.internal.Factory<MainPresenterImpl<V, I>> create(
      javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new MainPresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public MainPresenterImpl<V, I> get() {
    // Creates a new presenter on every call and calls each provider once; the providers decide
    // whether the interactor or the disposable container is shared.
    return new MainPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
