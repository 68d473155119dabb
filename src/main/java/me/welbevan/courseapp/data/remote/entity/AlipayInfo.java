/*
 * Carries the order and merchant values of one payment, reached through PayInfo.getAlipayInfo in
 * the prePay response. All ten values are Strings, and the getters and setters pass them through
 * unchanged.
 */
package me.welbevan.courseapp.data.remote.entity;

/**
 * A plain holder with no validation; even the amount in totle_fee stays a String and is never
 * parsed here.
 */
public class AlipayInfo {

    /**
     * Field names keep their underscores and spelling as they stand; with a converter that maps
     * JSON keys by field name, renaming one would stop it from being filled.
     */
    private String out_trade_no;
    private String subject;
    private String body;
    private String totle_fee;
    private String notify_url;
    private String lt_p_pay;
    private String return_url;
    private String partner;
    private String seller;
    private String rsaPrivate;

    public String getBody() {
        return body;
    }

    public String getLt_p_pay() {
        return lt_p_pay;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPartner() {
        return partner;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getRsaPrivate() {
        return rsaPrivate;
    }

    public String getSeller() {
        return seller;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotle_fee() {
        return totle_fee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setLt_p_pay(String lt_p_pay) {
        this.lt_p_pay = lt_p_pay;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public void setRsaPrivate(String rsaPrivate) {
        this.rsaPrivate = rsaPrivate;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotle_fee(String totle_fee) {
        this.totle_fee = totle_fee;
    }

    /**
     * Lists all ten fields in declaration order.
     */
    @Override
    public String toString() {
        return "AlipayInfo{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", totle_fee='" + totle_fee + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", lt_p_pay='" + lt_p_pay + '\'' +
                ", return_url='" + return_url + '\'' +
                ", partner='" + partner + '\'' +
                ", seller='" + seller + '\'' +
                ", rsaPrivate='" + rsaPrivate + '\'' +
                '}';
    }
}
