package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import b.a.Observable;

import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

/**
 * Local user store. Both updateUserInfo overloads end in the same write; the UserInfo one maps
 * fields first.
 */
public interface UserDbSource {
    Observable<String> getAccessToken();

    Observable<User> getUserInfo();

    void setUserAsLoggedOut(String userId);

    void updateUserInfo(User user);

    void updateUserInfo(@NonNull UserInfo userInfo);
}
