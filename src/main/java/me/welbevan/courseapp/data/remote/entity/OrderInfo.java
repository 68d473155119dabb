/*
 * Describes the order on the payment page, as PayPageInfo.getOrder returns it from getPayPageInfo.
 * orderId is a String, the form that prePay and getPayResult take. goodsId is a long, matching the
 * Long goodsId query of getPayPageInfo.
 */
package me.welbevan.courseapp.data.remote.entity;

public class OrderInfo {

    private String orderId;
    private long goodsId;
    private String goodsName;
    private String goodsIconUrl;
    /**
     * goodsPrice is a double kept as received, and nothing here formats or rounds it.
     */
    private double goodsPrice;
    private int goodsType;

    public String getGoodsIconUrl() {
        return goodsIconUrl;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setGoodsIconUrl(String goodsIconUrl) {
        this.goodsIconUrl = goodsIconUrl;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsIconUrl='" + goodsIconUrl + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsType=" + goodsType +
                '}';
    }
}
