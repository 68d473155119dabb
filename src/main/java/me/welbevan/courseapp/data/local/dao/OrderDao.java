package me.welbevan.courseapp.data.local.dao;

import b.a.d_2;

import me.welbevan.courseapp.data.local.model.Order;

/**
 * Order rows in the courseOrder table; queryOrder reads at most one.
 */
public interface OrderDao {

    void insertOrder(Order order);

    d_2<Order> queryOrder();
}
