/*
 * Maps concrete services, interactors, presenters and local database sources to the interface
 * types that other classes ask for, and creates CompositeDisposable instances on request. Each
 * bind method returns its argument unchanged, so the caller gets the same instance that the
 * matching ProviderFactory pulled from its own Provider, with nothing wrapped around it. The
 * API-level binds feed the presenter-level binds: a presenter's second type argument is an
 * interface produced by one of the earlier methods, such as ArticleApi for the main presenter.
 */
package me.welbevan.courseapp.di;

import android.support.v7.app.AppCompatActivity;

import me.welbevan.courseapp.data.local.service.AudioDbSource;
import me.welbevan.courseapp.data.local.service.AudioDbSourceImpl;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.MyCourseDbSourceImpl;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSourceImpl;
import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.interactor.ArticleService;
import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.interactor.CollectionService;
import me.welbevan.courseapp.interactor.CourseContentInteractorImpl;
import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.interactor.CourseListService;
import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.interactor.LessonListService;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.interactor.LoginService;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.interactor.MyCourseService;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.interactor.OrderInteractorImpl;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.interactor.PayResultInteractorImpl;
import me.welbevan.courseapp.presenter.CollectionPresenter;
import me.welbevan.courseapp.presenter.CollectionPresenterImpl;
import me.welbevan.courseapp.presenter.CourseListContract;
import me.welbevan.courseapp.presenter.CourseListPresenter;
import me.welbevan.courseapp.presenter.LessonListContract;
import me.welbevan.courseapp.presenter.LessonListPresenter;
import me.welbevan.courseapp.presenter.LoginContract;
import me.welbevan.courseapp.presenter.LoginPresenter;
import me.welbevan.courseapp.presenter.MainPresenter;
import me.welbevan.courseapp.presenter.MainPresenterImpl;
import me.welbevan.courseapp.presenter.MinePresenter;
import me.welbevan.courseapp.presenter.MinePresenterImpl;
import me.welbevan.courseapp.presenter.PayPresenter;
import me.welbevan.courseapp.presenter.PayPresenterImpl;
import me.welbevan.courseapp.presenter.PayResultPresenter;
import me.welbevan.courseapp.presenter.PayResultPresenterImpl;
import me.welbevan.courseapp.presenter.RecommendContract;
import me.welbevan.courseapp.presenter.RecommendPresenter;
import me.welbevan.courseapp.ui.collection.CollectionView;
import me.welbevan.courseapp.ui.column.ColumnListView;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListView;
import me.welbevan.courseapp.ui.detail.recommend.RecommendView;
import me.welbevan.courseapp.ui.login.LoginView;
import me.welbevan.courseapp.ui.main.MainView;
import me.welbevan.courseapp.ui.mine.MineView;
import me.welbevan.courseapp.ui.pay.PayResultView;
import me.welbevan.courseapp.ui.pay.PayView;

/**
 * Activity-level module. It has provideDisposables plus bind methods that expose service, presenter and
 * database-source implementations under their interface types. The *ProviderFactory classes call
 * these methods from their get().
 */
public class ActivityModule {
    private AppCompatActivity activity;

    /**
     * Each ProviderFactory keeps a reference to the module it is given and calls that instance's
     * methods on every get(), so the module has to exist before any factory is constructed.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }


    /**
     * Returns a new instance on every call. DisposablesProviderFactory.get() calls this each time, so
     * the factory by itself never shares one instance.
     */
    io.reactivex.disposables.CompositeDisposable provideDisposables() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

    // Each bind method hands back its implementation under the interface type.
    ArticleApi bindArticleApi(ArticleService service) {
        // A null service passes straight through here. ArticleApiProviderFactory then rejects it
        // with checkNotNull, so the failure shows up as a NullPointerException in the factory
        // rather than in this method.
        return service;
    }

    CollectionApi bindCollectionApi(CollectionService service) {
        return service;
    }

    CourseListApi bindCourseListApi(CourseListService service) {
        return service;
    }

    LessonListApi bindLessonListApi(LessonListService service) {
        return service;
    }

    LoginApi bindLoginApi(LoginService service) {
        return service;
    }

    /**
     * MyCourseService is exposed as MyCourseInteractor, the API type that the presenter in
     * bindMineSource is parameterized with.
     */
    MyCourseInteractor bindMyCourseInteractor(MyCourseService service) {
        return service;
    }

    /**
     * PayResultInteractorImpl becomes PayResultInteractor, the second type argument of the
     * presenter bound in bindPayResultSource.
     */
    PayResultInteractor bindPayResultInteractor(PayResultInteractorImpl service) {
        return service;
    }

    /**
     * OrderInteractorImpl becomes OrderInteractor, which the pay presenter in bindPaySource is
     * parameterized with.
     */
    OrderInteractor bindOrderInteractor(OrderInteractorImpl service) {
        return service;
    }

    /**
     * CourseContentInteractorImpl is exposed as CourseInfoService, which is the API type of the
     * recommend presenter in bindRecommendSource.
     */
    CourseInfoService bindCourseInfoService(CourseContentInteractorImpl contentInteractor) {
        return contentInteractor;
    }


    /**
     * Each presenter bind takes an implementation already parameterized with its view and API
     * types and returns it under the presenter interface with the same arguments. For example,
     * MainPresenterImpl<MainView, ArticleApi> comes back as MainPresenter<MainView, ArticleApi>. A
     * mismatch between the two generic signatures is a compile error, not a runtime one.
     */
    MainPresenter<MainView, ArticleApi> bindMainSource(MainPresenterImpl<MainView, ArticleApi> mainSource) {
        return mainSource;
    }

    /**
     * The recommend, column, lesson-list and login binds return a Contract interface from a class
     * named Presenter. The main, collection, mine, pay-result and pay binds use Presenter for the
     * interface and PresenterImpl for the class.
     */
    RecommendContract<RecommendView, CourseInfoService> bindRecommendSource(RecommendPresenter<RecommendView, CourseInfoService> contract) {
        return contract;
    }

    CollectionPresenter<CollectionView, CollectionApi> bindCollectionSource(CollectionPresenterImpl<CollectionView, CollectionApi> collectionSource) {
        return collectionSource;
    }

    /**
     * The column list view is paired with CourseListApi, whose implementation is CourseListService
     * through bindCourseListApi.
     */
    CourseListContract<ColumnListView, CourseListApi> bindColumnSource(CourseListPresenter<ColumnListView, CourseListApi> courseListSource) {
        return courseListSource;
    }

    LessonListContract<LessonListView, LessonListApi> bindLessonListSource(LessonListPresenter<LessonListView, LessonListApi> lessonListSource) {
        return lessonListSource;
    }

    LoginContract<LoginView, LoginApi> bindLoginSource(LoginPresenter<LoginView, LoginApi> loginSource) {
        return loginSource;
    }

    MinePresenter<MineView, MyCourseInteractor> bindMineSource(MinePresenterImpl<MineView, MyCourseInteractor> mineSource) {
        return mineSource;
    }

    PayResultPresenter<PayResultView, PayResultInteractor> bindPayResultSource(PayResultPresenterImpl<PayResultView, PayResultInteractor> payResultSource) {
        return payResultSource;
    }

    PayPresenter<PayView, OrderInteractor> bindPaySource(PayPresenterImpl<PayView, OrderInteractor> paySource) {
        return paySource;
    }


    /**
     * The local database sources follow the same pattern. AudioDbSourceProviderFactory null-checks
     * the result of this bind; the bind itself does not.
     */
    AudioDbSource bindAudioDbSource(AudioDbSourceImpl audioDbSource) {
        return audioDbSource;
    }

    MyCourseDbSource bindMyCourseDbSource(MyCourseDbSourceImpl myCourseDbSource) {
        return myCourseDbSource;
    }

    OrderDbSource bindOrderDbSource(OrderDbSourceImpl orderDbSource) {
        return orderDbSource;
    }

}
