/*
 * Resolves MyCourseDbSource for the graph: get() obtains a MyCourseDbSourceImpl from its provider
 * and returns whatever ActivityModule.bindMyCourseDbSource makes of it, typed as the interface.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.MyCourseDbSourceImpl;

public final class MyCourseDbSourceFactory implements Factory<MyCourseDbSource> {
  private final ActivityModule module;

  private final Provider<MyCourseDbSourceImpl> myCourseDbSourceProvider;

  public MyCourseDbSourceFactory(
      ActivityModule module, Provider<MyCourseDbSourceImpl> myCourseDbSourceProvider) {
    this.module = module;
    this.myCourseDbSourceProvider = myCourseDbSourceProvider;
  }

  @Override
  public MyCourseDbSource get() {
    // Null from the binding method is rejected with a NullPointerException instead of reaching the
    // consumer; the implementation is fetched anew from the provider on each call, so sharing
    // depends on that provider.
    return Preconditions.checkNotNull(
        module.bindMyCourseDbSource(myCourseDbSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCourseDbSource> create(
      ActivityModule module, Provider<MyCourseDbSourceImpl> myCourseDbSourceProvider) {
    return new MyCourseDbSourceFactory(module, myCourseDbSourceProvider);
  }
}
