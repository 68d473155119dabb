/*
 * Provides PayResultInteractor by handing a PayResultInteractorImpl from its provider to
 * ActivityModule.bindPayResultInteractor, so consumers see only the interface.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.interactor.PayResultInteractorImpl;

public final class PayServiceFactory implements Factory<PayResultInteractor> {
  private final ActivityModule module;

  private final Provider<PayResultInteractorImpl> provider;

  public PayServiceFactory(ActivityModule module, Provider<PayResultInteractorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PayResultInteractor get() {
    // Null from the module method becomes a NullPointerException with this message; no instance is
    // cached in this class.
    return Preconditions.checkNotNull(
        module.bindPayResultInteractor(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayResultInteractor> create(
      ActivityModule module, Provider<PayResultInteractorImpl> provider) {
    return new PayServiceFactory(module, provider);
  }
}
