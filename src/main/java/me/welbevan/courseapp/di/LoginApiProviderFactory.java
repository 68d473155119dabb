/*
 * Supplies LoginApi by taking a LoginService from its provider and returning it through
 * ActivityModule.bindLoginApi. Each get() repeats both steps, and no instance is kept here.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.interactor.LoginService;

public final class LoginApiProviderFactory implements dagger.internal.Factory<LoginApi> {
    private final ActivityModule activityModule;
    private final javax.inject.Provider<LoginService> loginServiceProvider;

    public LoginApiProviderFactory(ActivityModule activityModule, javax.inject.Provider<LoginService> loginServiceProvider) {
        this.activityModule = activityModule;
        this.loginServiceProvider = loginServiceProvider;
    }

    public static dagger.internal.Factory<LoginApi> create(ActivityModule activityModule, javax.inject.Provider<LoginService> loginServiceProvider) {
        // Stores the module and provider unchecked. A null one fails only in provideLoginApi.
        return new LoginApiProviderFactory(activityModule, loginServiceProvider);
    }

    @Override
    public LoginApi get() {
        return provideLoginApi();
    }

    public LoginApi provideLoginApi() {
        // A null service passes straight through the bind and is rejected here with a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindLoginApi(loginServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
