/*
 * Fills and clears the three view fields of a comment row holder. The constructor looks up each
 * child of the row view by id and casts it to its declared widget type, failing if one is absent.
 * unbind sets the fields back to null. ButterKnife.bind builds this binding in the holder's
 * constructor.
 */
package me.welbevan.courseapp.ui.detail.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class CommentAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.GalleryViewHolder holder;

  @UiThread
  public CommentAdapter$GalleryViewHolder_ViewBinding(CommentAdapter.GalleryViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    holder.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    holder.mTx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'mTx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.GalleryViewHolder holder = this.holder;
    if (holder == null) {
      // Once holder has been set to null, a second unbind lands here and throws, so each binding
      // can be cleared only once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mContent = null;
    holder.mNickName = null;
    holder.mTx = null;
  }
}
