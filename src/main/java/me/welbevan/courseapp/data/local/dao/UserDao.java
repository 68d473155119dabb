package me.welbevan.courseapp.data.local.dao;

import b.a.d_2;

import me.welbevan.courseapp.data.local.model.User;

/**
 * User storage; loadUser and getAccessToken each read at most one row.
 */
public interface UserDao {

    d_2<User> loadUser();

    d_2<String> getAccessToken();

    void insertUser(User user);
}
