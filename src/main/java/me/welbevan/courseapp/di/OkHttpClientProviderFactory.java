/*
 * Delegates every get() to AppModule.provideOkHttpClient and rejects a null result. Caching comes
 * only from a wrapper around this factory.
 */
package me.welbevan.courseapp.di;

public final class OkHttpClientProviderFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final AppModule appModule;

    public OkHttpClientProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static dagger.internal.Factory<okhttp3.OkHttpClient> create(AppModule appModule) {
        return new OkHttpClientProviderFactory(appModule);
    }

    @Override
    public okhttp3.OkHttpClient get() {
        return provideOkHttpClient();
    }

    public okhttp3.OkHttpClient provideOkHttpClient() {
        // This factory has no provider dependencies, so the module alone decides how the client is
        // configured.
        return dagger.internal.Preconditions.checkNotNull(appModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
