// Stand-in for JcPlayer's JcAudioPlayer (the fork's public 4-argument form): plays a playlist on
// android.media.MediaPlayer and reports to the listeners the app gives it.
package com.example.jean.jcplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException;

import java.io.IOException;
import java.util.List;

public class JcAudioPlayer {
  private static JcAudioPlayer instance;
  // Playback is shared, as the library keeps it in its service: a player made later (the dialog
  // opened again) sees and drives what is playing, and the newest player gets the callbacks.
  private static MediaPlayer mediaPlayer;
  private static Handler handler;
  private static JcAudio currentAudio;
  private static JcStatus.PlayState playState = JcStatus.PlayState.UNINTIALIZED;
  private static int duration;

  private final List<JcAudio> playlist;
  private final JcPlayerView.JcPlayerViewServiceListener listener;
  private final JcPlayerView.OnAudioChangedListener audioChangedListener;
  private JcPlayerView.OnInvalidPathListener invalidPathListener;
  private JcPlayerView.JcPlayerViewStatusListener statusListener;

  private static final Runnable ticker = new Runnable() {
    @Override
    public void run() {
      if (playState == JcStatus.PlayState.PLAY) {
        instance.listener.onTimeChanged(mediaPlayer.getCurrentPosition());
        if (instance.statusListener != null) {
          instance.statusListener.onTimeChangedStatus(instance.getStatus());
        }
        handler.postDelayed(this, 1000);
      }
    }
  };

  /**
   * The context is unused in this stub; the library's player uses it to start its playback
   * service.
   */
  public JcAudioPlayer(Context context, List<JcAudio> playlist,
      JcPlayerView.JcPlayerViewServiceListener listener,
      JcPlayerView.OnAudioChangedListener audioChangedListener) {
    this.playlist = playlist;
    this.listener = listener;
    this.audioChangedListener = audioChangedListener;
    instance = this;
  }

  public static JcAudioPlayer getInstance() {
    return instance;
  }

  public void kill() {
    if (mediaPlayer != null) {
      handler.removeCallbacks(ticker);
      mediaPlayer.release();
      mediaPlayer = null;
    }
    currentAudio = null;
    playState = JcStatus.PlayState.UNINTIALIZED;
    duration = 0;
    instance = null;
  }

  public void registerInvalidPathListener(JcPlayerView.OnInvalidPathListener invalidPathListener) {
    this.invalidPathListener = invalidPathListener;
  }

  public void registerStatusListener(JcPlayerView.JcPlayerViewStatusListener statusListener) {
    this.statusListener = statusListener;
  }

  public void playAudio(JcAudio jcAudio) throws AudioListNullPointerException {
    checkPlaylist();
    currentAudio = jcAudio;
    playState = JcStatus.PlayState.UNINTIALIZED;
    duration = 0;
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      handler = new Handler(Looper.getMainLooper());
      mediaPlayer.setOnPreparedListener(mp -> instance.onPrepared());
      mediaPlayer.setOnCompletionListener(mp -> instance.onCompleted());
      mediaPlayer.setOnErrorListener((mp, what, extra) -> instance.onError());
    } else {
      mediaPlayer.reset();
    }
    try {
      mediaPlayer.setDataSource(jcAudio.getUrl());
      mediaPlayer.prepareAsync();
    } catch (IOException | RuntimeException e) {
      onError();
    }
  }

  public void nextAudio() throws AudioListNullPointerException {
    skip(1);
  }

  public void previousAudio() throws AudioListNullPointerException {
    skip(-1);
  }

  public void continueAudio() throws AudioListNullPointerException {
    checkPlaylist();
    if (playState != JcStatus.PlayState.PAUSE) {
      playAudio(currentAudio != null ? currentAudio : playlist.get(0));
      return;
    }
    mediaPlayer.start();
    startTicker();
    listener.onContinueAudio();
    listener.onPlaying();
    if (statusListener != null) {
      statusListener.onContinueAudioStatus(getStatus());
      statusListener.onPlayingStatus(getStatus());
    }
  }

  public void pauseAudio() {
    if (playState == JcStatus.PlayState.PLAY) {
      mediaPlayer.pause();
      playState = JcStatus.PlayState.PAUSE;
      listener.onPaused();
      if (statusListener != null) {
        statusListener.onPausedStatus(getStatus());
      }
    }
  }

  public void seekTo(int time) {
    if (playState != JcStatus.PlayState.UNINTIALIZED) {
      mediaPlayer.seekTo(time);
    }
  }

  public List<JcAudio> getPlaylist() {
    return playlist;
  }

  public JcAudio getCurrentAudio() {
    return currentAudio;
  }

  public JcStatus getStatus() {
    return new JcStatus(currentAudio, duration, getCurrentPosition(), playState);
  }

  public long getCurrentPosition() {
    return playState == JcStatus.PlayState.UNINTIALIZED ? 0 : mediaPlayer.getCurrentPosition();
  }

  public void setCurrentAudio(JcAudio jcAudio) {
    currentAudio = jcAudio;
  }

  /**
   * Only the listeners are told here, while the library's version also refreshes its playback
   * notification.
   */
  public void updateNotification() {
    listener.updateTitle(currentAudio.getTitle());
    audioChangedListener.onAudioChanged(currentAudio.getTitle(), duration);
  }

  private void checkPlaylist() {
    if (playlist == null || playlist.isEmpty()) {
      throw new AudioListNullPointerException();
    }
  }

  /**
   * Steps from the current audio's position (its list index); out of range goes to the first.
   */
  private void skip(int step) {
    checkPlaylist();
    int index = (currentAudio == null ? -1 : currentAudio.getPosition()) + step;
    playAudio(playlist.get(index < 0 || index >= playlist.size() ? 0 : index));
  }

  private void startTicker() {
    playState = JcStatus.PlayState.PLAY;
    handler.removeCallbacks(ticker);
    handler.post(ticker);
  }

  private void onPrepared() {
    mediaPlayer.start();
    duration = mediaPlayer.getDuration();
    startTicker();
    listener.onPreparedAudio(currentAudio.getTitle(), duration);
    listener.updateTitle(currentAudio.getTitle());
    audioChangedListener.onAudioChanged(currentAudio.getTitle(), duration);
    listener.onPlaying();
    if (statusListener != null) {
      statusListener.onPreparedAudioStatus(getStatus());
      statusListener.onPlayingStatus(getStatus());
    }
  }

  private void onCompleted() {
    playState = JcStatus.PlayState.STOP;
    if (statusListener != null) {
      statusListener.onCompletedAudioStatus(getStatus());
    }
    listener.onCompletedAudio();
  }

  private boolean onError() {
    playState = JcStatus.PlayState.UNINTIALIZED;
    if (invalidPathListener != null) {
      invalidPathListener.onPathError(currentAudio);
    }
    return true;
  }
}
