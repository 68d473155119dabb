/*
 * Connects a QualityAdapter.GalleryViewHolder to the views of one inflated row. The constructor
 * finds eight views by id and assigns each to the matching holder field. A missing id or a view of
 * the wrong class fails with an exception whose message includes the quoted field description.
 * unbind nulls those fields again and can be called only once.
 */
package me.welbevan.courseapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class QualityAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value marks the binding as already cleared.
   */
  private QualityAdapter.GalleryViewHolder target;

  @UiThread
  public QualityAdapter$GalleryViewHolder_ViewBinding(QualityAdapter.GalleryViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only labels the field in the error message raised when the lookup fails.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'mIdentity'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mQualityBuyNumber = Utils.findRequiredViewAsType(source, R.id.quality_buy_number, "field 'mQualityBuyNumber'", TextView.class);
    target.mQualityBuyBtn = Utils.findRequiredViewAsType(source, R.id.quality_buy_btn, "field 'mQualityBuyBtn'", Button.class);
    target.mTryListen = Utils.findRequiredViewAsType(source, R.id.try_listen, "field 'mTryListen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityAdapter.GalleryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mImage = null;
    target.mAuthor = null;
    target.mIdentity = null;
    target.mPrice = null;
    target.mTitle = null;
    target.mQualityBuyNumber = null;
    target.mQualityBuyBtn = null;
    target.mTryListen = null;
  }
}
