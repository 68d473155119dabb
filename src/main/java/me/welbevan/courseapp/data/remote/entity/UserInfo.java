/*
 * Login response with token, user id, nickname and avatar url; it has getters only, so nothing
 * here changes the values received.
 */
package me.welbevan.courseapp.data.remote.entity;

/**
 * Response of login. token is the value sent back as X-Authorization.
 */
public class UserInfo {

    private String token;
    private String userId;
    private String nickname;
    private String avatarUrl;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
