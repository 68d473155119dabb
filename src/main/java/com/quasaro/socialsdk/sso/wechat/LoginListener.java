/*
 * Callbacks for the WeChat login flow: auth code, token, user profile, cancellation and errors.
 */
package com.quasaro.socialsdk.sso.wechat;

import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.model.SocialUser;

public interface LoginListener {

    void onError(Exception e);

    void onCode(String code);

    void onToken(SocialToken token);

    void onUserInfo(SocialUser user);

    void onCancel();

}
