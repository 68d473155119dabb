/*
 * Token data for one user: open id, access token, refresh token and an absolute expiry time in
 * epoch milliseconds.
 */
package com.quasaro.socialsdk.model;

public class SocialToken {

    private String openId;
    private String token;
    private String refreshToken;
    private long expiresTime;

    public SocialToken() {
    }

    public SocialToken(String openId, String token, String refreshToken, long expiresIn) {
        this.openId = openId;
        this.token = token;
        this.refreshToken = refreshToken;
        // expiresIn is a duration in seconds turned into a deadline. For example, 7200 becomes the
        // current time plus 7,200,000 ms.
        this.expiresTime = System.currentTimeMillis() + expiresIn * 1000;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Takes an absolute epoch-millisecond time, not a duration in seconds as the constructor does.
     */
    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    @Override
    public String toString() {
        return "SocialToken# openId=" + openId +
                ", token=" + token +
                ", refreshToken=" + refreshToken +
                ", expiresTime=" + expiresTime;
    }
}
