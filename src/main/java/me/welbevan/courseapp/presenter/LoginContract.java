/*
 * Declares a single login call taking five strings, for presenters tied to a LoginView and a
 * LoginApi interactor.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.ui.login.LoginView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface LoginContract<V extends LoginView, I extends LoginApi> extends MvpPresenter<V, I> {
    void login(String openId, String version, String nickName, String avatarUrl, String channel);
}
