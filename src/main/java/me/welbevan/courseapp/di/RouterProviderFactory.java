package me.welbevan.courseapp.di;

public final class RouterProviderFactory implements a.a.b_2<b.a.b.b_2> {
    private final ActivityModule activityModule;

    public RouterProviderFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static a.a.b_2<b.a.b.b_2> create(ActivityModule activityModule) {
        return new RouterProviderFactory(activityModule);
    }

    /**
     * Calls the module directly and returns its result as is, without the a.a.c_2.a step that
     * provideRouter() applies.
     */
    public static b.a.b.b_2 provideRouterStatic(ActivityModule instance) {
        return instance.provideRouter();
    }

    @Override
    public b.a.b.b_2 get() {
        return provideRouter();
    }

    public b.a.b.b_2 provideRouter() {
        return a.a.c_2.a(activityModule.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
