/*
 * Holds the getPayPageInfo response: the pending order and a content list of PayWayInfo entries.
 * Both are returned as stored, so either may be null until set.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class PayPageInfo {

    private OrderInfo order;
    private List<PayWayInfo> content;

    public List<PayWayInfo> getContent() {
        return content;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setContent(List<PayWayInfo> content) {
        this.content = content;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "PayPageInfo{" +
                "order=" + order +
                ", content=" + content +
                '}';
    }
}
