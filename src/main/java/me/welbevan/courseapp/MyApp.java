/*
 * Creates the single AppComponent when the process starts and exposes it statically to activity
 * components.
 */
package me.welbevan.courseapp;

import android.app.Application;

import me.welbevan.courseapp.di.AppModule;
import me.welbevan.courseapp.di.component.AppComponent;
import me.welbevan.courseapp.di.component.AppComponentImpl;

import timber.log.Timber;

/**
 * Builds the one AppComponent of the process; each activity's component takes it as dependency.
 */
public class MyApp extends Application {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // appComponent is null until this line runs, so getAppComponent must not be called before
        // Application.onCreate. Timber is planted first so that logs written during construction
        // appear.
        appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
