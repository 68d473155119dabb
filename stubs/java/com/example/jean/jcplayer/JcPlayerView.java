// Stand-in for JcPlayer's JcPlayerView: only its listener interfaces are used.
package com.example.jean.jcplayer;

/**
 * Unlike the library's JcPlayerView, which is a LinearLayout holding the player controls, this
 * class is no view and plays nothing.
 */
public class JcPlayerView {

  public interface OnInvalidPathListener {
    void onPathError(JcAudio jcAudio);
  }

  public interface JcPlayerViewStatusListener {
    void onPausedStatus(JcStatus jcStatus);

    void onContinueAudioStatus(JcStatus jcStatus);

    void onPlayingStatus(JcStatus jcStatus);

    void onTimeChangedStatus(JcStatus jcStatus);

    void onCompletedAudioStatus(JcStatus jcStatus);

    void onPreparedAudioStatus(JcStatus jcStatus);
  }

  public interface JcPlayerViewServiceListener {
    void onPreparedAudio(String audioName, int duration);

    void onCompletedAudio();

    void onPaused();

    void onContinueAudio();

    void onPlaying();

    void onTimeChanged(long currentTime);

    void updateTitle(String title);
  }

  public interface OnAudioChangedListener {
    void onAudioChanged(String title, int duration);
  }
}
