/*
 * Defines the payment page operations: fetching page info for a goods item, requesting prepayment
 * data for an order and storing an order locally, plus UserModel's user methods.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.remote.entity.PayInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface OrderInteractor extends UserModel {
    io.reactivex.Flowable<Result<PayPageInfo>> getPayPageInfo2(Long goodsId, Integer goodsType);

    io.reactivex.Flowable<Result<PayInfo>> prePay2(String orderId, int type);

    void saveOrder(Order order);
}
