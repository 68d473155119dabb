/*
 * Finds the toolbar and play button in the inflated view and assigns them to the fragment;
 * ButterKnife.bind in onCreateView returns an instance of this class as its Unbinder. Each lookup
 * throws if the id is missing or the view has the wrong type, and unbind clears both fields and
 * throws if it is called a second time.
 */
package me.welbevan.courseapp.ui.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class ColumnListFragment_ViewBinding implements Unbinder {
  private ColumnListFragment target;

  @UiThread
  public ColumnListFragment_ViewBinding(ColumnListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.playBtn = null;
  }
}
