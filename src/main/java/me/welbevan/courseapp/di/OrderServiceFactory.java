/*
 * Provides the OrderInteractor interface by passing an OrderInteractorImpl from its provider to
 * ActivityModule.bindOrderInteractor, so consumers never name the implementation.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.interactor.OrderInteractorImpl;

public final class OrderServiceFactory implements Factory<OrderInteractor> {
  private final ActivityModule module;

  private final Provider<OrderInteractorImpl> provider;

  public OrderServiceFactory(ActivityModule module, Provider<OrderInteractorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderInteractor get() {
    // Each get() asks the provider again and rejects a null from the module with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.bindOrderInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderInteractor> create(
      ActivityModule module, Provider<OrderInteractorImpl> provider) {
    return new OrderServiceFactory(module, provider);
  }
}
