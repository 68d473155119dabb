/*
 * Yields AudioDbSource on every get() by fetching an AudioDbSourceImpl from its provider, running
 * it through ActivityModule.bindAudioDbSource, and null-checking the result.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.local.service.AudioDbSource;
import me.welbevan.courseapp.data.local.service.AudioDbSourceImpl;

public final class AudioDbSourceProviderFactory implements dagger.internal.Factory<AudioDbSource> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<AudioDbSourceImpl> audioDbSourceImplProvider;

    public AudioDbSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<AudioDbSourceImpl> audioDbSourceImplProvider) {
        this.activityModule = activityModule;
        this.audioDbSourceImplProvider = audioDbSourceImplProvider;
    }

    /**
     * This static route reaches the same binding for callers that already hold both the module and
     * an implementation. Unlike provideAudioDbSource, it performs no null check, so a null
     * argument comes back as null.
     */
    public static AudioDbSource bindAudioDbSource(ActivityModule activityModule, AudioDbSourceImpl audioDbSource) {
        return activityModule.bindAudioDbSource(audioDbSource);
    }

    @Override
    public AudioDbSource get() {
        return provideAudioDbSource();
    }

    public AudioDbSource provideAudioDbSource() {
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindAudioDbSource(audioDbSourceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
