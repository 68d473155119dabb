package me.welbevan.courseapp.di;

public final class StringProviderFactory implements dagger.internal.Factory<String> {
    private final AppModule appModule;

    public StringProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static dagger.internal.Factory<String> create(AppModule appModule) {
        return new StringProviderFactory(appModule);
    }

    @Override
    public String get() {
        return provideString();
    }

    /**
     * The factory is typed as String, but the value is AppModule's database name, which
     * AppComponentImpl passes to AppDatabaseFactory.
     */
    public String provideString() {
        return dagger.internal.Preconditions.checkNotNull(appModule.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
