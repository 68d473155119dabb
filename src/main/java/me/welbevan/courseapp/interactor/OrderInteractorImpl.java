/*
 * Forwards pay page and prepay requests to the HTTP source and writes orders to an OrderDbSource;
 * the user methods come from BaseUserInteractor.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.PayInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class OrderInteractorImpl extends BaseUserInteractor implements OrderInteractor {

    /**
     * Set once in the constructor and used only by saveOrder; it is the only local store this
     * class writes to.
     */
    private OrderDbSource orderDbSource;

    public OrderInteractorImpl(OrderDbSource orderDbSource, UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
        this.orderDbSource = orderDbSource;
    }

    @Override
    public io.reactivex.Flowable<Result<PayPageInfo>> getPayPageInfo2(Long goodsId, Integer goodsType) {
        // The HTTP stream is returned unchanged, and goodsId and goodsType are passed through as
        // boxed values exactly as received.
        return getHttpApiSource().getPayPageInfo(goodsId, goodsType);
    }

    @Override
    public io.reactivex.Flowable<Result<PayInfo>> prePay2(String orderId, int type) {
        return getHttpApiSource().prePay(orderId, type);
    }

    @Override
    public void saveOrder(Order order) {
        // Delegates to insertOrderInfo; PayResultInteractorImpl.getOrder reads orders back through
        // OrderDbSource.getOrderInfo.
        orderDbSource.insertOrderInfo(order);
    }
}
