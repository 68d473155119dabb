/*
 * Holds the seven WeChat pay fields sent by the server, with getters only; timestamp stays a
 * String as received.
 */
package me.welbevan.courseapp.data.remote.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters from prePay, copied into a PayReq.
 */
public class WXPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named pack, and this annotation maps the JSON key
     * package to it.
     */
    @SerializedName("package")
    private String pack;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPack() {
        return pack;
    }

    public String getSign() {
        return sign;
    }
}
