/*
 * Wires MineFragment to the views of its layout. Three views, the about-us row, the advice row and
 * button_1, get debounced click listeners that forward to onViewClicked. Six more views are looked
 * up and cast into the fragment's fields. The three clickable views are also kept here so unbind
 * can remove their listeners. unbind nulls every field, detaches the listeners and can run only
 * once.
 */
package me.welbevan.courseapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These three references exist only so unbind can remove the click listeners it installed.
   */
  private View aboutUsView;
  private View adviceView;
  private View buttonView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'mAboutUsLayout' and method 'onViewClicked'");
    target.mAboutUsLayout = view;
    aboutUsView = view;
    // DebouncingOnClickListener blocks further clicks until a re-enable post runs on the main
    // thread, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_layout, "field 'mAdviceLayout' and method 'onViewClicked'");
    target.mAdviceLayout = view;
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_1, "field 'mButton' and method 'onViewClicked'");
    // castView checks that the view found for button_1 is a Button before assigning it.
    target.mButton = Utils.castView(view, R.id.button_1, "field 'mButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mMyCourseList = Utils.findRequiredViewAsType(source, R.id.my_course_list, "field 'mMyCourseList'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'mTx'", ImageView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutUsLayout = null;
    target.mAdviceLayout = null;
    target.mButton = null;
    target.mImage = null;
    target.mMyCourseList = null;
    target.mNickName = null;
    target.mTv = null;
    target.mTx = null;
    target.mUserId = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
