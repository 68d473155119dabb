/*
 * Binds the layout's jcplayer view into the fragment's mJcplayer field. unbind nulls both the
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package me.welbevan.courseapp.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;

public class AudioPlaybackFragment_ViewBinding implements Unbinder {
  private AudioPlaybackFragment target;

  @UiThread
  public AudioPlaybackFragment_ViewBinding(AudioPlaybackFragment target, View source) {
    this.target = target;

    // The view must exist in the layout as a PlayerView. Otherwise the lookup fails here, during
    // binding.
    target.mJcplayer = Utils.findRequiredViewAsType(source, R.id.jcplayer, "field 'mJcplayer'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlaybackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJcplayer = null;
  }
}
