/*
 * Builds the activity-level object graph and hands its pieces to MainActivity and to each fragment
 * passed to one of the inject overloads. The builder takes an ActivityModule and an AppComponent.
 * The constructor runs initialize, which chains Provider objects from the AppComponent's database
 * and HTTP sources, through services and interactors, up to presenters. Most of the
 * interface-typed providers are wrapped in DoubleCheck, so their first get() result is kept for
 * this component's lifetime. Each injectX method then calls the screen's static injector or binder
 * helpers with values pulled from those providers, from the module or from the AppComponent.
 */
package me.welbevan.courseapp.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.di.ActivityModule;
import me.welbevan.courseapp.di.ArticleApiProviderFactory;
import me.welbevan.courseapp.di.AudioDbSourceProviderFactory;
import me.welbevan.courseapp.di.CollectionApiProviderFactory;
import me.welbevan.courseapp.di.CollectionSourceProviderFactory;
import me.welbevan.courseapp.di.ColumnSourceProviderFactory;
import me.welbevan.courseapp.di.CourseInfoServiceFactory;
import me.welbevan.courseapp.di.CourseListApiProviderFactory;
import me.welbevan.courseapp.di.LessonListApiProviderFactory;
import me.welbevan.courseapp.di.LessonListSourceProviderFactory;
import me.welbevan.courseapp.di.LoginApiProviderFactory;
import me.welbevan.courseapp.di.LoginSourceProviderFactory;
import me.welbevan.courseapp.di.MainSourceProviderFactory;
import me.welbevan.courseapp.di.MinePresenterFactory;
import me.welbevan.courseapp.di.MyCourseDbSourceFactory;
import me.welbevan.courseapp.di.MyCourseInteractorProviderFactory;
import me.welbevan.courseapp.di.OrderDbSourceFactory;
import me.welbevan.courseapp.di.OrderServiceFactory;
import me.welbevan.courseapp.di.PayServiceFactory;
import me.welbevan.courseapp.di.PayResultPresenterFactory;
import me.welbevan.courseapp.di.DisposablesProviderFactory;
import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.interactor.ArticleService;
import me.welbevan.courseapp.interactor.ArticleServiceFactory;
import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.interactor.CollectionService;
import me.welbevan.courseapp.interactor.CollectionServiceFactory;
import me.welbevan.courseapp.interactor.CourseContentInteractorImplFactory;
import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.interactor.CourseListService;
import me.welbevan.courseapp.interactor.CourseListServiceFactory;
import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.interactor.LessonListService;
import me.welbevan.courseapp.interactor.LessonListServiceFactory;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.interactor.LoginService;
import me.welbevan.courseapp.interactor.LoginServiceFactory;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.interactor.MyCourseServiceFactory;
import me.welbevan.courseapp.interactor.MyCourseService;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.interactor.OrderInteractorImpl;
import me.welbevan.courseapp.interactor.OrderInteractorImplFactory;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.interactor.PayResultInteractorImpl;
import me.welbevan.courseapp.interactor.PayResultInteractorImplFactory;
import me.welbevan.courseapp.interactor.CourseContentInteractorImpl;
import me.welbevan.courseapp.presenter.CollectionPresenter;
import me.welbevan.courseapp.presenter.CollectionPresenterFactory;
import me.welbevan.courseapp.presenter.CollectionPresenterImpl;
import me.welbevan.courseapp.presenter.CourseListContract;
import me.welbevan.courseapp.presenter.CourseListPresenter;
import me.welbevan.courseapp.presenter.CourseListPresenterFactory;
import me.welbevan.courseapp.presenter.LessonListPresenterFactory;
import me.welbevan.courseapp.presenter.LoginContract;
import me.welbevan.courseapp.presenter.LoginPresenterFactory;
import me.welbevan.courseapp.presenter.MainPresenter;
import me.welbevan.courseapp.presenter.MainPresenterImpl;
import me.welbevan.courseapp.presenter.MainPresenterImplFactory;
import me.welbevan.courseapp.presenter.MinePresenter;
import me.welbevan.courseapp.presenter.MinePresenterImpl;
import me.welbevan.courseapp.presenter.MinePresenterImplFactory;
import me.welbevan.courseapp.presenter.PayPresenter;
import me.welbevan.courseapp.presenter.PayPresenterImpl;
import me.welbevan.courseapp.presenter.PayPresenterImplFactory;
import me.welbevan.courseapp.presenter.PayResultPresenter;
import me.welbevan.courseapp.presenter.PayResultPresenterImpl;
import me.welbevan.courseapp.presenter.PayResultPresenterImplFactory;
import me.welbevan.courseapp.presenter.LessonListContract;
import me.welbevan.courseapp.presenter.LessonListPresenter;
import me.welbevan.courseapp.presenter.LoginPresenter;
import me.welbevan.courseapp.presenter.RecommendContract;
import me.welbevan.courseapp.presenter.RecommendPresenter;
import me.welbevan.courseapp.presenter.RecommendPresenterFactory;
import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.service.AudioDbSourceImpl;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.MyCourseDbSourceImpl;
import me.welbevan.courseapp.data.local.service.MyCourseDbSourceImpl_Factory;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSourceImpl;
import me.welbevan.courseapp.data.local.service.OrderDbSourceImpl_Factory;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.MainActivityInjector;
import me.welbevan.courseapp.ui.artical.ArticleDetailFragment;
import me.welbevan.courseapp.ui.artical.ArticleDetailInjector;
import me.welbevan.courseapp.ui.audio2.AudioListFragment;
import me.welbevan.courseapp.ui.audio2.AudioListFragmentInjector;
import me.welbevan.courseapp.ui.collection.CollectionFragment;
import me.welbevan.courseapp.ui.collection.CollectionFragmentPresenterBinder;
import me.welbevan.courseapp.ui.collection.CollectionView;
import me.welbevan.courseapp.ui.column.ColumnListFragment;
import me.welbevan.courseapp.ui.column.ColumnListFragmentBinder;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListFragment;
import me.welbevan.courseapp.ui.detail.lessonList.PresenterInjector;
import me.welbevan.courseapp.ui.detail.recommend.RecommendFragment;
import me.welbevan.courseapp.ui.detail.recommend.RecommendFragmentInjector;
import me.welbevan.courseapp.ui.login.IntroduceFragment;
import me.welbevan.courseapp.ui.login.IntroduceFragmentInjector;
import me.welbevan.courseapp.ui.login.LoginFragment;
import me.welbevan.courseapp.ui.login.LoginFragmentInjector;
import me.welbevan.courseapp.ui.main.MainFragment;
import me.welbevan.courseapp.ui.main.MainFragmentInjector;
import me.welbevan.courseapp.ui.main.MainView;
import me.welbevan.courseapp.ui.mine.MineFragment;
import me.welbevan.courseapp.ui.mine.MinePresenterInjector;
import me.welbevan.courseapp.ui.mine.MineView;
import me.welbevan.courseapp.ui.pay.PayFragment;
import me.welbevan.courseapp.ui.pay.PayFragmentInjector;
import me.welbevan.courseapp.ui.pay.PayResultFragment;
import me.welbevan.courseapp.ui.pay.PayResultFragmentInjector;
import me.welbevan.courseapp.ui.pay.PayView;
import me.welbevan.courseapp.ui.pay.PayResultView;

/**
 * Dagger component that builds the presenters and data sources
 * injected into the activity and its fragments.
 */

public final class CourseComponentImpl implements Injector {
	/**
	 * Not wrapped in DoubleCheck, so this component caches nothing here. Its only reader is
	 * courseInfoServiceProvider, which caches the first result it gets from it.
	 */
	private Provider<CourseContentInteractorImpl> courseContentInteractorImplProvider;

	private Provider<CourseInfoService> courseInfoServiceProvider;

	/**
	 * This is the raw presenter factory for the lesson list. The screen receives
	 * lessonListViewModelProvider instead, which wraps this factory through the module and caches
	 * the result.
	 */
	private Provider<LessonListPresenter<me.welbevan.courseapp.ui.detail.lessonList.LessonListView, LessonListApi>> lessonListFactoryProvider;

	private Provider<LessonListContract<me.welbevan.courseapp.ui.detail.lessonList.LessonListView, LessonListApi>> lessonListViewModelProvider;

	/**
	 * The recommend screen uses the same pair as the lesson list: this uncached factory, and a
	 * cached contract provider below it that RecommendFragment actually receives.
	 */
	private Provider<RecommendPresenter<me.welbevan.courseapp.ui.detail.recommend.RecommendView, CourseInfoService>> recommendFactoryProvider;

	private Provider<RecommendContract<me.welbevan.courseapp.ui.detail.recommend.RecommendView, CourseInfoService>> recommendViewModelProvider;

	/**
	 * PayFragment reads payViewModelProvider. This factory is its only input, and it draws on the
	 * cached OrderInteractor.
	 */
	private Provider<PayPresenterImpl<PayView, OrderInteractor>> payFactoryProvider;

	private Provider<PayPresenter<PayView, OrderInteractor>> payViewModelProvider;

	private Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>>
			payResultFactory;

	private Provider<PayResultPresenter<PayResultView, PayResultInteractor>>
			payResultViewModelProvider;

	private Provider<CollectionPresenterImpl<CollectionView, CollectionApi>>
			collectionFactoryProvider;

	private Provider<CollectionPresenter<CollectionView, CollectionApi>>
			collectionPresenterProvider;

	/**
	 * Set once in initialize and never replaced. It is read through the adapter providers below
	 * and also directly in the inject methods, for MainActivity's UserDbSource, each
	 * AudioDbSourceImpl's database and ArticleDetailFragment's HttpApiSource.
	 */
	private AppComponent dependencies;

	/**
	 * The module instance passed to every module factory's create call and to each
	 * provideDisposablesStatic call. build() refuses to construct the component without it.
	 */
	private ActivityModule appModule;

	/**
	 * This is an adapter over dependencies.getUserDbSource(), and the component does not cache
	 * what it returns. Nearly every service and interactor factory in initialize takes it.
	 */
	private Provider<UserDbSource> userDbSourceProvider;

	private Provider<HttpApiSource> httpApiSourceProvider;

	/**
	 * This uncached LoginService factory is the only input to userRepositoryProvider, which caches
	 * the LoginApi built from it.
	 */
	private Provider<LoginService> repositoryProvider;

	private Provider<LoginApi> userRepositoryProvider;

	/**
	 * Not wrapped in DoubleCheck, so every presenter factory that takes it asks the module again
	 * on each get(). Any sharing of one CompositeDisposable is therefore left to
	 * DisposablesProviderFactory, not to this component.
	 */
	private Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

	private Provider<LoginPresenter<me.welbevan.courseapp.ui.login.LoginView, LoginApi>> loginFactory;

	/**
	 * Both LoginFragment and IntroduceFragment read this cached provider, so within one component
	 * both screens receive the same LoginContract instance.
	 */
	private Provider<LoginContract<me.welbevan.courseapp.ui.login.LoginView, LoginApi>> loginViewModelProvider;

	/**
	 * The AppDatabase source behind the two uncached database-source factories,
	 * myCourseDbSourceImplProvider and orderDbSourceImplProvider.
	 */
	private Provider<AppDatabase> appDatabaseProvider;

	private Provider<MyCourseDbSourceImpl> myCourseDbSourceImplProvider;

	/**
	 * Cached. Both myCourseRepositoryProvider and payResultInteractorImplProvider receive this
	 * provider, so the Mine chain and the pay-result chain work against one MyCourseDbSource
	 * object.
	 */
	private Provider<MyCourseDbSource> myCourseDbSourceProvider;

	private Provider<MyCourseService> myCourseRepositoryProvider;

	private Provider<MyCourseInteractor> myCourseProvider;

	private Provider<MinePresenterImpl<MineView, MyCourseInteractor>> myCourseFactory;

	private Provider<MinePresenter<MineView, MyCourseInteractor>> mineViewModelProvider;

	private Provider<ArticleService> articleServiceProvider;

	private Provider<ArticleApi> articleApiProvider;

	private Provider<MainPresenterImpl<MainView, ArticleApi>> mainFactory;

	private Provider<MainPresenter<MainView, ArticleApi>> mainViewModelProvider;

	/**
	 * This is the uncached CourseListService factory. The names differ, but this column chain is
	 * what feeds ColumnListFragment, through columnProvider, columnFactory and
	 * columnViewModelProvider.
	 */
	private Provider<CourseListService> columnDataSource;

	private Provider<CourseListApi> columnProvider;

	private Provider<CourseListPresenter<me.welbevan.courseapp.ui.column.ColumnListView, CourseListApi>>
			columnFactory;

	private Provider<CourseListContract<
			     me.welbevan.courseapp.ui.column.ColumnListView,
			     CourseListApi>>
			columnViewModelProvider;

	private Provider<LessonListService> lessonListServiceProvider;

	private Provider<LessonListApi> lessonListApiProvider;

	private Provider<OrderDbSourceImpl> orderDbSourceImplProvider;

	/**
	 * Cached, and shared between orderInteractorImplProvider and payResultInteractorImplProvider.
	 * The pay screen and the pay-result screen therefore use one OrderDbSource object.
	 */
	private Provider<OrderDbSource> orderDbSourceProvider;

	private Provider<OrderInteractorImpl> orderInteractorImplProvider;

	private Provider<OrderInteractor> orderInteractorProvider;

	/**
	 * Uncached factory. payResultInteractorProvider caches the interactor it produces, and it
	 * feeds only payResultFactory.
	 */
	private Provider<PayResultInteractorImpl> payResultInteractorImplProvider;

	private Provider<PayResultInteractor> payResultInteractorProvider;

	/**
	 * This is the uncached CollectionService factory at the bottom of the collection chain.
	 * collectionApiProvider above it is cached, and so is collectionPresenterProvider.
	 */
	private Provider<CollectionService> collectionDataProvider;

	private Provider<CollectionApi> collectionApiProvider;

	/**
	 * Private. The only way to reach it is ComponentBuilder.build(), after that method has checked
	 * that both the module and the AppComponent are present.
	 */
	private CourseComponentImpl(ComponentBuilder builder) {
		this.initialize(builder);
	}

	/**
	 * Returns a fresh builder each time. Callers must set both the module and the dependencies
	 * before calling build().
	 */
	public static ComponentBuilder builder() {
		return new ComponentBuilder();
	}

	/**
	 * Assignment order matters. Each create call stores the Provider objects it is given, and it
	 * reads each field's value at that moment. Moving an assignment below its first use would hand
	 * a null provider to the factory that needs it.
	 */
	private void initialize(final ComponentBuilder builder) {
		this.dependencies = builder.dependencies;
		this.appModule = builder.appModule;
		// These adapters do not call the AppComponent here. They only keep the reference and call
		// it on each get(), so a null result shows up later, at the first get(), as a
		// NullPointerException.
		this.userDbSourceProvider =
				new UserDbSourceProvider(builder.dependencies);
		this.httpApiSourceProvider =
				new HttpApiSourceProvider(builder.dependencies);
		// Service factories like this one are left unwrapped. Each wrapping *ApiProviderFactory
		// below is wrapped in DoubleCheck, so a service is built at most once, on the first get()
		// of the API provider that caches it.
		this.repositoryProvider =
				LoginServiceFactory.create(
						this.userDbSourceProvider,
						this.httpApiSourceProvider);
		// DoubleCheck.provider keeps the first get() result, with thread-safe double-checked
		// locking, and returns that same LoginApi on later calls. The module's method therefore
		// runs at most once per component.
		this.userRepositoryProvider =
				DoubleCheck.provider(LoginApiProviderFactory
						        .create(
								        builder.appModule,
								        this.repositoryProvider));
		// Unlike most providers in this method, this one is deliberately not wrapped. It is passed
		// as the second argument to every presenter factory in this method.
		this.schedulerProvider =
				DisposablesProviderFactory.create(builder.appModule);
		// Uncached presenter factory. It pulls the cached LoginApi and a disposable container each
		// time it is asked.
		this.loginFactory =
				LoginPresenterFactory.create(this.userRepositoryProvider,
				                             this.schedulerProvider);
		// The first get() runs the module's login binding over loginFactory and caches the result.
		// Later injections, for example IntroduceFragment after LoginFragment, receive that cached
		// contract and do not build a second presenter.
		this.loginViewModelProvider =
				DoubleCheck.provider(LoginSourceProviderFactory.create(builder
						     .appModule,
				          this.loginFactory));
		// This adapter is separate from the direct dependencies.getAppDatabase() calls in the
		// inject methods. Only the my-course and order database sources go through it.
		this.appDatabaseProvider =
				new AppDatabaseProvider(builder.dependencies);
		this.myCourseDbSourceImplProvider =
				MyCourseDbSourceImpl_Factory
						.create(this.appDatabaseProvider);
		// The cached MyCourseDbSource must be assigned before myCourseRepositoryProvider and
		// before payResultInteractorImplProvider, because both capture this field.
		this.myCourseDbSourceProvider =
				DoubleCheck.provider(MyCourseDbSourceFactory.create(
						     builder.appModule,
						     this.myCourseDbSourceImplProvider));
		// This MyCourseService factory combines three inputs: the cached database source, the
		// UserDbSource adapter and the HttpApiSource adapter. It is itself uncached;
		// myCourseProvider caches the interactor built from it.
		this.myCourseRepositoryProvider =
				MyCourseServiceFactory
						.create(this.myCourseDbSourceProvider,
						        this.userDbSourceProvider,
						        this.httpApiSourceProvider);
		this.myCourseProvider =
				DoubleCheck.provider(
						MyCourseInteractorProviderFactory.create(builder.appModule,
						                        this.myCourseRepositoryProvider));
		this.myCourseFactory =
				MinePresenterImplFactory.create(this.myCourseProvider,
				                                this.schedulerProvider);
		// The Mine chain ends here. The cached MinePresenter is what MineFragment receives on
		// every injection.
		this.mineViewModelProvider =
				DoubleCheck.provider(
						MinePresenterFactory.create(builder.appModule,
						                       this.myCourseFactory));
		// The article chain follows the same pattern as login: an uncached service, a cached
		// ArticleApi, an uncached presenter factory and a cached contract for MainFragment.
		this.articleServiceProvider =
				ArticleServiceFactory.create(this.userDbSourceProvider,
				                             this.httpApiSourceProvider);
		this.articleApiProvider =
				DoubleCheck.provider(
						ArticleApiProviderFactory.create(builder.appModule,
						                        this.articleServiceProvider));
		this.mainFactory =
				MainPresenterImplFactory.create(this.articleApiProvider,
				                                this.schedulerProvider);
		this.mainViewModelProvider =
				DoubleCheck.provider(MainSourceProviderFactory
						        .create(builder.appModule,
						                this.mainFactory));
		// The column chain repeats that pattern, running from CourseListService up to the cached
		// CourseListContract that ColumnListFragment reads.
		this.columnDataSource =
				CourseListServiceFactory.create(this.userDbSourceProvider,
				                               this.httpApiSourceProvider);
		this.columnProvider =
				DoubleCheck.provider(
						CourseListApiProviderFactory.create(builder.appModule,
						                        this.columnDataSource));
		this.columnFactory =
				CourseListPresenterFactory.create(this.columnProvider,
				                                 this.schedulerProvider);
		this.columnViewModelProvider =
				DoubleCheck.provider(ColumnSourceProviderFactory
						        .create(builder.appModule,
						                this.columnFactory));
		// The lesson-list chain uses the same pattern. Its cached contract at the end is what
		// LessonListFragment receives.
		this.lessonListServiceProvider =
				LessonListServiceFactory.create(this.userDbSourceProvider,
				                                this.httpApiSourceProvider);
		this.lessonListApiProvider =
				DoubleCheck.provider(
						LessonListApiProviderFactory.create(builder.appModule,
						                        this.lessonListServiceProvider));
		this.lessonListFactoryProvider =
				LessonListPresenterFactory.create(this.lessonListApiProvider,
				                                  this.schedulerProvider);
		this.lessonListViewModelProvider =
				DoubleCheck.provider(LessonListSourceProviderFactory
						        .create(builder.appModule,
						                this.lessonListFactoryProvider));
		// This factory is named as an interactor but is bound through CourseInfoServiceFactory
		// below. The recommend presenter therefore sees it only as a CourseInfoService.
		this.courseContentInteractorImplProvider =
				CourseContentInteractorImplFactory
						.create(this.userDbSourceProvider,
						        this.httpApiSourceProvider);
		this.courseInfoServiceProvider =
				DoubleCheck.provider(CourseInfoServiceFactory
						        .create(builder.appModule,
						                this.courseContentInteractorImplProvider));
		this.recommendFactoryProvider =
				RecommendPresenterFactory.create(this.courseInfoServiceProvider,
				                                 this.schedulerProvider);
		// This is the module-side RecommendPresenterFactory in the di package, written with its
		// full name because the presenter-package class of the same simple name is imported.
		this.recommendViewModelProvider =
				DoubleCheck.provider(me.welbevan.courseapp.di.RecommendPresenterFactory
						        .create(builder.appModule,
						                this.recommendFactoryProvider));
		this.orderDbSourceImplProvider =
				OrderDbSourceImpl_Factory
						.create(this.appDatabaseProvider);
		// Cached OrderDbSource. It is assigned before both the order interactor and the pay-result
		// interactor that read it.
		this.orderDbSourceProvider =
				DoubleCheck.provider(OrderDbSourceFactory.create(builder.appModule,
				                                      this.orderDbSourceImplProvider));
		// This factory takes the cached OrderDbSource plus the two adapters.
		// orderInteractorProvider caches its result, and payFactoryProvider then reads that cached
		// interactor.
		this.orderInteractorImplProvider =
				OrderInteractorImplFactory.create(this.orderDbSourceProvider,
				                                  this.userDbSourceProvider,
				                                  this.httpApiSourceProvider);
		this.orderInteractorProvider =
				DoubleCheck.provider(
						OrderServiceFactory.create(builder.appModule,
						                           this.orderInteractorImplProvider));
		this.payFactoryProvider =
				PayPresenterImplFactory.create(this.orderInteractorProvider,
				                               this.schedulerProvider);
		// The cached PayPresenter that PayFragment receives. It is likewise referred to by its
		// full package name, to avoid a clash with the imported presenter type.
		this.payViewModelProvider =
				DoubleCheck.provider(
						me.welbevan.courseapp.di.PayPresenterFactory.create(builder.appModule,
						                           this.payFactoryProvider));
		// PayResultInteractorImpl needs both scoped database sources, so they must be assigned
		// above this line.
		this.payResultInteractorImplProvider =
				PayResultInteractorImplFactory
						.create(this.myCourseDbSourceProvider,
						        this.orderDbSourceProvider,
						        this.userDbSourceProvider,
						        this.httpApiSourceProvider);
		// Caches the PayResultInteractor. Because its input holds the shared my-course and order
		// sources, pay results reach the same database-source objects that the Mine and Pay
		// screens use.
		this.payResultInteractorProvider =
				DoubleCheck.provider(PayServiceFactory.create(builder.appModule,
				                                   this.payResultInteractorImplProvider));
		this.payResultFactory =
				PayResultPresenterImplFactory.create(this.payResultInteractorProvider,
				                           this.schedulerProvider);
		// The first get() builds the PayResultPresenter from payResultFactory. Later
		// PayResultFragment injections receive the same cached instance.
		this.payResultViewModelProvider =
				DoubleCheck.provider(PayResultPresenterFactory.create(builder.appModule,
				                                     this.payResultFactory));
		this.collectionDataProvider =
				CollectionServiceFactory.create(this.userDbSourceProvider,
				                                this.httpApiSourceProvider);
		// Caches the CollectionApi built from collectionDataProvider. The collection presenter
		// factory below reads this cached value.
		this.collectionApiProvider =
				DoubleCheck.provider(CollectionApiProviderFactory.create(builder.appModule,
				                                      this.collectionDataProvider));
		this.collectionFactoryProvider =
				CollectionPresenterFactory.create(this.collectionApiProvider,
				                                  this.schedulerProvider);
		// This is the last assignment in the method. Nothing later in initialize depends on it,
		// but injectCollectionFragment calls get() on it.
		this.collectionPresenterProvider =
				DoubleCheck.provider(CollectionSourceProviderFactory
						        .create(builder.appModule,
						                this.collectionFactoryProvider));
	}

	/**
	 * Each public inject overload delegates to a private helper that sets fields through static
	 * injector or binder classes. The helper returns the instance, and the overload discards it.
	 */
	@Override
	public void inject(MainActivity mainActivity) {
		injectMainActivity(mainActivity);
	}

	@Override
	public void inject(AudioListFragment audioListFragment) {
		injectAudioListFragment(audioListFragment);
	}

	@Override
	public void inject(
			ArticleDetailFragment articleDetailFragment) {
		injectArticleDetailFragment(articleDetailFragment);
	}

	@Override
	public void inject(CollectionFragment collectionFragment) {
		injectCollectionFragment(collectionFragment);
	}

	@Override
	public void inject(ColumnListFragment columnListFragment) {
		injectColumnListFragment(columnListFragment);
	}

	@Override
	public void inject(LessonListFragment lessonListFragment) {
		injectLessonListFragment(lessonListFragment);
	}

	@Override
	public void inject(RecommendFragment recommendFragment) {
		injectRecommendFragment(recommendFragment);
	}

	@Override
	public void inject(IntroduceFragment introduceFragment) {
		injectIntroduceFragment(introduceFragment);
	}

	@Override
	public void inject(LoginFragment loginFragment) {
		injectLoginFragment(loginFragment);
	}

	@Override
	public void inject(MainFragment mainFragment) {
		injectMainFragment(mainFragment);
	}

	@Override
	public void inject(MineFragment mineFragment) {
		injectMineFragment(mineFragment);
	}

	@Override
	public void inject(PayFragment payFragment) {
		injectPayFragment(payFragment);
	}

	@Override
	public void inject(PayResultFragment payResultFragment) {
		injectPayResultFragment(payResultFragment);
	}

	/**
	 * MainActivity receives no presenter. Its UserDbSource comes straight from dependencies,
	 * bypassing userDbSourceProvider, and if that call returns null, checkNotNull throws a
	 * NullPointerException with the component-method message.
	 */
	private MainActivity injectMainActivity(MainActivity instance) {
		MainActivityInjector.setUserDbSource(instance,
		                                     Preconditions
				                                     .checkNotNull(
						                                     this
								                                     .dependencies
								                                     .getUserDbSource(),
						                                     "Cannot return null from a non-@Nullable component method"));
		// provideDisposablesStatic is called anew for every injection. If it returns null, checkNotNull
		// throws a NullPointerException carrying this message.
		MainActivityInjector.setDisposables(instance,
		                                    Preconditions
				                                    .checkNotNull(
						                                    DisposablesProviderFactory
								                                    .provideDisposablesStatic(appModule),
						                                    "Cannot return null from a non-@Nullable @Provides method"));
		return instance;
	}

	/**
	 * Only the two values shared by every fragment are set: a disposable container from the module
	 * and an audio database source.
	 */
	private AudioListFragment injectAudioListFragment(AudioListFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		// A new AudioDbSourceImpl is built around getAppDatabase() on every injection, then passed
		// through the module's bindAudioDbSource. Two injections therefore get two separate
		// wrapper objects, unless that module method returns something else.
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		return instance;
	}

	/**
	 * This method sets the same two shared values through AudioListFragmentInjector, then adds the
	 * HttpApiSource taken directly from dependencies rather than through httpApiSourceProvider.
	 */
	private ArticleDetailFragment injectArticleDetailFragment(ArticleDetailFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// The only injection that receives the raw HttpApiSource. The other fragments reach it
		// only indirectly, through their presenters' services.
		ArticleDetailInjector.injectApiSource(instance,
		                                      Preconditions.checkNotNull(this
				                                                .dependencies
				                                                .getHttpApiSource(),
		                                                "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * This method sets the shared disposable container and audio source first, then the cached
	 * collection presenter.
	 */
	private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// collectionPresenterProvider is cached. A recreated CollectionFragment injected by the
		// same component is bound to the presenter instance it was first given.
		CollectionFragmentPresenterBinder
				.bind(instance,
				              this.collectionPresenterProvider.get());
		return instance;
	}

	/**
	 * This method repeats the two shared injections, then gives the column list screen its cached
	 * presenter.
	 */
	private ColumnListFragment injectColumnListFragment(ColumnListFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// This get() returns the cached CourseListContract. Its first call builds the whole column
		// chain, from CourseListService upward, if it has not been built yet.
		ColumnListFragmentBinder
				.setPresenter(instance, this.columnViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared disposable container and audio source, followed by the cached
	 * lesson-list contract.
	 */
	private LessonListFragment injectLessonListFragment(LessonListFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// This presenter is built from lessonListApiProvider, which holds the LessonListApi.
		PresenterInjector.setPresenter(instance,
		                               this.lessonListViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then the cached RecommendContract.
	 */
	private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// This presenter's CourseInfoService comes from courseInfoServiceProvider.
		RecommendFragmentInjector.setPresenter(instance,
		                                       this.recommendViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then the login presenter.
	 */
	private IntroduceFragment injectIntroduceFragment(IntroduceFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// This is the same cached LoginContract that LoginFragment receives, so the two screens
		// observe one presenter instance.
		IntroduceFragmentInjector
				.setPresenter(instance, this.loginViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair first, then the login presenter.
	 */
	private LoginFragment injectLoginFragment(LoginFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// If IntroduceFragment was injected first, this get() returns that already-built
		// presenter. Otherwise this call builds the login chain.
		LoginFragmentInjector
				.setPresenter(instance, this.loginViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then hands MainFragment its cached MainPresenter through
	 * MainFragmentInjector.inject.
	 */
	private MainFragment injectMainFragment(MainFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// MainFragment's presenter is built on ArticleApi, through articleApiProvider.
		MainFragmentInjector.inject(instance, this.mainViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then the cached MinePresenter.
	 */
	private MineFragment injectMineFragment(MineFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// The first get() builds the whole chain, from the database source to the presenter, and
		// caches it. This builds the shared MyCourseDbSource early, if the pay-result chain has
		// not already done so.
		MinePresenterInjector.inject(instance, this.mineViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then the cached PayPresenter.
	 */
	private PayFragment injectPayFragment(PayFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// The first call builds the PayPresenter over the cached OrderInteractor, which in turn
		// creates the shared OrderDbSource if nothing else has yet.
		PayFragmentInjector.setPresenter(instance,
		                                 this.payViewModelProvider.get());
		return instance;
	}

	/**
	 * This method sets the shared pair, then the cached pay-result presenter.
	 */
	private PayResultFragment injectPayResultFragment(PayResultFragment instance) {
		AudioListFragmentInjector.injectDisposables(
				instance,
				Preconditions
						.checkNotNull(
								DisposablesProviderFactory
										.provideDisposablesStatic(appModule),
								"Cannot return null from a non-@Nullable @Provides method"));
		AudioListFragmentInjector.injectAudioDbSource(
				instance,
				Preconditions
						.checkNotNull(
								AudioDbSourceProviderFactory
										.bindAudioDbSource(
												appModule,
												new AudioDbSourceImpl(
														Preconditions.checkNotNull(
																this.dependencies
																		.getAppDatabase(),
																"Cannot return null from a non-@Nullable component method"))),
								"Cannot return null from a non-@Nullable @Provides method"));
		// This presenter comes from PayResultPresenterImplFactory through payResultFactory, not from the pay
		// screen's chain.
		PayResultFragmentInjector.setPresenter(instance,
		                                       this.payResultViewModelProvider.get());
		return instance;
	}

	/**
	 * Adapts the AppComponent's getAppDatabase() to the Provider interface. It calls through on
	 * every get() and keeps no copy.
	 */
	private static class AppDatabaseProvider implements Provider<AppDatabase> {
		private final AppComponent component;

		AppDatabaseProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public AppDatabase get() {
			return Preconditions
					       .checkNotNull(component.getAppDatabase(),
					          "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapts getHttpApiSource() to Provider in the same way. Every service and interactor factory
	 * in initialize reads it.
	 */
	private static class HttpApiSourceProvider implements Provider<HttpApiSource> {
		private final AppComponent component;

		HttpApiSourceProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public HttpApiSource get() {
			return Preconditions
					       .checkNotNull(component.getHttpApiSource(),
					          "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapts getUserDbSource() to Provider in the same way. It is the most widely shared input in
	 * the graph.
	 */
	private static class UserDbSourceProvider implements Provider<UserDbSource> {
		private final AppComponent component;

		UserDbSourceProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public UserDbSource get() {
			return Preconditions
					       .checkNotNull(component.getUserDbSource(),
					          "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * A mutable builder. Both setters reject null immediately, and build() rejects any value that
	 * was never set.
	 */
	public static final class ComponentBuilder {
		private ActivityModule appModule;

		private AppComponent dependencies;

		private ComponentBuilder() {

		}

		/**
		 * The module is checked first. With neither value set, the exception names ActivityModule;
		 * with only the module set, it names AppComponent. Each call that passes both checks
		 * returns a new component with its own caches.
		 */
		public Injector build() {
			if (appModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() +
				                                " must be set");
			}
			if (dependencies == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() +
				                                " must be set");
			}
			return new CourseComponentImpl(this);
		}

		/**
		 * checkNotNull throws a NullPointerException on null. Setting twice keeps the last value,
		 * and a builder can be reused for several builds.
		 */
		public ComponentBuilder setDependencies(AppComponent dependencies) {
			this.dependencies = Preconditions.checkNotNull(dependencies);
			return this;
		}

		/**
		 * Same rule as setDependencies. This module instance becomes the component's appModule and
		 * is passed to every module factory.
		 */
		public ComponentBuilder setAppModule(ActivityModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}
	}
}
