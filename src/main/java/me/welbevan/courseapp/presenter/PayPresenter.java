/*
 * Declares the payment page presenter: load the page for a goods item, then start payment for an
 * order with a chosen pay type.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;
import me.welbevan.courseapp.ui.pay.PayView;

public interface PayPresenter<V extends PayView, I extends OrderInteractor> extends MvpPresenter<V, I> {
    /**
     * goodsType is boxed and forwarded unchanged to getPayPageInfo2.
     */
    void loadPayPage(long goodsId, Integer goodsType);
    void pay(String orderId, int payType);
}
