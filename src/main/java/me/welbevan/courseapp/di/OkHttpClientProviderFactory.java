package me.welbevan.courseapp.di;

public final class OkHttpClientProviderFactory implements a.a.b_2<okhttp3.x> {
    private final AppModule appModule;

    public OkHttpClientProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static a.a.b_2<okhttp3.x> create(AppModule appModule) {
        return new OkHttpClientProviderFactory(appModule);
    }

    @Override
    public okhttp3.x get() {
        return provideOkHttpClient();
    }

    /**
     * Calls the module on every get(); this factory keeps no instance between calls.
     */
    public okhttp3.x provideOkHttpClient() {
        return a.a.c_2.a(appModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
