/*
 * Supplies MinePresenterImpl instances for dependency injection, generic over the MineView and
 * MyCourseInteractor types, from an interactor provider and a CompositeDisposable provider.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.ui.mine.MineView;

public final class MinePresenterImplFactory<V extends MineView, I extends MyCourseInteractor>
    implements dagger.internal.Factory<MinePresenterImpl<V, I>> {
  private final javax.inject.Provider<I> interactorProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public MinePresenterImplFactory(javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static equivalent of the constructor, typed as Factory; the providers are not called until
   * get().
   */
  public static <V extends MineView, I extends MyCourseInteractor> dagger.internal.Factory<MinePresenterImpl<V, I>> create(
      javax.inject.Provider<I> interactorProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new MinePresenterImplFactory<V, I>(interactorProvider, schedulerProvider);
  }

  @Override
  public MinePresenterImpl<V, I> get() {
    // Each call builds a new presenter and calls both providers once, interactor first.
    return new MinePresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get());
  }
}
