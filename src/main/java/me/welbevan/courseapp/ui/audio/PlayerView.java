/*
 * A custom LinearLayout that inflates the audio_player controls and drives a JcAudioPlayer. The
 * play, next and previous buttons and the seek bar call into the player. The player's listener
 * callbacks then update the time labels, seek bar, title, play or pause icon, and loading spinner.
 * The player must be created through setPlaylist or playAudio before resume, pause, restoreState
 * or the getters are used, because those read the player field directly. The play button's tag
 * records which icon is showing, and onClick reads that tag to decide between pause, resume and
 * starting playback.
 */
package me.welbevan.courseapp.ui.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerView;
import com.example.jean.jcplayer.JcStatus;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;

public class PlayerView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

  private static final String TAG = "PlayerView";
  /**
   * This is the playlist index the play button starts from when nothing is paused. Any negative
   * value means item 0.
   */
  private int position;
  private ProgressBar progressBar;
  private ImageButton nextButton;
  private ImageButton prevButton;
  private ImageButton playButton;
  private TextView totalDurationText;
  private TextView currentDurationText;
  private TextView currentMusicText;
  private SeekBar seekBar;
  private com.example.jean.jcplayer.JcAudioPlayer player;
  /**
   * Set by ensurePlayer and setPlaylist. It gates only the play-button branch of onClick.
   */
  private boolean playerReady;
  /**
   * On a path error, the spinner is hidden and the play, next and previous controls become usable
   * again.
   */
  private JcPlayerView.OnInvalidPathListener invalidPathListener = new JcPlayerView.OnInvalidPathListener() {

    @Override
    public void onPathError(JcAudio jcAudio) {
      hideLoading();
    }
  };
  JcPlayerView.OnAudioChangedListener audioChangeListener = new JcPlayerView.OnAudioChangedListener() {
    @Override
    public void onAudioChanged(String songName, int duration) {
      getCurrentAudio();
    }
  };
  JcPlayerView.JcPlayerViewServiceListener playbackListener = new JcPlayerView.JcPlayerViewServiceListener() {
    @Override
    public void onTimeChanged(long duration) {
      PlayerView.this.setCurrentPosition(duration);
    }

    @Override
    public void updateTitle(final String title) {

      // The fade-in starts at once. The text itself is posted to the view, so setText runs on its
      // UI thread whichever thread calls updateTitle.
      YoYo.with(Techniques.FadeInLeft)
          .duration(600)
          .playOn(currentMusicText);

      currentMusicText.post(new Runnable() {
        @Override
        public void run() {
          currentMusicText.setText(title);
        }
      });
    }

    @Override
    public void onCompletedAudio() {
      PlayerView.this.resetViews();
      // Any exception from advancing is printed and swallowed, so this callback never throws.
      try {
        player.nextAudio();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onPreparedAudio(String songName, int duration) {
      hideLoading();
      // resetViews runs before setDurationAndSeekBar. Otherwise the new total and seek bar maximum
      // would be overwritten by the placeholder values.
      resetViews();
      setDurationAndSeekBar(duration);
    }

    @Override
    public void onPaused() {
      PlayerView.this.showPlayIcon();
    }

    @Override
    public void onPlaying() {
      PlayerView.this.showPauseIcon();
    }

    @Override
    public void onContinueAudio() {
      PlayerView.this.hideLoading();
    }
  };
  JcPlayerView.JcPlayerViewStatusListener statusListener = new JcPlayerView.JcPlayerViewStatusListener() {
    @Override
    public void onPausedStatus(JcStatus jcStatus) {

    }

    @Override
    public void onContinueAudioStatus(JcStatus jcStatus) {

    }

    @Override
    public void onPlayingStatus(JcStatus jcStatus) {

    }

    @Override
    public void onTimeChangedStatus(JcStatus jcStatus) {

    }

    @Override
    public void onCompletedAudioStatus(JcStatus jcStatus) {

    }

    @Override
    public void onPreparedAudioStatus(JcStatus jcStatus) {

    }
  };

  public PlayerView(Context context) {
    super(context);
    initViews();
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * 把音频列表的音频都设置一个唯一的标记
   */
  private void prepareIndexes(List<JcAudio> list) {
    // Each item is changed in place, and any earlier values are overwritten. For example, three
    // items get id and position 0, 1 and 2.
    for (int i = 0; i < list.size(); i++) {
      JcAudio jcAudio = list.get(i);
      jcAudio.setId(i);
      jcAudio.setPosition(i);
    }
  }

  private boolean isPlaylistValid(List<JcAudio> list) {
    // Only the first item's getPosition() is checked. -1 there means the indexes still have to be assigned.
    return list != null && !list.isEmpty() && list.get(0).getPosition() != -1;
  }

  private void showPauseIcon() {
    // setBackground needs API 16. Older versions use setBackgroundDrawable with the same drawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      playButton
          .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause, null));
    } else {
      playButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),
          R.drawable.ic_pause, null));
    }
    // onClick compares the tag against ic_pause to decide whether the click should pause.
    playButton.setTag(R.drawable.ic_pause);
  }

  private void showPlayIcon() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      playButton
          .setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play, null));
    } else {
      playButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),
          R.drawable.ic_play, null));
    }
    playButton.setTag(R.drawable.ic_play_black);
  }

  /**
   * 初始化控件
   */
  private void initViews() {
    // Passing this as the root attaches the layout's children to this view, which lets the lookups
    // below find them. Every constructor calls this first, so the view fields are set before any
    // other method runs.
    inflate(getContext(), R.layout.audio_player, this);

    progressBar = findViewById(R.id.progress_bar);
    nextButton = findViewById(R.id.btn_next);
    prevButton = findViewById(R.id.btn_prev);
    playButton = findViewById(R.id.btn_play);
    totalDurationText = findViewById(R.id.txt_total_duration);
    currentDurationText = findViewById(R.id.txt_current_duration);
    currentMusicText = findViewById(R.id.txt_current_music);
    seekBar = findViewById(R.id.seek_bar);

    // Starting with the play tag means the first click never takes the pause branch.
    playButton.setTag(R.drawable.ic_play);
    nextButton.setOnClickListener(this);
    prevButton.setOnClickListener(this);
    playButton.setOnClickListener(this);
    seekBar.setOnSeekBarChangeListener(this);
  }

  /**
   * This creates a player with an empty list only when none exists. invalidPathListener is
   * registered on every call, and statusListener is not.
   */
  private void ensurePlayer() {
    if (player == null) {
      List<JcAudio> list = new ArrayList<>();
      player = new com.example.jean.jcplayer.JcAudioPlayer(getContext(), list,
          playbackListener, audioChangeListener);
    }
    player.registerInvalidPathListener(invalidPathListener);
    playerReady = true;
  }

  private void showLoading() {
    // The spinner replaces the play button, and next and previous stop responding. They stay that
    // way until hideLoading runs, which happens from onPreparedAudio, onContinueAudio, a path
    // error, or a caught exception.
    progressBar.setVisibility(VISIBLE);
    playButton.setVisibility(INVISIBLE);
    nextButton.setClickable(false);
    prevButton.setClickable(false);
  }

  private void hideLoading() {
    progressBar.setVisibility(INVISIBLE);
    playButton.setVisibility(VISIBLE);
    nextButton.setClickable(true);
    prevButton.setClickable(true);
  }

  private void resetViews() {
    seekBar.setProgress(0);
    currentMusicText.setText("");
    currentDurationText.setText(getContext().getString(R.string.play_initial_time));
    totalDurationText.setText(getContext().getString(R.string.play_initial_time));
  }

  /**
   * 设置当前播放的位置
   */
  private void setCurrentPosition(long duration) {

    // The input is in milliseconds. For example, 125000 gives 125 seconds, which becomes 2 minutes
    // and 5 seconds and shows as "02:05".
    long dr = duration / 1000;

    int mn = (int) (dr / 60);
    final int sec = (int) (dr % 60);

    final String minutesString = (mn < 10 ? "0" + mn : mn + "");
    final String secondsString = (sec < 10 ? "0" + sec : sec + "");

    // Progress is in milliseconds, the same unit as the maximum set in setDurationAndSeekBar.
    // Unlike the label, it is set directly, not posted.
    seekBar.setProgress(((int) duration));

    currentDurationText.post(new Runnable() {
      @Override
      public void run() {
        currentDurationText.setText(minutesString + ":" + secondsString);
      }
    });
  }

  /**
   * 设置播放总时长，并把这个时间设置为seekbar的最大值
   */
  private void setDurationAndSeekBar(int duration) {

    // Minutes are not capped at 60. For example, 3725000 ms gives 3725 seconds, which becomes 62
    // minutes and 5 seconds and shows as "62:05".
    long dr = duration / 1000;
    int mn = (int) (dr / 60);
    int sec = (int) (dr % 60);

    String minutesString = (mn < 10 ? "0" + mn : mn + "");
    String secondsString = (sec < 10 ? "0" + sec : sec + "");

    final String totalDurationTimeLabel = (minutesString + ":" + secondsString);

    // The maximum is in milliseconds, so onTimeChanged positions and seekTo values share one
    // scale.
    seekBar.setMax(duration);

    totalDurationText.post(new Runnable() {
      @Override
      public void run() {
        totalDurationText.setText(totalDurationTimeLabel);
      }
    });
  }

  public void playNext() {
    if (player != null) {
      // With no current audio, this returns before any view changes. On success the spinner stays
      // up until onPreparedAudio hides it.
      if (player.getCurrentAudio() == null) {
        return;
      }
      resetViews();
      showLoading();
      try {
        player.nextAudio();
      } catch (com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException e) {
        hideLoading();
        e.printStackTrace();
      }
    }
  }

  public void playAudio(JcAudio jcAudio) {
    showLoading();
    // ensurePlayer lets this work even if setPlaylist was never called.
    ensurePlayer();

    List<JcAudio> list = player.getPlaylist();

    // The audio is appended to the player's list only if contains finds no equal item.
    if (!list.contains(jcAudio)) {
      list.add(jcAudio);
    }

    try {
      player.playAudio(jcAudio);
    } catch (com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException e) {
      hideLoading();
      e.printStackTrace();
    }
  }

  /**
   * Every call builds a new player from the given list. Unlike ensurePlayer, it registers the
   * status listener as well as the path listener.
   */
  public void setPlaylist(List<JcAudio> list) {
    // 设置播放列表， 每个子条目的index从0 ~ n 递增
    if (!isPlaylistValid(list)) {
      prepareIndexes(list);
    }

    //把音频列表以及监听器传给 player
    player = new com.example.jean.jcplayer.JcAudioPlayer(getContext(), list, playbackListener,
        audioChangeListener);

    player.registerInvalidPathListener(invalidPathListener);
    player.registerStatusListener(statusListener);
    playerReady = true;
  }

  /**
   * 恢复播放
   */
  public void resume() {
    // This needs a player already built. Otherwise the player field is null when continueAudio is
    // called.
    showLoading();

    try {
      player.continueAudio();
    } catch (com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException e) {
      hideLoading();
      e.printStackTrace();
    }
  }

  /**
   * 暂停
   */
  public void pause() {
    player.pauseAudio();
  }

  public void playPrevious() {
    if (player != null) {
      // A null or empty playlist returns with no view changes. Unlike playNext, this checks the
      // playlist rather than the current audio.
      if (player.getPlaylist() == null) {
        return;
      }
      if (player.getPlaylist().size() == 0) {
        return;
      }

      resetViews();
      showLoading();
      try {
        player.previousAudio();
      } catch (com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException e) {
        hideLoading();
        e.printStackTrace();
      }
    }
  }

  /**
   * 根据当前播放状态恢复界面
   */
  public void restoreState() {
    // Anything a branch below does not set keeps the placeholder values written here.
    resetViews();
    JcStatus jcStatus = getCurrentStatus();
    // When playing, the pause icon, title and total duration are restored. The elapsed label stays
    // at the placeholder until the next onTimeChanged.
    if (jcStatus.getPlayState() == JcStatus.PlayState.PLAY) {
      showPauseIcon();

      if (player.getCurrentAudio() != null) {
        player.setCurrentAudio(player.getCurrentAudio());
        player.updateNotification();
        currentMusicText.setText(player.getCurrentAudio().getTitle());
      }

      setDurationAndSeekBar((int) jcStatus.getDuration());
    } else if (jcStatus.getPlayState() == JcStatus.PlayState.PAUSE) {
      showPlayIcon();

      if (player.getCurrentAudio() != null) {
        player.setCurrentAudio(jcStatus.getJcAudio());
        player.updateNotification();
        currentMusicText.setText(jcStatus.getJcAudio().getTitle());
        setDurationAndSeekBar((int) jcStatus.getDuration());
        setCurrentPosition(player.getCurrentPosition());
      }
    } else {
      // In any other state, a nonzero duration together with a current audio shows that audio's
      // title and returns early.
      showPlayIcon();

      // A zero getDuration(), or a null getCurrentAudio(), falls through to the placeholder text.
      if (0L == jcStatus.getDuration()) {
        resetViews();
      } else {
        if (player.getCurrentAudio() != null) {
          player.setCurrentAudio(player.getCurrentAudio());
          player.updateNotification();
          currentMusicText.setText(player.getCurrentAudio().getTitle());
          return;
        }
      }
      currentMusicText.setText("没有相关课程");
    }
  }

  /**
   * These accessors read the player directly, so setPlaylist or playAudio must have run first.
   */
  public JcAudio getCurrentAudio() {
    return player.getCurrentAudio();
  }

  public JcStatus getCurrentStatus() {
    return player.getStatus();
  }

  public List<JcAudio> getMyPlaylist() {
    return player.getPlaylist();
  }

  @Override
  public void onClick(View v) {
    if (playerReady && v.getId() == R.id.btn_play) {
      YoYo.with(Techniques.Pulse)
          .duration(200)
          .playOn(playButton);

      // The order is: a pause-icon tag pauses, then a paused status resumes, and otherwise the
      // item at position, or 0 when negative, is started. For example, position 2 plays the third
      // item. An index past the end throws IndexOutOfBoundsException.
      if (playButton.getTag().equals(R.drawable.ic_pause)) {
        pause();
      } else if (getCurrentStatus().getPlayState() == JcStatus.PlayState.PAUSE) {
        resume();
      } else {
        List<JcAudio> playList;
        int playPosition;
        if (position < 0) {
          playList = getMyPlaylist();
          playPosition = 0;
        } else {
          playList = player.getPlaylist();
          playPosition = position;
        }
        playAudio(playList.get(playPosition));
      }
    }

    // The next and previous buttons are not gated by playerReady. They rely on the player null
    // checks inside playNext and playPrevious.
    if (v.getId() == R.id.btn_next) {

      YoYo.with(Techniques.Pulse)
          .duration(200)
          .playOn(nextButton);
      playNext();
    }

    if (v.getId() == R.id.btn_prev) {
      YoYo.with(Techniques.Pulse)
          .duration(200)
          .playOn(prevButton);
      playPrevious();
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // setCurrentPosition's setProgress also reaches this method, with fromUser false. The check
    // keeps those updates from seeking back into the player.
    if (fromUser && player != null) {
      player.seekTo(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // During a drag, the play button is hidden and next and previous stop responding.
    showLoading();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    hideLoading();
  }

  /**
   * The stored value is read only by onClick's play branch.
   */
  public void setPosition(int position) {
    this.position = position;
  }

  public void setTitle(String title) {
    // The text is set without posting, so call this on the UI thread.
    currentMusicText.setText(title);
  }
}
