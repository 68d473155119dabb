/*
 * Wires the application-wide object graph from one AppModule. The builder requires the module, the
 * constructor runs initialize once, and initialize chains providers so that each receives the one
 * assigned before it. OkHttpClient feeds Retrofit, which feeds HttpApiSource; Context and the
 * database name feed AppDatabase, which feeds UserDbSourceImpl and then UserDbSource. Providers
 * wrapped with DoubleCheck memoize their first value, and nothing in them is built until a getter
 * first asks. The public getters only delegate to those providers.
 */
package me.welbevan.courseapp.di.component;

import android.content.Context;

import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSourceImpl;
import me.welbevan.courseapp.data.local.service.UserDbSourceImpl_Factory;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.di.AppDatabaseFactory;
import me.welbevan.courseapp.di.AppModule;
import me.welbevan.courseapp.di.ContextFactory;
import me.welbevan.courseapp.di.HttpApiSourceProviderFactory;
import me.welbevan.courseapp.di.OkHttpClientProviderFactory;
import me.welbevan.courseapp.di.RetrofitProviderFactory;
import me.welbevan.courseapp.di.DatabaseNameProviderFactory;
import me.welbevan.courseapp.di.UserDbSourceProviderFactory;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<Retrofit> retrofitProvider;
    private javax.inject.Provider<HttpApiSource> httpApiSourceProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<String> databaseNameProvider;
    private javax.inject.Provider<AppDatabase> appDatabaseProvider;
    private javax.inject.Provider<UserDbSourceImpl> userDbSourceImplProvider;
    private javax.inject.Provider<UserDbSource> userDbSourceProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * The constructor and Builder constructor are private, so builder().appModule(module).build()
     * is the only way to get an instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        // The order of these assignments matters. Each create call receives a field assigned just
        // before it, so moving a line up would pass in a provider that is still null.
        this.okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(OkHttpClientProviderFactory.create(builder.appModule));
        this.retrofitProvider =
                dagger.internal.DoubleCheck.provider(RetrofitProviderFactory.create(builder.appModule, okHttpClientProvider));
        this.httpApiSourceProvider =
                dagger.internal.DoubleCheck.provider(HttpApiSourceProviderFactory.create(builder.appModule, retrofitProvider));
        // The Context, database-name and UserDbSourceImpl providers are used as returned, without
        // the DoubleCheck.provider wrapping the other providers get.
        this.contextProvider = ContextFactory.create(builder.appModule);
        this.databaseNameProvider = DatabaseNameProviderFactory.create(builder.appModule);
        // Because this provider is memoized, contextProvider and databaseNameProvider are
        // consulted only when the first AppDatabase is built. Later calls reuse that same
        // database.
        this.appDatabaseProvider =
                dagger.internal.DoubleCheck.provider(
                        AppDatabaseFactory.create(
                                builder.appModule, contextProvider, databaseNameProvider));
        // This provider is created without DoubleCheck. The memoized userDbSourceProvider below is
        // what reads it, so it is asked only once on that path.
        this.userDbSourceImplProvider = UserDbSourceImpl_Factory.create(appDatabaseProvider);
        this.userDbSourceProvider =
                dagger.internal.DoubleCheck.provider(
                        UserDbSourceProviderFactory.create(builder.appModule, userDbSourceImplProvider));
    }

    private AppModule appModule;

    @Override
    public HttpApiSource getHttpApiSource() {
        // The first call creates OkHttpClient, then Retrofit, then HttpApiSource, because each
        // factory asks its dependency first. Later calls return the cached HttpApiSource.
        return httpApiSourceProvider.get();
    }

    @Override
    public void inject(MyApp myApp) {
    }

    @Override
    public AppDatabase getAppDatabase() {
        return appDatabaseProvider.get();
    }

    @Override
    public UserDbSource getUserDbSource() {
        // A first call may also build the AppDatabase. getAppDatabase then returns that same
        // instance.
        return userDbSourceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing module fails here with IllegalStateException, before any provider exists.
            // Passing null to appModule() fails earlier, with a NullPointerException from
            // checkNotNull.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // Returns the builder so calls can be chained. Setting the module twice keeps the last
            // one.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }

}
