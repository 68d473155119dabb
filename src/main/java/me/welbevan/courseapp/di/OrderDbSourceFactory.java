/*
 * Supplies OrderDbSource by taking an OrderDbSourceImpl from its provider and passing it through
 * ActivityModule.bindOrderDbSource, so consumers see only the interface.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSourceImpl;

public final class OrderDbSourceFactory implements Factory<OrderDbSource> {
  private final ActivityModule module;

  private final Provider<OrderDbSourceImpl> provider;

  public OrderDbSourceFactory(ActivityModule module, Provider<OrderDbSourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderDbSource get() {
    // checkNotNull turns a null binding result into a NullPointerException with this message;
    // create builds the same factory as the constructor.
    return Preconditions.checkNotNull(
        module.bindOrderDbSource(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDbSource> create(
      ActivityModule module, Provider<OrderDbSourceImpl> provider) {
    return new OrderDbSourceFactory(module, provider);
  }
}
