/*
 * Dagger factory for the database name string. Each get() calls AppModule.provideDatabaseName
 * again, and a null return becomes a NullPointerException with the fixed message instead of being
 * injected.
 */
package me.welbevan.courseapp.di;

public final class DatabaseNameProviderFactory implements dagger.internal.Factory<String> {
    private final AppModule appModule;

    public DatabaseNameProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static dagger.internal.Factory<String> create(AppModule appModule) {
        return new DatabaseNameProviderFactory(appModule);
    }

    @Override
    public String get() {
        return provideDatabaseName();
    }

    public String provideDatabaseName() {
        return dagger.internal.Preconditions.checkNotNull(appModule.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
