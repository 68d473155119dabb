/*
 * Connects a MyCourseAdapter.GalleryViewHolder to the image and title views of one row. A missing
 * or mistyped view fails with an exception that names the field. unbind nulls both fields and
 * throws if called a second time.
 */
package me.welbevan.courseapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class MyCourseAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.GalleryViewHolder target;

  @UiThread
  public MyCourseAdapter$GalleryViewHolder_ViewBinding(MyCourseAdapter.GalleryViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.GalleryViewHolder target = this.target;
    // Once target is null, the binding counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
  }
}
