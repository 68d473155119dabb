/*
 * Runs WeChat sign-in as a chain of LoginListener callbacks, where each step builds the next
 * request URL from the configured API base. The token is saved before the user info is requested.
 * The final user, a cancel or an error is posted with scene SCENE_WECHAT.
 */
package com.quasaro.socialsdk.sso;

import android.content.Context;

import com.quasaro.socialsdk.callback.AuthResult;
import com.quasaro.socialsdk.callback.CallbackHolder;
import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.model.SocialUser;
import com.quasaro.socialsdk.sso.wechat.LoginListener;
import com.quasaro.socialsdk.sso.wechat.WxAuthHelper;

/**
 * WeChat sign-in: code -> access token -> user info, then AuthResult on CallbackHolder
 * (1 with the user, 2 cancelled, 3 with the error).
 */
public class SsoAuthorizer implements LoginListener {

    private static final int SCENE_WECHAT = 2;

    private final Context context;
    private final SocialConfig config;

    private SsoAuthorizer(Context context, SocialConfig config) {
        this.context = context;
        this.config = config;
    }

    public static void authorize(Context context, SocialConfig config) {
        // Passes the application context so that the listener kept for later callbacks does not
        // hold the calling activity.
        WxAuthHelper.requestAuth(context, new SsoAuthorizer(context.getApplicationContext(), config), config);
    }

    /**
     * The WeChat OAuth base, from the system property socialsdk.wechat_api.
     */
    private static String wechatApi() {
        // The base must end with a slash, because paths such as sns/userinfo are appended to it
        // directly.
        return System.getProperty("socialsdk.wechat_api", "https://api.weixin.qq.com/");
    }

    @Override
    public void onCode(String code) {
        // Leaves %s where the code goes and passes the code alongside it; appid is the config's
        // appKey.
        WxAuthHelper.fetchAccessToken(code, wechatApi() + "sns/oauth2/access_token?appid=" + config.getAppId()
                + "&secret=" + config.getAppSecret() + "&code=%s&grant_type=authorization_code");
    }

    @Override
    public void onToken(SocialToken token) {
        // Because the token is saved before the user-info request, isAuthorized can already be
        // true even if that request then fails.
        SsoHandler.saveToken(context, token);
        WxAuthHelper.fetchUserInfo(context, wechatApi() + "sns/userinfo?access_token=%s&openid=%s", token);
    }

    @Override
    public void onUserInfo(SocialUser user) {
        CallbackHolder.getInstance().post(new AuthResult(1, SCENE_WECHAT, user));
    }

    @Override
    public void onCancel() {
        CallbackHolder.getInstance().post(new AuthResult(2, SCENE_WECHAT));
    }

    @Override
    public void onError(Exception e) {
        CallbackHolder.getInstance().post(new AuthResult(3, SCENE_WECHAT, e));
    }
}
