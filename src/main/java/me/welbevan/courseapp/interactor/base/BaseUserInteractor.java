/*
 * Shared base for the interactors: it holds an HTTP source and a user database source, exposes the
 * HTTP source to subclasses, and implements UserModel's user save and load by delegating to the
 * database source.
 */
package me.welbevan.courseapp.interactor.base;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public class BaseUserInteractor implements UserModel {
    private final HttpApiSource httpApiSource;
    /**
     * Private with no getter, so subclasses reach user data only through saveUser and getUser.
     */
    private final UserDbSource userDbSource;

    public BaseUserInteractor(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        this.userDbSource = userDbSource;
        this.httpApiSource = httpApiSource;
    }

    public HttpApiSource getHttpApiSource() {
        return httpApiSource;
    }

    @Override
    public void saveUser(@NonNull UserInfo userInfo) {
        userDbSource.updateUserInfo(userInfo);
    }

    @Override
    public Flowable<User> getUser() {
        return userDbSource.getUserInfo();
    }
}
