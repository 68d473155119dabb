/*
 * Keeps the app database's audio list in step with the player. Reads go straight to the audio DAO.
 * Writes turn JcAudio items into Audio rows, copying only title and url. They then delete every
 * row currently stored before inserting the new ones. Each write runs on the io scheduler and
 * returns before the database work happens.
 */
package me.welbevan.courseapp.data.local.service;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.example.jean.jcplayer.JcAudio;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.model.Audio;

public class AudioDbSourceImpl implements AudioDbSource {

    private final AppDatabase mAppDatabase;

    public AudioDbSourceImpl(AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    @Override
    public Flowable<List<Audio>> getAudioList() {
        return mAppDatabase.getAudioDao().queryAudioList();
    }

    @Override
    public void insertAudio(JcAudio jcAudio) {
        // Only title and url are copied from the player item.
        Audio audio = new Audio();
        audio.setTitle(jcAudio.getTitle());
        audio.setUrl(jcAudio.getUrl());
        insertAudioInfo(audio);
    }
    @Override
    public void insertAudioInfo(@NonNull Audio audio) {
        // take(1) reads the current rows once. map then deletes those rows and inserts the single
        // audio, so the table afterwards holds just this one entry rather than gaining an extra
        // one.
        getAudioList().take(1).subscribeOn(Schedulers.io())
                .map(audios -> {
                    mAppDatabase.getAudioDao().deleteAudioList(audios);
                    mAppDatabase.getAudioDao().insertAudio(audio);
                    return true;
                }).subscribe();
    }

    @Override
    public void insertAudioInfoList(@NonNull List<JcAudio> jcAudioList) {
        List<Audio> audioList = new ArrayList<>();
        for (JcAudio jcAudio : jcAudioList) {
            Audio audio = new Audio();
            audio.setUrl(jcAudio.getUrl());
            audio.setTitle(jcAudio.getTitle());
            audioList.add(audio);
        }
        insertAudioList(audioList);
    }

    @Override
    public void insertAudioList(@NonNull List<Audio> audioList) {
        Flowable.fromCallable(() -> {
            // blockingFirst waits on the io thread for the current rows so they can be deleted
            // before the new list goes in. The call is a full replacement: passing two items
            // leaves exactly those two stored.
            mAppDatabase.getAudioDao().deleteAudioList(getAudioList().blockingFirst());
            mAppDatabase.getAudioDao().insertAudioList(audioList);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

}
