/*
 * Creates MyCourseDbSourceImpl for dependency injection. Each get() asks the provider for an
 * AppDatabase and builds a new MyCourseDbSourceImpl around it, so no instance is cached here.
 * create() is the static way to obtain the factory.
 */
package me.welbevan.courseapp.data.local.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.welbevan.courseapp.data.local.AppDatabase;

public final class MyCourseDbSourceImpl_Factory implements Factory<MyCourseDbSourceImpl> {
  private final Provider<AppDatabase> databaseProvider;

  public MyCourseDbSourceImpl_Factory(Provider<AppDatabase> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyCourseDbSourceImpl get() {  
    return new MyCourseDbSourceImpl(databaseProvider.get());
  }

  public static Factory<MyCourseDbSourceImpl> create(Provider<AppDatabase> databaseProvider) {  
    return new MyCourseDbSourceImpl_Factory(databaseProvider);
  }
}
