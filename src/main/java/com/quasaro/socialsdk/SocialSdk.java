/*
 * Static entry point that holds one shared SocialConfig and forwards each call to SsoAuthorizer,
 * SsoHandler or ShareDispatcher. setCredentials must run before init, because init does nothing
 * while the app key or the secret is empty. The share methods take their key per call and never
 * read the shared config.
 */
package com.quasaro.socialsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quasaro.socialsdk.model.ShareContent;
import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.share.ShareDispatcher;
import com.quasaro.socialsdk.sso.SsoAuthorizer;
import com.quasaro.socialsdk.sso.SsoHandler;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialSdk {

    /**
     * Created eagerly and mutated in place by setCredentials, so later calls always see the latest
     * key and secret.
     */
    private static SocialConfig config = new SocialConfig();

    public static void init(Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so a config that was never given
        // credentials skips authorization and handler registration.
        if (TextUtils.isEmpty(config.getAppKey()) || TextUtils.isEmpty(config.getAppSecret())) {
            return;
        }
        SsoAuthorizer.authorize(context, config);
        SsoHandler.register(context, config);
    }

    /**
     * This result entry point also passes the context and the shared config, unlike onSsoResult,
     * which forwards only the raw result.
     */
    public static void onSsoActivityResult(Context context, int requestCode, int resultCode,
                                           Intent data) {
        SsoHandler.handleActivityResult(context, config, requestCode, resultCode, data);
    }

    public static void shareWeChat(Context context, String appKey, ShareContent scene) {
        ShareDispatcher.shareWeChat(context, appKey, scene);
    }

    public static void shareWeChatTimeline(Context context, String appKey, ShareContent scene) {
        ShareDispatcher.shareWeChatTimeline(context, appKey, scene);
    }

    public static void shareWeibo(Context context, String appKey, ShareContent scene) {
        ShareDispatcher.shareWeibo(context, appKey, "", scene);
    }

    public static void shareQq(Context context, String appKey, ShareContent scene) {
        ShareDispatcher.shareQq(context, appKey, scene);
    }

    public static void shareQzone(Context context, String appKey, ShareContent scene) {
        ShareDispatcher.shareQzone(context, appKey, scene);
    }

    public static void onSsoResult(int requestCode, int resultCode, Intent data) {
        SsoHandler.handleResult(requestCode, resultCode, data);
    }

    public static void onShareResult(int requestCode, int resultCode, Intent data) {
        ShareDispatcher.onShareResult(requestCode, resultCode, data);
    }

    public static void handleWeiboResponse(Intent data, IWeiboHandler.Response listener) {
        ShareDispatcher.handleWeiboResponse(data, listener);
    }

    public static void setCredentials(String appKey, String appSecret) {
        config.setAppKey(appKey);
        config.setAppSecret(appSecret);
    }

    public static boolean isReady() {
        // Readiness is decided by SocialConfig.isValid, not by the two emptiness checks that init
        // uses.
        return config.isValid();
    }

    public static void logout(Context context) {
        SsoHandler.logout(context);
    }
}
