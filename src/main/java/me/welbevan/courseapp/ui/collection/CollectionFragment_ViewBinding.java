/*
 * Connects CollectionFragment's four annotated fields to views in its inflated layout. The
 * constructor looks each one up by id, and unbind sets them back to null.
 */
package me.welbevan.courseapp.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.mArticleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'mArticleList'", RecyclerView.class);
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mCourseList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleList = null;
    target.mCourseList = null;
    target.mToolbar = null;
    target.playBtn = null;
  }
}
