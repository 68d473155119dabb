/*
 * Yields LoginContract<LoginView, LoginApi> by fetching a LoginPresenter from its provider and
 * returning that same object through ActivityModule.bindLoginSource. Every get() repeats the
 * lookup, so instance sharing is decided by the provider alone.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter.LoginContract;
import me.welbevan.courseapp.presenter.LoginPresenter;
import me.welbevan.courseapp.ui.login.LoginView;

public final class LoginSourceProviderFactory implements dagger.internal.Factory<LoginContract<LoginView, LoginApi>> {
    private final ActivityModule activityModule;
    /**
     * The type arguments must match the bindLoginSource parameter. A different view or API type
     * would fail to compile at the bind call.
     */
    private final javax.inject.Provider<LoginPresenter<LoginView, LoginApi>> loginPresenterProvider;

    public LoginSourceProviderFactory(ActivityModule activityModule, javax.inject.Provider<LoginPresenter<LoginView, LoginApi>> loginPresenterProvider) {
        this.activityModule = activityModule;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static dagger.internal.Factory<LoginContract<LoginView, LoginApi>> create(ActivityModule activityModule, javax.inject.Provider<LoginPresenter<LoginView, LoginApi>> loginPresenterProvider) {
        return new LoginSourceProviderFactory(activityModule, loginPresenterProvider);
    }

    @Override
    public LoginContract<LoginView, LoginApi> get() {
        return provideLoginSource();
    }

    public LoginContract<LoginView, LoginApi> provideLoginSource() {
        // The provider is called first, then the bind. A null outcome becomes a
        // NullPointerException carrying the @Provides message.
        return dagger.internal.Preconditions.checkNotNull(activityModule.bindLoginSource(loginPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
