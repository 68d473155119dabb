/*
 * Holds the local user's record: a unique ID, nickname, avatar URL and access token.
 */
package me.welbevan.courseapp.data.local.model;

import android.support.annotation.NonNull;

public class User {

    @NonNull
    private String userId; // 用户唯一ID

    /**
     * Nickname, avatar and token default to empty strings, not null. A User built with only
     * setUserId, as setUserAsLoggedOut does, therefore stores empty values for all three.
     */
    private String nickname = ""; // 昵称

    private String avatarUrl = ""; // 头像

    private String accessToken = ""; //请求头

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Starts with a comma right after the opening brace, lists nickname before userId, and
        // prints the access token in full.
        return "User{" +
                ", nickname='" + nickname + '\'' +
                ", userId='" + userId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
