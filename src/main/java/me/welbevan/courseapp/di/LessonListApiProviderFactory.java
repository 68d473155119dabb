/*
 * Provides LessonListApi by fetching a LessonListService from its provider and passing it through
 * ActivityModule.bindLessonListApi. Each get() repeats the lookup, and nothing is stored between
 * calls.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.interactor.LessonListService;

public final class LessonListApiProviderFactory implements dagger.internal.Factory<LessonListApi> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<LessonListService> lessonListServiceProvider;

    public LessonListApiProviderFactory(ActivityModule activityModule, javax.inject.Provider<LessonListService> lessonListServiceProvider) {
        this.activityModule = activityModule;
        this.lessonListServiceProvider = lessonListServiceProvider;
    }

    public static dagger.internal.Factory<LessonListApi> create(ActivityModule activityModule, javax.inject.Provider<LessonListService> lessonListServiceProvider) {
        // Both references are kept as given, so a null module or provider shows up only at the
        // first get().
        return new LessonListApiProviderFactory(activityModule, lessonListServiceProvider);
    }

    @Override
    public LessonListApi get() {
        return provideLessonListApi();
    }

    public LessonListApi provideLessonListApi() {
        // A null service passes through the bind unchanged and becomes a NullPointerException
        // here, carrying the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindLessonListApi(lessonListServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
