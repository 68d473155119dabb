package me.welbevan.courseapp.di;

public final class RouterProviderFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {
    private final ActivityModule activityModule;

    public RouterProviderFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> create(ActivityModule activityModule) {
        return new RouterProviderFactory(activityModule);
    }

    /**
     * Calls the module directly and returns its result as is, without the checkNotNull step that
     * provideRouter() applies.
     */
    public static io.reactivex.disposables.CompositeDisposable provideRouterStatic(ActivityModule instance) {
        return instance.provideRouter();
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideRouter();
    }

    public io.reactivex.disposables.CompositeDisposable provideRouter() {
        return dagger.internal.Preconditions.checkNotNull(activityModule.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
