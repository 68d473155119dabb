/*
 * Implements LoginApi by delegating to HttpApiSource through the BaseUserInteractor accessor; the
 * UserDbSource only reaches the superclass.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class LoginService extends BaseUserInteractor implements LoginApi {

    public LoginService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }


    @Override
    public Flowable<Result<UserInfo>> login2(String openId, String version, String nickName, String avatarUrl, String channel) {
        // The literal "wechat" is always placed first in the login call, so callers cannot choose
        // it; the other five strings pass through in their given order.
        return getHttpApiSource().login("wechat", openId, version, nickName, avatarUrl, channel);
    }
}
