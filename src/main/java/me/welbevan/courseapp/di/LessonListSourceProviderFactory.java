/*
 * Returns the lesson-list presenter under its contract type. get() fetches a
 * LessonListPresenter<LessonListView, LessonListApi> from its provider and hands the same object
 * back from ActivityModule.bindLessonListSource. Nothing is cached, so repeated calls share an
 * instance only if the provider does.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.presenter.LessonListContract;
import me.welbevan.courseapp.presenter.LessonListPresenter;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;

public final class LessonListSourceProviderFactory implements dagger.internal.Factory<LessonListContract<LessonListView, LessonListApi>> {
    private final ActivityModule activityModule;
    /**
     * The generic arguments here must match the bindLessonListSource parameter, pairing
     * LessonListView with LessonListApi. Otherwise provideLessonListSource does not compile.
     */
    private final javax.inject.Provider<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider;

    public LessonListSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider) {
        this.activityModule = activityModule;
        this.lessonListPresenterProvider = lessonListPresenterProvider;
    }

    public static dagger.internal.Factory<LessonListContract<LessonListView, LessonListApi>> create(ActivityModule activityModule, javax.inject.Provider<LessonListPresenter<LessonListView, LessonListApi>> lessonListPresenterProvider) {
        // Construction does not validate its arguments. Errors appear on the first get().
        return new LessonListSourceProviderFactory(activityModule, lessonListPresenterProvider);
    }

    @Override
    public LessonListContract<LessonListView, LessonListApi> get() {
        return provideLessonListSource();
    }

    public LessonListContract<LessonListView, LessonListApi> provideLessonListSource() {
        // The provider is called before the bind, and checkNotNull turns a null result into a
        // NullPointerException with the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindLessonListSource(lessonListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
