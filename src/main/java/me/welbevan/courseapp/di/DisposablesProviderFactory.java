/*
 * Dagger factory for the CompositeDisposable that comes from ActivityModule. Every get() asks the
 * module again and rejects a null with a NullPointerException.
 */
package me.welbevan.courseapp.di;

public final class DisposablesProviderFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {
    private final ActivityModule activityModule;

    public DisposablesProviderFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> create(ActivityModule activityModule) {
        return new DisposablesProviderFactory(activityModule);
    }

    /**
     * Calls the module directly and returns its result as is, without the checkNotNull step that
     * provideDisposables() applies.
     */
    public static io.reactivex.disposables.CompositeDisposable provideDisposablesStatic(ActivityModule instance) {
        return instance.provideDisposables();
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideDisposables();
    }

    /**
     * Nothing is cached here, so whether callers share one CompositeDisposable depends on the
     * module and on whatever holds this factory.
     */
    public io.reactivex.disposables.CompositeDisposable provideDisposables() {
        return dagger.internal.Preconditions.checkNotNull(activityModule.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
