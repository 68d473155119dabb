/*
 * Produces Retrofit by obtaining an OkHttpClient from its provider and passing it to
 * AppModule.provideRetrofit. A null result raises a NullPointerException.
 */
package me.welbevan.courseapp.di;

import retrofit2.Retrofit;

public final class RetrofitProviderFactory implements dagger.internal.Factory<Retrofit> {
    private final AppModule appModule;
    private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    public RetrofitProviderFactory(AppModule appModule, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        this.appModule = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static dagger.internal.Factory<Retrofit> create(AppModule appModule, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        return new RetrofitProviderFactory(appModule, okHttpClientProvider);
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public Retrofit provideRetrofit() {
        // The client is requested before the module runs. Under AppComponentImpl's memoizing
        // wrappers, this means the first Retrofit request also creates the OkHttpClient.
        return dagger.internal.Preconditions.checkNotNull(appModule.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
