/*
 * Reads the stored order from the order DAO as a stream, and writes one order through the same
 * DAO.
 */
package me.welbevan.courseapp.data.local.service;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.model.Order;

public class OrderDbSourceImpl implements OrderDbSource {

    private final AppDatabase mAppDatabase;

    public OrderDbSourceImpl(AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    @Override
    public Flowable<Order> getOrderInfo() {
        return mAppDatabase.getOrderDao().queryOrder();
    }

    @Override
    public void insertOrderInfo(Order order) {
        // fromCallable defers the insert until subscribe, and subscribeOn runs it on an io thread.
        // The method therefore returns before the order is stored.
        Flowable.fromCallable(() -> {
            mAppDatabase.getOrderDao().insertOrder(order);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
