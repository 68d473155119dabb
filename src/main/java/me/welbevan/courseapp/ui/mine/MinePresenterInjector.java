/*
 * Hands a MinePresenter to a MineFragment by writing straight into its package-private presenter
 * field.
 */
package me.welbevan.courseapp.ui.mine;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.presenter.MinePresenter;

public final class MinePresenterInjector {

    public static void inject(MineFragment target, MinePresenter<MineView, MyCourseInteractor> presenter) {
        target.presenter = presenter;
    }
}
