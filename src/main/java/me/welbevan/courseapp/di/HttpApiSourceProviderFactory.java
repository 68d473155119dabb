/*
 * Builds HttpApiSource from Retrofit. get() pulls a Retrofit instance from its provider, hands it
 * to AppModule.provideHttpApiSource, and fails with a NullPointerException if null comes back.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.remote.HttpApiSource;

import retrofit2.Retrofit;

public final class HttpApiSourceProviderFactory implements dagger.internal.Factory<HttpApiSource> {
    private final AppModule appModule;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public HttpApiSourceProviderFactory(AppModule appModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static dagger.internal.Factory<HttpApiSource> create(AppModule appModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new HttpApiSourceProviderFactory(appModule, retrofitProvider);
    }

    @Override
    public HttpApiSource get() {
        return provideHttpApiSource();
    }

    /**
     * In AppComponentImpl, the Retrofit provider passed in is itself wrapped with DoubleCheck, as
     * is the provider wrapping this factory. As a result, the OkHttpClient, Retrofit and
     * HttpApiSource chain is built once per component.
     */
    public HttpApiSource provideHttpApiSource() {
        return dagger.internal.Preconditions.checkNotNull(appModule.provideHttpApiSource(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
