/*
 * Fragment base that lazily borrows its host BaseMvpActivity's component and forwards messages and
 * progress to the host. playAudios stores the given list through AudioDbSource before showing
 * AudioPlaybackFragment. loadAudioList later reads that stored list back to reopen the player.
 * AudioListFragmentInjector must fill the disposables and audioDbSource fields before either audio
 * method is called.
 */
package me.welbevan.courseapp.ui.audio2;

import android.support.v4.app.Fragment;

import com.example.jean.jcplayer.JcAudio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.data.local.service.AudioDbSource;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.ui.audio.AudioPlaybackFragment;

/**
 * Base of the app's fragments: reaches the host activity's component, passes messages and progress
 * to the host, and opens the audio player on a list, which it also saves as the current playlist.
 */
public class AudioListFragment extends Fragment {

    CompositeDisposable disposables;
    AudioDbSource audioDbSource;

    private Injector component;

    public Injector getComponent() {
        if (component == null) {
            // The host must be a BaseMvpActivity, and fragments of one activity get that
            // activity's single component.
            component = getHostActivity().getComponent();
        }
        return component;
    }

    /**
     * Drops this fragment's component and the host's, so a view made anew gets fresh presenters.
     */
    public void releaseComponent() {
        component = null;
        getHostActivity().releaseComponent();
    }

    public BaseMvpActivity getHostActivity() {
        return (BaseMvpActivity) getActivity();
    }

    /**
     * Saves the list as the current playlist and opens the player on the audio at position.
     */
    public void playAudios(List<JcAudio> audios, int position, String title) {
        audioDbSource.insertAudioList(AudioConverter.toAudioList(audios));
        AudioPlaybackFragment.newInstance(audios, position, title)
                .show(getHostActivity().getSupportFragmentManager(), "AudioPlaybackFragment");
    }

    /**
     * Reads the saved playlist once and opens the player on it at the player's current state.
     */
    public void loadAudioList(boolean show) {
        // take(1) ends the subscription after the first emitted list, and the disposable is added
        // to disposables so that whoever owns the composite can cancel it.
        disposables.add(audioDbSource.getAudioList()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audios -> {
                    // An empty playlist always shows the nothing-to-play toast. A saved list opens
                    // the player only when show is true, at position -1 with no title.
                    if (audios.isEmpty()) {
                        showMessage("没有要播放的音频");
                    } else if (show) {
                        AudioPlaybackFragment.newInstance(AudioConverter.toPlayerAudiosFromAudio(audios), -1, null)
                                .show(getHostActivity().getSupportFragmentManager(), "AudioPlaybackFragment");
                    }
                }, Throwable::printStackTrace));
    }

    public void showMessage(String message) {
        getHostActivity().showMessage(message);
    }

    public void hideMessage() {
        getHostActivity().hideMessage();
    }

    public void showProgress() {
        getHostActivity().showProgress();
    }

    public void hideProgress() {
        getHostActivity().hideProgress();
    }
}
