/*
 * Declares the audio table operations: a reactive list query plus single insert, batch insert and
 * batch delete.
 */
package me.welbevan.courseapp.data.local.dao;

import io.reactivex.Flowable;

import java.util.List;

import me.welbevan.courseapp.data.local.model.Audio;

public interface AudioDao {

    Flowable<List<Audio>> queryAudioList();

    void insertAudio(Audio audio);

    void insertAudioList(List<Audio> audios);

    void deleteAudioList(List<Audio> audios);

}
