package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.local.service.AudioDbSource;
import me.welbevan.courseapp.data.local.service.AudioDbSourceImpl;

public final class AudioDbSourceProviderFactory implements a.a.b_2<AudioDbSource> {
    private ActivityModule activityModule;
    private javax.a.a_2<AudioDbSourceImpl> audioDbSourceImplProvider;

    /**
     * Static route to the module's bind for an instance the caller already has. Unlike get(), it
     * consults no provider.
     */
    public static AudioDbSource bindAudioDbSource(ActivityModule activityModule, AudioDbSourceImpl audioDbSource) {
        return activityModule.bindAudioDbSource(audioDbSource);
    }

    @Override
    public AudioDbSource get() {
        return provideAudioDbSource();
    }

    public AudioDbSource provideAudioDbSource() {
        return a.a.c_2.a(activityModule.bindAudioDbSource(audioDbSourceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
