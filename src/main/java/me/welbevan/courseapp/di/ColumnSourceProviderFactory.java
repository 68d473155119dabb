/*
 * Supplies CourseListContract<ColumnListView, CourseListApi> by pulling a CourseListPresenter from
 * its provider and passing it through ActivityModule.bindColumnSource. Every get() repeats this,
 * so instance sharing depends only on the supplied provider.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.presenter.CourseListContract;
import me.welbevan.courseapp.presenter.CourseListPresenter;
import me.welbevan.courseapp.ui.column.ColumnListView;

public final class ColumnSourceProviderFactory implements dagger.internal.Factory<CourseListContract<ColumnListView, CourseListApi>> {
    private final ActivityModule activityModule;
    /**
     * Its type arguments have to line up with the bindColumnSource parameter, pairing the column
     * list view with CourseListApi.
     */
    private final javax.inject.Provider<CourseListPresenter<ColumnListView, CourseListApi>> courseListPresenterProvider;

    public ColumnSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<CourseListPresenter<ColumnListView, CourseListApi>> courseListPresenterProvider) {
        this.activityModule = activityModule;
        this.courseListPresenterProvider = courseListPresenterProvider;
    }

    public static dagger.internal.Factory<CourseListContract<ColumnListView, CourseListApi>> create(ActivityModule activityModule, javax.inject.Provider<CourseListPresenter<ColumnListView, CourseListApi>> courseListPresenterProvider) {
        // Construction stores both references unchecked. Problems appear only when get() runs.
        return new ColumnSourceProviderFactory(activityModule, courseListPresenterProvider);
    }

    @Override
    public CourseListContract<ColumnListView, CourseListApi> get() {
        return provideColumnSource();
    }

    public CourseListContract<ColumnListView, CourseListApi> provideColumnSource() {
        // The result is the same presenter object the provider returned, now typed as the
        // contract. If it is null, checkNotNull throws a NullPointerException with the @Provides
        // message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindColumnSource(courseListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
