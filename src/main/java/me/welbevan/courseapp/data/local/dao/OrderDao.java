/*
 * Declares order storage: insert one order and observe a single stored order.
 */
package me.welbevan.courseapp.data.local.dao;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.local.model.Order;

public interface OrderDao {

    void insertOrder(Order order);

    Flowable<Order> queryOrder();
}
