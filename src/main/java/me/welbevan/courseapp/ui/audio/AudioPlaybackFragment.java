/*
 * Shows a list of audio items in a dialog that hosts a PlayerView. newInstance packs the list,
 * start position and title into the arguments, and onCreate reads them back. onCreateView inflates
 * the layout and binds mJcplayer. onViewCreated hands the list to the player, and then either
 * shows the title or, when the position is -1, restores the player's screen after a short delay.
 * onDestroyView clears the binding, and onDismiss drops the list.
 */
package me.welbevan.courseapp.ui.audio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jean.jcplayer.JcAudio;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;

public class AudioPlaybackFragment extends DialogFragment {
  private List<JcAudio> audioList;
  private int audioPosition;
  private String title;
  @BindView(R.id.jcplayer)
  PlayerView mJcplayer;

  Unbinder binding;

  public AudioPlaybackFragment() {
  }

  /**
   * The list must be an ArrayList at runtime, or the cast throws ClassCastException. Pass a
   * position of -1 to ask the dialog to restore the player's current state instead of showing the
   * title.
   */
  public static AudioPlaybackFragment newInstance(List<JcAudio> list, int position, String title) {
    AudioPlaybackFragment fragment = new AudioPlaybackFragment();

    Bundle args = new Bundle();
    args.putParcelableArrayList("audioListKey", (ArrayList<? extends Parcelable>) list);
    args.putInt("audioPositionKey", position);
    args.putString("title", title);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With no arguments, every field keeps its default: the list and title stay null and the
    // position stays 0. onViewCreated then shows the no-audio message.
    if (getArguments() != null) {
      audioList = getArguments().getParcelableArrayList("audioListKey");
      audioPosition = getArguments().getInt("audioPositionKey");
      title = getArguments().getString("title");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.audio_playback_fragment, container, false);
    // The Unbinder is kept so onDestroyView can release the bound view.
    binding = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets mJcplayer to null. This is why the delayed runnable below checks it before
    // use.
    binding.unbind();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // 对话框运行完时销毁音频资源
    if (audioList != null) {
      audioList.clear();
      audioList = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An empty or null list only sets the message. No player is created, so the position is never
    // passed on.
    if (audioList == null || audioList.size() <= 0) {
      mJcplayer.setTitle("没有要播放的音频");
      return;
    }
    // setPlaylist builds the player inside PlayerView. It must come before any call that uses that
    // player.
    mJcplayer.setPlaylist(audioList);
    mJcplayer.setPosition(audioPosition);
    // Any value other than -1 shows the title, including other negative values. For a negative
    // position, PlayerView's play button starts from item 0.
    if (-1 != audioPosition) {
      mJcplayer.setTitle(title);
    } else {
      /// 传递过来的条目位置是 -1 时恢复播放器当前的状态
      if (audioList != null && audioList.size() > 0) {
        /// 延迟恢复播放器状态
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // The dialog may have closed, and its views been unbound, within the delay.
            if (mJcplayer != null) {
              mJcplayer.restoreState();
            }
          }
        }, 200);
      } else {
        mJcplayer.setTitle("没有要播放的音频");
      }
    }
  }
}
