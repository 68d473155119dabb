/*
 * Supplies the AppDatabase to the dependency graph as a Dagger Factory: each get() pulls a Context
 * and a database name from their providers and hands both to AppModule.provideAppDatabase.
 */
package me.welbevan.courseapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.AppDatabase;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public AppDatabaseFactory(
      AppModule module, Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public AppDatabase get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so callers never receive null; nothing is cached, so each call builds a new database through
    // the module.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(contextProvider.get(), nameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(
      AppModule module, Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new AppDatabaseFactory(module, contextProvider, nameProvider);
  }
}
