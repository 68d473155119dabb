/*
 * Converts between the app's audio records and the player library's JcAudio items, copying only
 * title and URL in each direction. Each method builds a new list in input order, so an empty input
 * gives an empty list.
 */
package me.welbevan.courseapp.auth;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.data.local.model.Audio;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;

public class AudioConverter {

    /**
     * Each AudioInfo becomes one JcAudio built from its title and URL, giving a list the player
     * can take as a playlist.
     */
    public static ArrayList<com.example.jean.jcplayer.JcAudio> toPlayerAudios(List<AudioInfo> audioInfos) {
        ArrayList<com.example.jean.jcplayer.JcAudio> audios = new ArrayList<>();
        for (AudioInfo audio : audioInfos) {
            audios.add(com.example.jean.jcplayer.JcAudio.createFromURL(audio.getTitle(), audio.getUrl()));
        }
        return audios;
    }

    public static ArrayList<com.example.jean.jcplayer.JcAudio> toPlayerAudiosFromAudio(List<Audio> audios) {
        ArrayList<com.example.jean.jcplayer.JcAudio> list = new ArrayList<>();
        for (Audio audio : audios) {
            com.example.jean.jcplayer.JcAudio playerAudio = com.example.jean.jcplayer.JcAudio.createFromURL(audio.getTitle(), audio.getUrl());
            list.add(playerAudio);
        }
        return list;
    }

    /**
     * This is the reverse mapping: each JcAudio gets a fresh Audio, and only its title and URL are
     * set on it.
     */
    public static ArrayList<Audio> toAudioList(List<com.example.jean.jcplayer.JcAudio> list) {
        ArrayList<Audio> list1 = new ArrayList<>();
        for (com.example.jean.jcplayer.JcAudio audio : list) {
            Audio ao = new Audio();
            ao.setTitle(audio.getTitle());
            ao.setUrl(audio.getUrl());
            list1.add(ao);
        }
        return list1;
    }
}
