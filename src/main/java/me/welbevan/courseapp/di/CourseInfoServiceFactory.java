/*
 * Provides CourseInfoService by asking the provider for a CourseContentInteractorImpl and passing
 * it through ActivityModule.bindCourseInfoService, so consumers depend on the interface while this
 * factory picks the implementation.
 */
package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.CourseContentInteractorImpl;
import me.welbevan.courseapp.interactor.CourseInfoService;

public final class CourseInfoServiceFactory implements Factory<CourseInfoService> {
  private final ActivityModule module;

  private final Provider<CourseContentInteractorImpl> provider;

  public CourseInfoServiceFactory(
      ActivityModule module, Provider<CourseContentInteractorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseInfoService get() {
    // The provider is queried on every get(), so whether instances are shared depends on that
    // provider; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.bindCourseInfoService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseInfoService> create(
      ActivityModule module, Provider<CourseContentInteractorImpl> provider) {
    return new CourseInfoServiceFactory(module, provider);
  }
}
