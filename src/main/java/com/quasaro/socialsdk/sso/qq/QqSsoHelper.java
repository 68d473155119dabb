/*
 * Wraps the QQ SDK for login and user-info lookup around one shared Tencent instance that is
 * created on first use. Both public flows first make sure that instance exists. They then act only
 * according to SsoHandler's authorized state: login runs when not authorized, and the user-info
 * lookup runs when authorized.
 */
package com.quasaro.socialsdk.sso.qq;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.sso.SsoHandler;

public class QqSsoHelper {

    private static Tencent tencent;

    public static Tencent getTencent(Context ctx, String appId) {
        // The instance is created on the first call and reused afterwards, so the appId and ctx of
        // later calls are ignored and the first appId wins.
        if (tencent == null) {
            tencent = Tencent.createInstance(appId, ctx);
        }
        return tencent;
    }

    private static QQToken buildToken(String appId, SocialToken token) {
        QQToken qqToken = new QQToken(appId);
        qqToken.setAccessToken(token.getToken(), "3600");
        qqToken.setOpenId(token.getOpenId());
        return qqToken;
    }

    public static void fetchUserInfo(Context ctx, String appId, SocialToken token, IUiListener listener) {
        // The result is unused; this call only ensures the shared instance exists.
        getTencent(ctx, appId);
        if (SsoHandler.isAuthorized(ctx)) {
            new UserInfo(ctx, buildToken(appId, token)).getUserInfo(listener);
        }
    }

    public static void login(final Context ctx, String appId, String scope, final IUiListener listener) {
        Tencent tencent = getTencent(ctx, appId);
        if (!SsoHandler.isAuthorized(ctx)) {
            // The cast requires ctx to be an Activity; any other Context throws
            // ClassCastException.
            tencent.login((Activity) ctx, scope, listener);
        }
    }

}
