/*
 * Supplies UserDbSource by fetching a UserDbSourceImpl from its provider and passing it to
 * AppModule.provideUserDbSource. Every get() repeats the lookup, and a null result is rejected.
 */
package me.welbevan.courseapp.di;

import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSourceImpl;

public final class UserDbSourceProviderFactory implements dagger.internal.Factory<UserDbSource> {
    private final AppModule appModule;
    private final javax.inject.Provider<UserDbSourceImpl> userDbSourceImplProvider;

    public UserDbSourceProviderFactory(AppModule appModule, javax.inject.Provider<UserDbSourceImpl> userDbSourceImplProvider) {
        this.appModule = appModule;
        this.userDbSourceImplProvider = userDbSourceImplProvider;
    }

    public static dagger.internal.Factory<UserDbSource> create(AppModule appModule, javax.inject.Provider<UserDbSourceImpl> userDbSourceImplProvider) {
        return new UserDbSourceProviderFactory(appModule, userDbSourceImplProvider);
    }

    @Override
    public UserDbSource get() {
        return provideUserDbSource();
    }

    public UserDbSource provideUserDbSource() {
        // In AppComponentImpl, the provider passed here is created without DoubleCheck. However,
        // this factory is wrapped with DoubleCheck, so provideUserDbSource runs at most once per
        // component.
        return dagger.internal.Preconditions.checkNotNull(appModule.provideUserDbSource(userDbSourceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
