/*
 * Gives both login fragments one callback, onLoginSuccess, for the presenter to call.
 */
package me.welbevan.courseapp.ui.login;

import me.welbevan.courseapp.ui.lce.mvp.MvpView;

public interface LoginView extends MvpView {
    void onLoginSuccess();
}
