/*
 * Wires IntroduceFragment's banner and indicator fields and both buttons. The constructor finds
 * each view by id, failing if one is missing. Both buttons call onViewClicked with the view that
 * was clicked. The button views are kept here so unbind can remove their listeners as well as
 * nulling the fields.
 */
package me.welbevan.courseapp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import me.welbevan.courseapp.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  private View btn1;

  private View btn2;

  @UiThread
  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.transIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_trans_layout, "field 'transIndicator'", TransIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
    btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBanner = null;
    target.transIndicator = null;

    // Removing the listeners stops them calling into the fragment once its view is gone.
    btn1.setOnClickListener(null);
    btn1 = null;
    btn2.setOnClickListener(null);
    btn2 = null;
  }
}
