/*
 * Persists a SocialToken in a private preferences file and answers whether it is still valid.
 * register prepares the WeChat API, and activity results are forwarded to the QQ SDK.
 */
package com.quasaro.socialsdk.sso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quasaro.socialsdk.WeChatApiHolder;
import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.model.SocialToken;
import com.tencent.tauth.Tencent;

/**
 * Keeps the authorization (the SocialToken) in preferences until logout.
 */
public class SsoHandler {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("social_sdk_token", Context.MODE_PRIVATE);
    }

    public static void register(Context context, SocialConfig config) {
        WeChatApiHolder.initApi(context, config.getAppId());
    }

    public static void saveToken(Context context, SocialToken token) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new values at once.
        prefs(context).edit()
                .putString("openId", token.getOpenId())
                .putString("token", token.getToken())
                .putString("refreshToken", token.getRefreshToken())
                .putLong("expiresTime", token.getExpiresTime())
                .apply();
    }

    public static boolean isAuthorized(Context context) {
        SharedPreferences sp = prefs(context);
        // expiresTime must be an absolute time in epoch milliseconds, and a missing value reads as
        // 0 and fails. E.g. with expiresTime 5000, the check passes at 4999 but not at 5000.
        return sp.getString("token", null) != null && System.currentTimeMillis() < sp.getLong("expiresTime", 0);
    }

    public static void logout(Context context) {
        // Removes every key in the file, not only the token keys.
        prefs(context).edit().clear().apply();
    }

    public static void handleActivityResult(Context context, SocialConfig config, int requestCode, int resultCode,
                                            Intent data) {
        // context and config are not used; only the request code, result code and data are
        // forwarded.
        handleResult(requestCode, resultCode, data);
    }

    /**
     * QQ sign-in answers come back as activity results; they go to the listener given to the login call.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }
}
