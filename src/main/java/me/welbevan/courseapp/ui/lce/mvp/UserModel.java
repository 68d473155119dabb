/*
 * Exposes the user as a Flowable stream and saves a user given as UserInfo.
 */
package me.welbevan.courseapp.ui.lce.mvp;

import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

public interface UserModel {
  io.reactivex.Flowable<User> getUser();
  void saveUser(UserInfo userInfo);
}
