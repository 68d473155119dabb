/*
 * Provides CourseListApi on each get() by taking a CourseListService from its provider and
 * returning it through ActivityModule.bindCourseListApi. No caching happens in this class.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.interactor.CourseListService;

public final class CourseListApiProviderFactory implements dagger.internal.Factory<CourseListApi> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<CourseListService> courseListServiceProvider;

    public CourseListApiProviderFactory(ActivityModule activityModule, javax.inject.Provider<CourseListService> courseListServiceProvider) {
        this.activityModule = activityModule;
        this.courseListServiceProvider = courseListServiceProvider;
    }

    public static dagger.internal.Factory<CourseListApi> create(ActivityModule activityModule, javax.inject.Provider<CourseListService> courseListServiceProvider) {
        // Captures the arguments without validating them. A null module or provider fails only
        // when provideCourseListApi runs.
        return new CourseListApiProviderFactory(activityModule, courseListServiceProvider);
    }

    @Override
    public CourseListApi get() {
        return provideCourseListApi();
    }

    public CourseListApi provideCourseListApi() {
        // A null service passes through the bind unchanged and is rejected here with a
        // NullPointerException carrying the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindCourseListApi(courseListServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
