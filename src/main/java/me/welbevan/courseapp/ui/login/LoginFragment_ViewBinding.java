/*
 * Fills and clears LoginFragment's image, button and two text fields, and routes button clicks to
 * onViewClicked. Each view is found by id in the root and cast to its type, failing if it is
 * missing. unbind nulls the fields, removes the click listener and throws if run a second time.
 */
package me.welbevan.courseapp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButton;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    View view;
    // The login button is looked up once and used both as the mLoginBtn field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginButton = view;
    // Ignores clicks that arrive while an earlier one is still pending, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImage = null;
    target.mLoginBtn = null;
    target.mTv1 = null;
    target.mTv2 = null;

    // Detaching the listener keeps it from reaching the fragment after the view is gone.
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
