package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.interactor.CourseListService;

public final class CourseListApiProviderFactory implements a.a.b_2<CourseListApi> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<CourseListService> courseListServiceProvider;

    public CourseListApiProviderFactory(ActivityModule activityModule, javax.a.a_2<CourseListService> courseListServiceProvider) {
        this.activityModule = activityModule;
        this.courseListServiceProvider = courseListServiceProvider;
    }

    public static a.a.b_2<CourseListApi> create(ActivityModule activityModule, javax.a.a_2<CourseListService> courseListServiceProvider) {
        return new CourseListApiProviderFactory(activityModule, courseListServiceProvider);
    }

    @Override
    public CourseListApi get() {
        return provideCourseListApi();
    }

    /**
     * Asks courseListServiceProvider for a service on each call and hands it through
     * bindCourseListApi. The module returns the argument unchanged, so a null service stays null.
     */
    public CourseListApi provideCourseListApi() {
        return a.a.c_2.a(activityModule.bindCourseListApi(courseListServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
