/*
 * Butter Knife binding for the lesson list fragment. The constructor finds the RecyclerView by id
 * and assigns it to mListCourse, throwing if the view is absent or not a RecyclerView. unbind
 * nulls that field and works only once, because a second call throws.
 */
package me.welbevan.courseapp.ui.detail.lessonList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class LessonListFragment_ViewBinding implements Unbinder {
  private LessonListFragment target;

  @UiThread
  public LessonListFragment_ViewBinding(LessonListFragment target, View source) {
    this.target = target;

    target.mListCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'mListCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListCourse = null;
  }
}
