package me.welbevan.courseapp.data.local.service;

import b.a.Observable;

import me.welbevan.courseapp.data.local.model.Order;

/**
 * Reads and writes the local Order record.
 */
public interface OrderDbSource {
    Observable<Order> getOrderInfo();

    void insertOrderInfo(Order order);
}
