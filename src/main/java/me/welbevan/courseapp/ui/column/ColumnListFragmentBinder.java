/*
 * Sets a ColumnListFragment's package-private presenter field directly, for code outside the
 * fragment that supplies it.
 */
package me.welbevan.courseapp.ui.column;

import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.presenter.CourseListContract;

public final class ColumnListFragmentBinder {
    public static void setPresenter(ColumnListFragment fragment, CourseListContract<ColumnListView, CourseListApi> presenter) {
        fragment.presenter = presenter;
    }
}
