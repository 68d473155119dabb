/*
 * Fills and clears RecommendFragment's three bound views: the purchase text, the course image and
 * the comment list. The constructor looks up each one by id in the inflated root and casts it,
 * failing if any is missing. unbind is called from onDestroyView. It sets the views back to null
 * and throws if called twice.
 */
package me.welbevan.courseapp.ui.detail.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mBuyKnown = Utils.findRequiredViewAsType(source, R.id.buy_known, "field 'mBuyKnown'", TextView.class);
    target.mCourseIntro = Utils.findRequiredViewAsType(source, R.id.course_intro, "field 'mCourseIntro'", ImageView.class);
    target.mListComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'mListComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mBuyKnown = null;
    target.mCourseIntro = null;
    target.mListComment = null;
  }
}
