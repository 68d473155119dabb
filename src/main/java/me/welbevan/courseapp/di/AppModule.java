/*
 * Holds the application-level providers: the Application doubles as the Context, Room builds the
 * database under the name course.db, and the network stack is chained so OkHttpClient feeds
 * Retrofit, which in turn creates the HttpApiSource implementation.
 */
package me.welbevan.courseapp.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSourceImpl;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.NetworkInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {
    private final Application application;

    public AppModule(final Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    /**
     * Every call builds a new Room instance over the named database file.
     */
    AppDatabase provideAppDatabase(Context context, String name) {
        return Room.databaseBuilder(context, AppDatabase.class, name).build();
    }

    String provideDatabaseName() {
        return "course.db";
    }

    /**
     * Binds the interface to the concrete class by returning the same instance it receives.
     */
    UserDbSource provideUserDbSource(final UserDbSourceImpl userDbSourceImpl) {
        return userDbSourceImpl;
    }

    HttpApiSource provideHttpApiSource(Retrofit retrofit) {
        return retrofit.create(HttpApiSource.class);
    }

    /**
     * The base URL is read from the courseapp.base_url system property, falling back to a built-in
     * default when unset; Gson converts bodies and the RxJava2 adapter lets HttpApiSource methods
     * return Flowable.
     */
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("courseapp.base_url", "https://courses.example/dr-lession/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * NetworkInterceptor is added as a network interceptor, so it runs for each request that
     * reaches the network, while the logging interceptor is an application interceptor at BASIC
     * level, which logs request and response lines only.
     */
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }
}
