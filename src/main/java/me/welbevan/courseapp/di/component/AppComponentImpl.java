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
import me.welbevan.courseapp.di.StringProviderFactory;
import me.welbevan.courseapp.di.UserDbSourceProviderFactory;

import retrofit2.Retrofit;

/**
 * Root component. It holds one provider per dependency and wires them all once, in initialize(),
 * from the AppModule given to the builder.
 */
public final class AppComponentImpl implements AppComponent {
    private javax.a.a_2<okhttp3.x> okHttpClientProvider;
    private javax.a.a_2<Retrofit> retrofitProvider;
    private javax.a.a_2<HttpApiSource> httpApiSourceProvider;
    private javax.a.a_2<Context> contextProvider;
    private javax.a.a_2<String> baseUrlProvider;
    private javax.a.a_2<AppDatabase> appDatabaseProvider;
    private javax.a.a_2<UserDbSourceImpl> userDbSourceImplProvider;
    private javax.a.a_2<UserDbSource> userDbSourceProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create() call takes providers assigned on earlier lines, and a
     * field read before it is assigned is still null. The factories shown only store their
     * arguments, so module methods run later, when get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        this.okHttpClientProvider =
                a.a.a_2.a(OkHttpClientProviderFactory.create(builder.appModule));
        this.retrofitProvider =
                a.a.a_2.a(RetrofitProviderFactory.create(builder.appModule, okHttpClientProvider));
        this.httpApiSourceProvider =
                a.a.a_2.a(HttpApiSourceProviderFactory.create(builder.appModule, retrofitProvider));
        // The Context, database-name and UserDbSourceImpl providers are used as returned, without
        // the a.a.a_2.a wrapping the other providers get.
        this.contextProvider = ContextFactory.create(builder.appModule);
        // Despite the field name, this holds the value of AppModule.provideDatabaseName(), which
        // goes into AppDatabaseFactory.
        this.baseUrlProvider = StringProviderFactory.create(builder.appModule);
        this.appDatabaseProvider =
                a.a.a_2.a(
                        AppDatabaseFactory.create(
                                builder.appModule, contextProvider, baseUrlProvider));
        this.userDbSourceImplProvider = UserDbSourceImpl_Factory.create(appDatabaseProvider);
        this.userDbSourceProvider =
                a.a.a_2.a(
                        UserDbSourceProviderFactory.create(builder.appModule, userDbSourceImplProvider));
    }

    private AppModule appModule;

    @Override
    public HttpApiSource getHttpApiSource() {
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
        return userDbSourceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming AppModule if appModule(...) was never called.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = a.a.c_2.a(appModule);
            return this;
        }
    }

}
