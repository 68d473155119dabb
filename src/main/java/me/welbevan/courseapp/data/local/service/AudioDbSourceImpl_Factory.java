/*
 * Creates AudioDbSourceImpl for dependency injection. Each get() asks the provider for an
 * AppDatabase and builds a new AudioDbSourceImpl around it, so nothing is cached here. create() is
 * the static way to obtain the factory.
 */
package me.welbevan.courseapp.data.local.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.data.local.AppDatabase;

public final class AudioDbSourceImpl_Factory implements Factory<AudioDbSourceImpl> {
  private final Provider<AppDatabase> databaseProvider;

  public AudioDbSourceImpl_Factory(Provider<AppDatabase> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AudioDbSourceImpl get() {  
    return new AudioDbSourceImpl(databaseProvider.get());
  }

  public static Factory<AudioDbSourceImpl> create(Provider<AppDatabase> databaseProvider) {  
    return new AudioDbSourceImpl_Factory(databaseProvider);
  }
}
