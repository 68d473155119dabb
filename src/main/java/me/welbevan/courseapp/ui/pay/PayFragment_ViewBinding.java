/*
 * Fills PayFragment's view fields with views found by id in the inflated layout and connects the
 * pay text's click to onViewClicked. unbind clears all of them, so the fragment holds no views
 * once its view is destroyed. Every lookup is required: a layout that lacks one of these ids fails
 * at bind time, and the error names the quoted field.
 */
package me.welbevan.courseapp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class PayFragment_ViewBinding implements Unbinder {
    private PayFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View viewPayText;

    @UiThread
    public PayFragment_ViewBinding(final PayFragment target, View source) {
        this.target = target;

        View view;
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.mNewPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'mNewPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_text, "field 'mPayText' and method 'onViewClicked'");
        target.mPayText = Utils.castView(view, R.id.pay_text, "field 'mPayText'", TextView.class);
        viewPayText = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // does not send two pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mListView = null;
        target.mNewPrice = null;
        target.mPayText = null;
        target.mTitle = null;
        target.mToolbar = null;

        // Removing the listener stops the view from holding a reference back to the fragment.
        viewPayText.setOnClickListener(null);
        viewPayText = null;
    }
}
