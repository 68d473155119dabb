/*
 * Declares the login request, taking an open id, app version, nickname, avatar URL and channel,
 * and returning a Flowable of Result wrapping UserInfo.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface LoginApi extends UserModel {
    Flowable<Result<UserInfo>> login2(String openId, String version, String nickName, String avatarUrl, String channel);
}
