/*
 * Contract for streaming the stored order and writing one order.
 */
package me.welbevan.courseapp.data.local.service;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.local.model.Order;

public interface OrderDbSource {
    Flowable<Order> getOrderInfo();

    void insertOrderInfo(Order order);
}
