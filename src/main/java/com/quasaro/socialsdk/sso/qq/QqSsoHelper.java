package com.quasaro.socialsdk.sso.qq;

import android.app.Activity;
import android.content.Context;

import com.tencent.c.b_2;
import com.tencent.c.c_2;
import com.tencent.connect.a_2;
import com.tencent.connect.b.e_2;
import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.sso.SsoHandler;

public class QqSsoHelper {

    /**
     * Cached for the whole process. The first appId and context passed to getTencent are kept, and
     * later differing values are ignored.
     */
    private static c_2 tencent;

    public static c_2 getTencent(Context ctx, String appId) {
        if (tencent == null) {
            tencent = c_2.a(appId, ctx);
        }
        return tencent;
    }

    private static e_2 buildParams(String appId, SocialToken token) {
        e_2 params = new e_2(appId);
        params.a(token.getToken(), "3600");
        params.a(token.getOpenId());
        return params;
    }

    public static void fetchUserInfo(Context ctx, String appId, SocialToken token, b_2 listener) {
        getTencent(ctx, appId);
        // When not authorized, nothing is requested and the listener gets no callback.
        if (SsoHandler.isAuthorized(ctx)) {
            new a_2(ctx, buildParams(appId, token)).a(listener);
        }
    }

    public static void login(final Context ctx, String appId, String scope, final b_2 listener) {
        c_2 tencent = getTencent(ctx, appId);
        // ctx must be an Activity here. When already authorized, the listener is not called.
        if (!SsoHandler.isAuthorized(ctx)) {
            tencent.a((Activity) ctx, scope, listener);
        }
    }

}
