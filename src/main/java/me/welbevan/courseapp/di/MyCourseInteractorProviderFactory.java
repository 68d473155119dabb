package me.welbevan.courseapp.di;

import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.interactor.MyCourseService;

public final class MyCourseInteractorProviderFactory implements a.a.b_2<MyCourseInteractor> {
    private final ActivityModule activityModule;
    private final javax.a.a_2<MyCourseService> myCourseServiceProvider;

    public MyCourseInteractorProviderFactory(ActivityModule activityModule, javax.a.a_2<MyCourseService> myCourseServiceProvider) {
        this.activityModule = activityModule;
        this.myCourseServiceProvider = myCourseServiceProvider;
    }

    public static a.a.b_2<MyCourseInteractor> create(ActivityModule activityModule, javax.a.a_2<MyCourseService> myCourseServiceProvider) {
        return new MyCourseInteractorProviderFactory(activityModule, myCourseServiceProvider);
    }

    @Override
    public MyCourseInteractor get() {
        return provideMyCourseInteractor();
    }

    /**
     * Binds MyCourseService as MyCourseInteractor, the type MinePresenterImpl is parameterised
     * with in ActivityModule.bindMineSource. The service provider is queried on each call.
     */
    public MyCourseInteractor provideMyCourseInteractor() {
        return a.a.c_2.a(activityModule.bindMyCourseInteractor(myCourseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
