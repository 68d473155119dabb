/*
 * Holds one stored order, with its order ID, pay type and a primary key.
 */
package me.welbevan.courseapp.data.local.model;

import android.support.annotation.NonNull;

public class Order {

    /**
     * Starts at 1 on every new instance, so any Order written without calling setPrimaryKey
     * carries key 1.
     */
    private int primaryKey = 1;

    private String orderId; // 订单ID

    private int payType; //支付类型

    @NonNull
    public String getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String toString() {
        // The output leaves out primaryKey.
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", payType=" + payType +
                '}';
    }
}
