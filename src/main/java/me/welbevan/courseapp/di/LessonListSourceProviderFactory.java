package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.presenter.LessonListContract;
import me.welbevan.courseapp.presenter.LessonListPresenter;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;

/**
 * Exposes LessonListPresenter as LessonListContract for LessonListView and LessonListApi. These
 * type arguments must match ActivityModule.bindLessonListSource.
 */
public final class LessonListSourceProviderFactory implements a.a.b_2<LessonListContract<LessonListView, LessonListApi>> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider;

    public LessonListSourceProviderFactory(ActivityModule activityModule, javax.a.a_2<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider) {
        this.activityModule = activityModule;
        this.lessonListPresenterProvider = lessonListPresenterProvider;
    }

    public static a.a.b_2<LessonListContract<LessonListView, LessonListApi>> create(ActivityModule activityModule, javax.a.a_2<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider) {
        return new LessonListSourceProviderFactory(activityModule, lessonListPresenterProvider);
    }

    @Override
    public LessonListContract<LessonListView, LessonListApi> get() {
        return provideLessonListSource();
    }

    /**
     * Queries lessonListPresenterProvider on every call and routes the result through the module's
     * bind, which returns it unchanged.
     */
    public LessonListContract<LessonListView, LessonListApi> provideLessonListSource() {
        return a.a.c_2.a(activityModule.bindLessonListSource(lessonListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
