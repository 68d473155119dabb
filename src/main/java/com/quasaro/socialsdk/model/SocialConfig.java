/*
 * Serializable set of platform keys used by sign-in and sharing. WeChat uses appKey both as its
 * key and as its app id, and pairs it with appSecret in the token request.
 */
package com.quasaro.socialsdk.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Keys of the social platforms. The WeChat app id is the app key; SocialShareActivity gets it as extra "info".
 */
public class SocialConfig implements Serializable {

    private String appKey;
    private String appSecret;
    private String weiboKey;
    private String qqKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appKey;
    }

    /**
     * A fixed OAuth scope for WeChat sign-in that does not depend on any field.
     */
    public String getScope() {
        return "snsapi_userinfo";
    }

    public String getWeiboKey() {
        return weiboKey;
    }

    public void setWeiboKey(String weiboKey) {
        this.weiboKey = weiboKey;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    /**
     * Needs both appKey and appSecret to be non-null and non-empty. weiboKey and qqKey are not
     * checked, so a config holding only those two keys is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
    }
}
