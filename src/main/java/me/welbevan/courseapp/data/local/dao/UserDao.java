/*
 * Declares user storage: observe the stored user or just its access token, and insert a user.
 */
package me.welbevan.courseapp.data.local.dao;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.local.model.User;

public interface UserDao {

    Flowable<User> loadUser();

    Flowable<String> getAccessToken();

    void insertUser(User user);
}
