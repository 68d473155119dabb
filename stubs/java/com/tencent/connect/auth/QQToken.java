// Stand-in for the QQ connect SDK (com.tencent.connect.auth): the token of a QQ user, as the app sets it.
package com.tencent.connect.auth;

public class QQToken {

    public QQToken(String appId) {
    }

    /**
     * Dropped; the SDK stores them.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }
}
