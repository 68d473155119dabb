package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSourceImpl;

public final class UserDbSourceProviderFactory implements a.a.b_2<UserDbSource> {
    private final AppModule appModule;
    private final javax.a.a_2<UserDbSourceImpl> userDbSourceImplProvider;

    public UserDbSourceProviderFactory(AppModule appModule, javax.a.a_2<UserDbSourceImpl> userDbSourceImplProvider) {
        this.appModule = appModule;
        this.userDbSourceImplProvider = userDbSourceImplProvider;
    }

    public static a.a.b_2<UserDbSource> create(AppModule appModule, javax.a.a_2<UserDbSourceImpl> userDbSourceImplProvider) {
        return new UserDbSourceProviderFactory(appModule, userDbSourceImplProvider);
    }

    @Override
    public UserDbSource get() {
        return provideUserDbSource();
    }

    /**
     * Resolves the concrete UserDbSourceImpl first, then lets the module return it as
     * UserDbSource. The message passed alongside states that this provide method may not return
     * null.
     */
    public UserDbSource provideUserDbSource() {
        return a.a.c_2.a(appModule.provideUserDbSource(userDbSourceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
