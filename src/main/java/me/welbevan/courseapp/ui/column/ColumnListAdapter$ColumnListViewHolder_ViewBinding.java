/*
 * Fills the eight view fields of one course row holder by looking each up by id in the row view.
 * ButterKnife.bind in the holder's constructor runs this once per holder, and unbind sets every
 * field back to null.
 */
package me.welbevan.courseapp.ui.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class ColumnListAdapter$ColumnListViewHolder_ViewBinding implements Unbinder {
  private ColumnListAdapter.ColumnListViewHolder target;

  /**
   * Each lookup throws if its id is missing from colunm_item or the view there is of another type.
   * The quoted field name appears in that error, so a layout change that drops or retypes one of
   * these views fails when the holder is created, not later when the row binds.
   */
  @UiThread
  public ColumnListAdapter$ColumnListViewHolder_ViewBinding(ColumnListAdapter.ColumnListViewHolder target, View source) {
    this.target = target;

    target.mAuditionBtn = Utils.findRequiredViewAsType(source, R.id.audition_btn, "field 'mAuditionBtn'", Button.class);
    target.mColumnAuthor = Utils.findRequiredViewAsType(source, R.id.column_author, "field 'mColumnAuthor'", TextView.class);
    target.mColumnBuyNum = Utils.findRequiredViewAsType(source, R.id.column_buy_num, "field 'mColumnBuyNum'", TextView.class);
    target.mColumnImage = Utils.findRequiredViewAsType(source, R.id.column_image, "field 'mColumnImage'", ImageView.class);
    target.mColumnNum = Utils.findRequiredViewAsType(source, R.id.column_num, "field 'mColumnNum'", TextView.class);
    target.mColumnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'mColumnTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mQualityBuyBtn = Utils.findRequiredViewAsType(source, R.id.quality_buy_btn, "field 'mQualityBuyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnListAdapter.ColumnListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws IllegalStateException rather than
    // clearing a holder twice.
    this.target = null;

    target.mAuditionBtn = null;
    target.mColumnAuthor = null;
    target.mColumnBuyNum = null;
    target.mColumnImage = null;
    target.mColumnNum = null;
    target.mColumnTitle = null;
    target.mPrice = null;
    target.mQualityBuyBtn = null;
  }
}
