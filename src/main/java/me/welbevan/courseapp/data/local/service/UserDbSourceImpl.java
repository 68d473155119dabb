/*
 * Keeps the local user in the app database. Reads pass through to the user DAO. Every write ends
 * in updateUserInfo(User), which inserts the row on the io scheduler and returns at once. Logging
 * out is a write as well: it stores a fresh User with only the ID set, so token, nickname and
 * avatar are written as empty strings.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

public class UserDbSourceImpl implements UserDbSource {

    private final AppDatabase mAppDatabase;

    public UserDbSourceImpl(final AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    @Override
    public Flowable<String> getAccessToken() {
        return mAppDatabase.getUserDao().getAccessToken();
    }

    @Override
    public Flowable<User> getUserInfo() {
        return mAppDatabase.getUserDao().loadUser();
    }

    @Override
    public void setUserAsLoggedOut(String userId) {
        User user = new User();
        user.setUserId(userId);
        updateUserInfo(user);
    }

    @Override
    public void updateUserInfo(User user) {
        Flowable.fromCallable(() -> {
            mAppDatabase.getUserDao().insertUser(user);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void updateUserInfo(@NonNull UserInfo userInfo) {
        User user = new User();
        // The remote token becomes the accessToken that getAccessToken later streams from the DAO.
        user.setAccessToken(userInfo.getToken());
        user.setUserId(userInfo.getUserId());
        user.setAvatarUrl(userInfo.getAvatarUrl());
        user.setNickname(userInfo.getNickname());
        updateUserInfo(user);
    }

}
