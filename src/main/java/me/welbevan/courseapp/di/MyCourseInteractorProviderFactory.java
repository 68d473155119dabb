/*
 * Provides MyCourseInteractor by fetching a MyCourseService from its provider and returning it
 * through ActivityModule.bindMyCourseInteractor. A service class is therefore consumed under an
 * interactor interface, and each get() repeats the lookup without caching.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.interactor.MyCourseService;

public final class MyCourseInteractorProviderFactory implements dagger.internal.Factory<MyCourseInteractor> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<MyCourseService> myCourseServiceProvider;

    public MyCourseInteractorProviderFactory(ActivityModule activityModule, javax.inject.Provider<MyCourseService> myCourseServiceProvider) {
        this.activityModule = activityModule;
        this.myCourseServiceProvider = myCourseServiceProvider;
    }

    public static dagger.internal.Factory<MyCourseInteractor> create(ActivityModule activityModule, javax.inject.Provider<MyCourseService> myCourseServiceProvider) {
        // Captures the module and provider without validation. A null one surfaces only on the
        // first get().
        return new MyCourseInteractorProviderFactory(activityModule, myCourseServiceProvider);
    }

    @Override
    public MyCourseInteractor get() {
        return provideMyCourseInteractor();
    }

    public MyCourseInteractor provideMyCourseInteractor() {
        // A null service passes straight through the bind and ends here as a NullPointerException
        // carrying the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindMyCourseInteractor(myCourseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
