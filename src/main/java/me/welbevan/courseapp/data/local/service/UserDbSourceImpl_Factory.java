/*
 * Creates UserDbSourceImpl for dependency injection. Each get() asks the provider for an
 * AppDatabase and builds a new UserDbSourceImpl around it, so no instance is cached here. create()
 * is the static way to obtain the factory.
 */
package me.welbevan.courseapp.data.local.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.data.local.AppDatabase;

public final class UserDbSourceImpl_Factory implements Factory<UserDbSourceImpl> {
  private final Provider<AppDatabase> databaseProvider;

  public UserDbSourceImpl_Factory(Provider<AppDatabase> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDbSourceImpl get() {  
    return new UserDbSourceImpl(databaseProvider.get());
  }

  public static Factory<UserDbSourceImpl> create(Provider<AppDatabase> databaseProvider) {  
    return new UserDbSourceImpl_Factory(databaseProvider);
  }
}
