/*
 * Fills PayResultFragment's buttons, icon and text fields with views found by id, and unbind sets
 * them back to null. Every lookup is required, so a missing id fails at bind time with the quoted
 * field name in the error.
 */
package me.welbevan.courseapp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class PayResultFragment_ViewBinding implements Unbinder {
    private PayResultFragment target;

    @UiThread
    public PayResultFragment_ViewBinding(PayResultFragment target, View source) {
        this.target = target;

        target.mButton1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'mButton1'", Button.class);
        target.mButton2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'mButton2'", Button.class);
        target.mPayIcon = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'mPayIcon'", ImageView.class);
        target.mPayResultText = Utils.findRequiredViewAsType(source, R.id.pay_result_text, "field 'mPayResultText'", TextView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton1 = null;
        target.mButton2 = null;
        target.mPayIcon = null;
        target.mPayResultText = null;
        target.mResultText = null;
    }
}
