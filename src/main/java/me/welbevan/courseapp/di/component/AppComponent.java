/*
 * Exposes the HTTP source, database and user store so that dependent components can reuse them;
 * inject(MyApp) fills any injected fields of MyApp.
 */
package me.welbevan.courseapp.di.component;

import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;

/**
 * Process-wide dependencies, built once by MyApp and handed to each activity's component.
 */
public interface AppComponent {
    HttpApiSource getHttpApiSource();

    void inject(MyApp myApp);

    AppDatabase getAppDatabase();

    UserDbSource getUserDbSource();
}
