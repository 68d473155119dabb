/*
 * Binds the fragment's collapsing toolbar, content text, header image and toolbar fields from the
 * inflated view by id and type, and nulls all four on unbind. target is cleared first, so a second
 * unbind throws IllegalStateException. This matters because onDestroyView calls unbind on each
 * view teardown.
 */
package me.welbevan.courseapp.ui.artical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.widget.MyCollapsingToolbarLayout;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
  private ArticleDetailFragment target;

  @UiThread
  public ArticleDetailFragment_ViewBinding(ArticleDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, so a layout
    // mismatch surfaces when the view is created.
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", MyCollapsingToolbarLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbar = null;
    target.mContent = null;
    target.mImage = null;
    target.mToolbar = null;
  }
}
