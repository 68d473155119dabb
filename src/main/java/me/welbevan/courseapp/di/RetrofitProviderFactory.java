package me.welbevan.courseapp.di;

import retrofit2.Retrofit;

public final class RetrofitProviderFactory implements a.a.b_2<Retrofit> {
    private final AppModule appModule;
    private final javax.a.a_2<okhttp3.x> okHttpClientProvider;

    public RetrofitProviderFactory(AppModule appModule, javax.a.a_2<okhttp3.x> okHttpClientProvider) {
        this.appModule = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static a.a.b_2<Retrofit> create(AppModule appModule, javax.a.a_2<okhttp3.x> okHttpClientProvider) {
        return new RetrofitProviderFactory(appModule, okHttpClientProvider);
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    /**
     * Fetches the client from okHttpClientProvider on each call. Whether Retrofit instances share
     * one client depends on what that provider returns.
     */
    public Retrofit provideRetrofit() {
        return a.a.c_2.a(appModule.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
