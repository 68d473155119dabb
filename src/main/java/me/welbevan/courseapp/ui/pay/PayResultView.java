/*
 * An LCE view of PayResult, so the presenter delivers the verification outcome through setData.
 */
package me.welbevan.courseapp.ui.pay;

import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface PayResultView extends LceView<PayResult> {

}
