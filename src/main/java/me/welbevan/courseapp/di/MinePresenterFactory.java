/*
 * Dagger factory that exposes a concrete MinePresenterImpl under its interface type, with the view
 * and interactor type arguments fixed to MineView and MyCourseInteractor on both sides. The
 * factory keeps no instance; any scoping belongs to whatever wraps it.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.presenter.MinePresenter;
import me.welbevan.courseapp.presenter.MinePresenterImpl;
import me.welbevan.courseapp.ui.mine.MineView;

/**
 * Supplies the MinePresenter binding by passing a MinePresenterImpl from the provider through
 * ActivityModule.bindMineSource.
 */
public final class MinePresenterFactory implements Factory<MinePresenter<MineView, MyCourseInteractor>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter; that provider decides how the presenter's own dependencies
   * are filled.
   */
  private final Provider<MinePresenterImpl<MineView, MyCourseInteractor>> providerProvider;

  public MinePresenterFactory(
      ActivityModule module,
      Provider<MinePresenterImpl<MineView, MyCourseInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MinePresenter<MineView, MyCourseInteractor> get() {
    // Each call asks the provider again. A null from bindMineSource becomes a NullPointerException
    // with this message instead of a null injection.
    return Preconditions.checkNotNull(
        module.bindMineSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked for null here, so a null module or
   * provider fails only when get() runs.
   */
  public static Factory<MinePresenter<MineView, MyCourseInteractor>> create(
      ActivityModule module,
      Provider<MinePresenterImpl<MineView, MyCourseInteractor>> providerProvider) {
    return new MinePresenterFactory(module, providerProvider);
  }
}
