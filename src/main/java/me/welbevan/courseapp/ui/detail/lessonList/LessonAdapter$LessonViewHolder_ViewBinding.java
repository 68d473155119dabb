/*
 * Butter Knife binding for a lesson row's view holder. The constructor finds six views in the row
 * by id and writes them into the holder's fields. unbind clears those fields, and it can run only
 * once. findRequiredViewAsType throws if a view is missing or has the wrong type, so the row
 * layout must contain all six ids with the listed widget types.
 */
package me.welbevan.courseapp.ui.detail.lessonList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class LessonAdapter$LessonViewHolder_ViewBinding implements Unbinder {
  private LessonAdapter.LessonViewHolder target;

  @UiThread
  public LessonAdapter$LessonViewHolder_ViewBinding(LessonAdapter.LessonViewHolder target,
      View source) {
    this.target = target;

    target.mLock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'mLock'", ImageView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTryListen = Utils.findRequiredViewAsType(source, R.id.try_listen, "field 'mTryListen'", Button.class);
    target.mLessonBtn = Utils.findRequiredViewAsType(source, R.id.lesson_btn, "field 'mLessonBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonAdapter.LessonViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the holder's fields are cleared.
    this.target = null;

    target.mLock = null;
    target.mTextNum = null;
    target.mTime = null;
    target.mTitle = null;
    target.mTryListen = null;
    target.mLessonBtn = null;
  }
}
