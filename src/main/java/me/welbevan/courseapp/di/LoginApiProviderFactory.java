package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.interactor.LoginService;

public final class LoginApiProviderFactory implements a.a.b_2<LoginApi> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<LoginService> loginServiceProvider;

    public LoginApiProviderFactory(ActivityModule activityModule, javax.a.a_2<LoginService> loginServiceProvider) {
        this.activityModule = activityModule;
        this.loginServiceProvider = loginServiceProvider;
    }

    public static a.a.b_2<LoginApi> create(ActivityModule activityModule, javax.a.a_2<LoginService> loginServiceProvider) {
        return new LoginApiProviderFactory(activityModule, loginServiceProvider);
    }

    @Override
    public LoginApi get() {
        return provideLoginApi();
    }

    /**
     * Pulls a LoginService from its provider on each call and exposes it as LoginApi. The paired
     * message states this provide method may not return null.
     */
    public LoginApi provideLoginApi() {
        return a.a.c_2.a(activityModule.bindLoginApi(loginServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
