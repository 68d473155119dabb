/*
 * Describes a payment method by its way code, logo, default flag and model name, using only
 * getters and setters with no checks on any value.
 */
package me.welbevan.courseapp.data.remote.entity;

public class Payment {

    /**
     * Like isDefault, an int whose meaning this class does not define.
     */
    private int way;
    private String logo;
    private int isDefault;
    private String paymentModelName;

    public int getIsDefault() {
        return isDefault;
    }

    public String getLogo() {
        return logo;
    }

    public String getPaymentModelName() {
        return paymentModelName;
    }

    public int getWay() {
        return way;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPaymentModelName(String paymentModelName) {
        this.paymentModelName = paymentModelName;
    }

    public void setWay(int way) {
        this.way = way;
    }

}
