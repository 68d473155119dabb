/*
 * Contract for the local user record: streams for the access token and the user, and writes that
 * store a User, a remote UserInfo, or a logged-out user given by ID.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

public interface UserDbSource {
    Flowable<String> getAccessToken();

    Flowable<User> getUserInfo();

    void setUserAsLoggedOut(String userId);

    void updateUserInfo(User user);

    void updateUserInfo(@NonNull UserInfo userInfo);
}
