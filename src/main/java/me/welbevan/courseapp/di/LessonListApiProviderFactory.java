package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.interactor.LessonListService;

public final class LessonListApiProviderFactory implements a.a.b_2<LessonListApi> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<LessonListService> lessonListServiceProvider;

    public LessonListApiProviderFactory(ActivityModule activityModule, javax.a.a_2<LessonListService> lessonListServiceProvider) {
        this.activityModule = activityModule;
        this.lessonListServiceProvider = lessonListServiceProvider;
    }

    public static a.a.b_2<LessonListApi> create(ActivityModule activityModule, javax.a.a_2<LessonListService> lessonListServiceProvider) {
        return new LessonListApiProviderFactory(activityModule, lessonListServiceProvider);
    }

    @Override
    public LessonListApi get() {
        return provideLessonListApi();
    }

    /**
     * Each call pulls a LessonListService from its provider and exposes it as LessonListApi, the
     * interactor type LessonListPresenter is parameterised with.
     */
    public LessonListApi provideLessonListApi() {
        return a.a.c_2.a(activityModule.bindLessonListApi(lessonListServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
