package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.remote.HttpApiSource;

import retrofit2.Retrofit;

public final class HttpApiSourceProviderFactory implements a.a.b_2<HttpApiSource> {
    private final AppModule appModule;
    private final javax.a.a_2<Retrofit> retrofitProvider;

    public HttpApiSourceProviderFactory(AppModule appModule, javax.a.a_2<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static a.a.b_2<HttpApiSource> create(AppModule appModule, javax.a.a_2<Retrofit> retrofitProvider) {
        return new HttpApiSourceProviderFactory(appModule, retrofitProvider);
    }

    @Override
    public HttpApiSource get() {
        return provideHttpApiSource();
    }

    /**
     * Each call first asks retrofitProvider for a Retrofit and hands it to the module. The API
     * source is therefore built from whatever that provider returns at that moment.
     */
    public HttpApiSource provideHttpApiSource() {
        return a.a.c_2.a(appModule.provideHttpApiSource(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
