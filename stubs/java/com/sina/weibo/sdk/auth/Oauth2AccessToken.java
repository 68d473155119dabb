// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): a Weibo OAuth access token.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
