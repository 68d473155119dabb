/*
 * Contract for the locally stored audio list: one read stream of Audio rows, and four writes that
 * take either Audio rows or player JcAudio items, single or in a list.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import com.example.jean.jcplayer.JcAudio;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Audio;

public interface AudioDbSource {
    Flowable<List<Audio>> getAudioList();

    void insertAudio(JcAudio jcAudio);

    void insertAudioInfo(@NonNull Audio audio);

    void insertAudioInfoList(@NonNull List<JcAudio> jcAudioList);

    void insertAudioList(@NonNull List<Audio> audioList);

}
