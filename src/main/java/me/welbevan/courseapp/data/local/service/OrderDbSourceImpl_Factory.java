/*
 * Creates OrderDbSourceImpl for dependency injection. Each get() asks the provider for an
 * AppDatabase and builds a new OrderDbSourceImpl around it, so no instance is cached here.
 * create() is the static way to obtain the factory.
 */
package me.welbevan.courseapp.data.local.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.data.local.AppDatabase;

public final class OrderDbSourceImpl_Factory implements Factory<OrderDbSourceImpl> {
  private final Provider<AppDatabase> databaseProvider;

  public OrderDbSourceImpl_Factory(Provider<AppDatabase> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDbSourceImpl get() {  
    return new OrderDbSourceImpl(databaseProvider.get());
  }

  public static Factory<OrderDbSourceImpl> create(Provider<AppDatabase> databaseProvider) {  
    return new OrderDbSourceImpl_Factory(databaseProvider);
  }
}
