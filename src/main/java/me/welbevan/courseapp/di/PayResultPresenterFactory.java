/*
 * Dagger factory that turns a PayResultPresenterImpl into the PayResultPresenter interface type,
 * with PayResultView and PayResultInteractor as type arguments on both sides. It keeps no
 * instance, so every get() builds the presenter through the provider and the module again.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter.PayResultPresenter;
import me.welbevan.courseapp.presenter.PayResultPresenterImpl;
import me.welbevan.courseapp.ui.pay.PayResultView;

/**
 * Produces a PayResultPresenter<PayResultView, PayResultInteractor> by passing a
 * PayResultPresenterImpl through ActivityModule.bindPayResultSource.
 */
public final class PayResultPresenterFactory
    implements Factory<PayResultPresenter<PayResultView, PayResultInteractor>> {
  /**
   * The module whose bindPayResultSource performs the conversion from implementation to interface.
   */
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter on each get(); how its dependencies are filled is decided
   * there.
   */
  private final Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>>
      providerProvider;

  public PayResultPresenterFactory(
      ActivityModule module,
      Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayResultPresenter<PayResultView, PayResultInteractor> get() {
    // Each call asks the provider again. A null from bindPayResultSource surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindPayResultSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Arguments are stored without null checks, so a null module or
   * provider fails only when get() runs.
   */
  public static Factory<PayResultPresenter<PayResultView, PayResultInteractor>> create(
      ActivityModule module,
      Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>> providerProvider) {
    return new PayResultPresenterFactory(module, providerProvider);
  }
}
