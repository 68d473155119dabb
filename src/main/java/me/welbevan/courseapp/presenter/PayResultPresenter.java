/*
 * Declares the payment result presenter, whose one call checks the saved order's payment status
 * with the server and shows it.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;
import me.welbevan.courseapp.ui.pay.PayResultView;

public interface PayResultPresenter<V extends PayResultView, I extends PayResultInteractor> extends
        MvpPresenter<V, I> {
    void verifyPayResult();
}
