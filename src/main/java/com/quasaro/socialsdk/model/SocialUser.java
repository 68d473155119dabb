/*
 * A user's profile fields together with the SocialToken that came with them. The constructors fill
 * the fields at once, and the setters fill them one at a time.
 */
package com.quasaro.socialsdk.model;

public class SocialUser {

    private int type;
    private String name;
    private String avatar;
    private int gender;
    private String desc;
    private SocialToken token;
    /**
     * openId is stored here separately from the one inside token. There is no setter for it, so
     * only a constructor sets it.
     */
    private String openId;

    public SocialUser() {
    }

    /**
     * Same as the other constructor except that desc is left null.
     */
    public SocialUser(String openId, int type, String name, String avatar, int gender, SocialToken token) {
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.token = token;
        this.openId = openId;
    }

    public SocialUser(String openId, int type, String name, String avatar, int gender, String desc, SocialToken token) {
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.desc = desc;
        this.token = token;
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToken(SocialToken token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getDesc() {
        return desc;
    }

    public SocialToken getToken() {
        return token;
    }

    /**
     * True only when the token string is non-null and the current time is before the stored
     * expiry. A SocialToken must be set first, or getToken() is null here. For example, a token
     * built with expiresIn 3600 stays valid for one hour.
     */
    public boolean isTokenValid() {
        return getToken().getToken() != null && System.currentTimeMillis() < getToken().getExpiresTime();
    }

    @Override
    public String toString() {
        return "SocialUser{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", desc='" + desc + '\'' +
                ", token=" + token +
                ", openId='" + openId + '\'' +
                '}';
    }
}
