/*
 * The pay screen's view contract: page data arrives through setData, and a pay attempt ends in
 * launchWxPay or showPayError.
 */
package me.welbevan.courseapp.ui.pay;

import me.welbevan.courseapp.data.remote.entity.PayInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface PayView extends LceView<PayPageInfo> {

    void showLoading();

    void launchWxPay(PayInfo data);

    void showPayError();

}
