// Stand-in for JcPlayer's JcStatus: a snapshot of the player (audio, duration and position in ms, state).
package com.example.jean.jcplayer;

public class JcStatus {
  private final JcAudio jcAudio;
  private final long duration;
  private final long currentPosition;
  private final PlayState playState;

  public JcStatus(JcAudio jcAudio, long duration, long currentPosition, PlayState playState) {
    this.jcAudio = jcAudio;
    this.duration = duration;
    this.currentPosition = currentPosition;
    this.playState = playState;
  }

  public JcAudio getJcAudio() {
    return jcAudio;
  }

  public long getDuration() {
    return duration;
  }

  public long getCurrentPosition() {
    return currentPosition;
  }

  public PlayState getPlayState() {
    return playState;
  }

  public enum PlayState {
    PLAY, PAUSE, STOP, UNINTIALIZED
  }
}
