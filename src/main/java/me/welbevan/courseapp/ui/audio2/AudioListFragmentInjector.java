/*
 * Injection setters: each assigns one dependency to an AudioListFragment field, and both must run
 * before the fragment plays or loads audio.
 */
package me.welbevan.courseapp.ui.audio2;

import io.reactivex.disposables.CompositeDisposable;

import me.welbevan.courseapp.data.local.service.AudioDbSource;

/**
 * Writes the injected fields straight into AudioListFragment's package-visible fields.
 */
public final class AudioListFragmentInjector {

    public static void injectDisposables(AudioListFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectAudioDbSource(AudioListFragment instance, AudioDbSource audioDbSource) {
        instance.audioDbSource = audioDbSource;
    }
}
