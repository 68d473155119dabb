/*
 * Builds and runs the app's home screen: a banner pager, horizontal lists of column courses, audio
 * courses and collections, and a vertical article list that loads page by page. onViewCreated sets
 * up each list and then calls showLoading, which asks the presenter for the main page. showData
 * fills every section from that result and also puts in the first batch of articles. After that,
 * each loadMore asks for page pageIndex, and showArticles either appends the page and moves
 * pageIndex on, or marks the list as ended. Views and the presenter are attached in onCreateView
 * and released in onDestroyView. The banner animation runs only while the fragment is resumed.
 */
package me.welbevan.courseapp.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quasaro.socialsdk.callback.CallbackHolder;
import com.squareup.otto.Subscribe;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.BannerInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.otto.MainReload;
import me.welbevan.courseapp.interactor.ArticleApi;
import me.welbevan.courseapp.presenter.MainPresenter;
import me.welbevan.courseapp.ui.WebViewActivity;
import me.welbevan.courseapp.ui.artical.ArticleDetailActivity;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.audio.adapter.EndlessScrollListener;
import me.welbevan.courseapp.ui.audio.adapter.OnItemChildClickListener;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;
import me.welbevan.courseapp.ui.collection.CollectionActivity;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;
import me.welbevan.courseapp.ui.widget.HorizontalSnapHelper;

public class MainFragment extends BaseFragment<CoordinatorLayout, MainPageInfo> implements MainView, BaseRecyclerAdapter.LoadMoreListener {

    @BindView(R.id.gallery)
    RecyclerView mGalleryRecyclerView;
    @BindView(R.id.quality_article_list)
    RecyclerView mQualityArticleRecyclerView;
    @BindView(R.id.quality_audio)
    TextView mQualityAudio;
    @BindView(R.id.quality_audio_list)
    RecyclerView mQualityAudioRecyclerView;
    @BindView(R.id.quality_column)
    TextView mQualityColumn;
    @BindView(R.id.quality_column_list)
    RecyclerView mQualityColumnRecyclerView;
    @BindView(R.id.right)
    ImageView mRight;
    @BindView(R.id.right_audio)
    ImageView mRightAudio;
    @BindView(R.id.whole_audio)
    TextView mWholeAudioTextView;
    @BindView(R.id.whole)
    TextView mWholeQualityColumn;

    @BindView(R.id.play_icon)
    ImageButton playBtn;
    @BindView(R.id.loop_text2)
    BannerViewPager transBannerViewPager;

    @BindView(R.id.bottom_trans_layout)
    TransIndicator transIndicator;

    /**
     * No line in this class assigns it, so it must be set by getComponent().inject before
     * attachView is called in onCreateView.
     */
    MainPresenter<MainView, ArticleApi> presenter;
    ArticleAdapter articleAdapter;

    Unbinder unbinder;

    /**
     * Starts at 2 because showData puts the first batch of articles in from the main-page
     * response, which sets it back to 2. It advances only after a non-empty page arrives.
     */
    private int pageIndex = 2;
    int position = 0;

    private QualityAdapter columnAdapter;
    private QualityAdapter audioAdapter;
    private CollectionAdapter galleryAdapter;

    public MainFragment() {
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * A null or empty list hides the gallery instead of showing an empty strip.
     */
    private void showCollections(List<CollectionInfo> collections) {
        if (collections == null || collections.size() == 0) {
            mGalleryRecyclerView.setVisibility(View.GONE);
            return;
        }
        mGalleryRecyclerView.setVisibility(View.VISIBLE);
        galleryAdapter.setCollections(collections);
        // Each call sets the click handler again; a tap opens the collection screen for the tapped
        // item.
        galleryAdapter.setItemListener((position, item, view1) -> {
            CollectionActivity.start(getHostActivity(), item);
        });

    }

    /**
     * Like the gallery, a null or empty list hides the pager and leaves its old pages untouched.
     */
    private void showBanners(List<BannerInfo> banners) {
        if (banners == null || banners.size() == 0) {
            transBannerViewPager.setVisibility(View.GONE);
            return;
        }
        transBannerViewPager.setVisibility(View.VISIBLE);
        // The page data and the indicator go together in one PageBean, so the indicator follows
        // the pager's page count.
        com.zhengsr.viewpagerlib.bean.PageBean pageBean = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<BannerInfo>().setDataObjects(banners).setIndicator(transIndicator)
                .builder();

        // The callback runs for each banner page. It loads the banner image and sets up a click
        // that depends on the banner's type.
        transBannerViewPager.setPageListener(pageBean, R.layout.loop_layout, (itemView, item) -> {
            ImageView loopIcon = itemView.findViewById(R.id.loop_icon);
            BannerInfo banner = (BannerInfo) item;
            Glide.with(loopIcon).load(banner.getImageUrl()).apply(new RequestOptions().centerCrop()).into(loopIcon);
            itemView.setOnClickListener(v -> {
                // Types 1 and 2 both open the course detail with the banner's course. Type 0 opens
                // an article, type 4 opens a web page, and type 3 or any other value does nothing.
                switch (banner.getType()) {
                    case 0:
                        // Only the id is copied into a fresh ArticleInfo, so the detail screen
                        // gets an article with just its id set.
                        ArticleInfo article = new ArticleInfo();
                        article.setId(banner.getId());
                        ArticleDetailActivity.start(getHostActivity(), article);
                        break;
                    case 1:
                    case 2:
                        DetailActivity.start(getHostActivity(), itemView, banner.getCourse());
                        break;
                    case 3:
                        break;
                    case 4:
                        WebViewActivity.start(getHostActivity(), banner.getUrl(), banner.getTitle());
                        break;
                    default:
                        break;
                }
            });
        });
    }

    private void initArticleList() {
        // The custom layout manager changes only how fast smoothScrollToPosition moves; layout and
        // measuring are left as inherited.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(MainFragment.this.getActivity()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel. At 480 dpi this gives 300 / 480 = 0.625 ms, so
                        // 1000 px takes about 625 ms on any screen density.
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        layoutManager.setAutoMeasureEnabled(true);// 高度自动
        mQualityArticleRecyclerView.setHasFixedSize(true);
        articleAdapter = new ArticleAdapter();
        articleAdapter.setPreloadCount(3);
        mQualityArticleRecyclerView.setLayoutManager(layoutManager);
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener();
        mQualityArticleRecyclerView.addOnScrollListener(endlessScrollListener);
        mQualityArticleRecyclerView.setAdapter(articleAdapter);
        // The adapter's onLoadMore forwards here, so loadMore below is what fetches the next page.
        articleAdapter.setLoadMoreListener(this);
        // The adapter calls this listener before its item-click listener. No item-click listener
        // is set here, so a tap only opens the article detail.
        articleAdapter.setItemChildClickListener((position, item, view1) -> {
            ArticleDetailActivity.start(getActivity(), item);
        });
    }

    private void initAudioList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mQualityAudioRecyclerView.setLayoutManager(layoutManager);
        audioAdapter = new QualityAdapter();
        mQualityAudioRecyclerView.setAdapter(audioAdapter);
        HorizontalSnapHelper helper = new HorizontalSnapHelper();
        helper.attachToRecyclerView(mQualityAudioRecyclerView);
        // A course tap opens its detail screen and passes the tapped view along for the
        // transition.
        audioAdapter.setItemListener(new OnItemChildClickListener<CourseInfo>() {
            @Override
            public void onItemChildClick(int position, CourseInfo item, View sharedView) {
                DetailActivity.start(getHostActivity(), sharedView, item);
            }
        });
        audioAdapter.setBuyListener(new OnItemClickListener<CourseInfo>() {
            @Override
            public void onItemClick(CourseInfo course, int position) {
                // With no token the user is sent to log in, and the pay screen does not open.
                if (TextUtils.isEmpty(Constants.token)) {
                    LoginActivity.start(getHostActivity());
                    return;
                }
                PayActivity.start(getHostActivity(), course);
            }
        });
        audioAdapter.setPlayListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override
            public void onItemClick(List<AudioInfo> audio, int coursePos) {
                // Playback starts at the first track. The title is looked up again from the
                // adapter by coursePos, so that position must still be valid in the adapter's
                // course list.
                playAudios(AudioConverter.toPlayerAudios(audio), 0, audioAdapter.getCourse(coursePos).getTitle());
            }
        });
        // The try-listen tap plays the same way as the play tap: the given tracks from index 0,
        // under the course's title.
        audioAdapter.setTryListenListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override
            public void onItemClick(List<AudioInfo> audio, int coursePos) {
                playAudios(AudioConverter.toPlayerAudios(audio), 0, audioAdapter.getCourse(coursePos).getTitle());
            }
        });
    }


    /**
     * Works the same way as initAudioList but for the column adapter, so the two lists keep their
     * own listeners and data.
     */
    private void initColumnList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mQualityColumnRecyclerView.setLayoutManager(layoutManager);
        columnAdapter = new QualityAdapter();
        mQualityColumnRecyclerView.setAdapter(columnAdapter);
        HorizontalSnapHelper helper = new HorizontalSnapHelper();
        helper.attachToRecyclerView(mQualityColumnRecyclerView);
        columnAdapter.setItemListener(new OnItemChildClickListener<CourseInfo>() {
            @Override
            public void onItemChildClick(int position, CourseInfo item, View sharedView) {
                DetailActivity.start(getHostActivity(), sharedView, item);
            }
        });
        columnAdapter.setBuyListener(new OnItemClickListener<CourseInfo>() {
            @Override
            public void onItemClick(CourseInfo course, int position) {
                if (TextUtils.isEmpty(Constants.token)) {
                    LoginActivity.start(getHostActivity());
                    return;
                }
                PayActivity.start(getHostActivity(), course);
            }
        });
        columnAdapter.setPlayListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override
            public void onItemClick(List<AudioInfo> audio, int coursePos) {

                playAudios(AudioConverter.toPlayerAudios(audio), 0, columnAdapter.getCourse(coursePos).getTitle());
            }
        });
        columnAdapter.setTryListenListener((audio, coursePos) -> {
            playAudios(AudioConverter.toPlayerAudios(audio), 0, columnAdapter.getCourse(coursePos).getTitle());
        });
    }


    /**
     * The gallery's click handler is set later in showCollections, once data is present.
     */
    private void initGalleryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mGalleryRecyclerView.setLayoutManager(layoutManager);
        galleryAdapter = new CollectionAdapter();
        mGalleryRecyclerView.setAdapter(galleryAdapter);
        HorizontalSnapHelper helper = new HorizontalSnapHelper();
        helper.attachToRecyclerView(mGalleryRecyclerView);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    @Override
    public void loadMore() {
        // Guards against overlapping requests. A second signal while one page is in flight is
        // ignored until the adapter's loading flag is cleared.
        if (articleAdapter.isLoading()) {
            return;
        }
        // The flag is set before the request starts, so a signal that arrives while the request is
        // being made is also ignored.
        articleAdapter.setLoading(true);
        presenter.loadArticles(pageIndex);
    }

    /**
     * All five sections are replaced together from one main-page result. The articles in it
     * replace the list rather than being added to it.
     */
    @Override
    public void showData(MainPageInfo data) {
        showBanners(data.getIndexs());
        columnAdapter.setCourses(data.getColumns());
        audioAdapter.setCourses(data.getAudios());
        showCollections(data.getCompletesets());
        articleAdapter.setItems(data.getArticles());
        // Setting pageIndex back to 2 after every main-page load means that after a refresh,
        // paging starts again from the page that follows the first batch.
        pageIndex = 2;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // In this fragment, showing the loading state means starting the main-page request.
        // pullToRefresh is passed through unchanged to the presenter.
        presenter.loadMainPage(pullToRefresh);
    }

    @Override
    public void showArticles(List<ArticleInfo> data) {
        // Null and empty are handled alike. Either one ends paging and leaves pageIndex as it is.
        // Example: pages 2 and 3 come back full and page 4 comes back empty, so pageIndex stops at
        // 4 and the list is marked as ended.
        if (data != null && data.size() > 0) {
            articleAdapter.addItems(data);
            pageIndex++;
        } else {
            articleAdapter.setLoadMoreEnd();
        }
    }

    @Override
    public void showEmpty() {
        // Only the article list shows the empty state; the other sections keep what they had.
        articleAdapter.showEmptyView();
    }

    public void onRetry() {
        showLoading(true);
    }

    /**
     * Tapping the home tab again scrolls the article list slowly back to its first article and
     * brings the header sections back into view.
     */
    public void onTabReselected() {
        mQualityArticleRecyclerView.smoothScrollToPosition(0);
        ((AppBarLayout) contentView.findViewById(R.id.appbar)).setExpanded(true);
    }

    @OnClick(R.id.whole_audio)
    void onAudioWholeBtnClick() {
        // The audio "whole" button passes 0 to the list screen, and the column button below passes
        // 1.
        ColumnListActivity.start(getHostActivity(), 0);
    }

    @OnClick(R.id.whole)
    void onColumnWholeBtnClick() {
        ColumnListActivity.start(getHostActivity(), 1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        // Binding comes first so the view fields exist before the presenter can call any view
        // method.
        unbinder = ButterKnife.bind(this, view);
        getComponent().inject(this);
        // Attaching after inject gives the presenter a live view from this point until detachView
        // in onDestroyView.
        presenter.attachView(this);
        // Registered with each view. It is unregistered in onDestroyView.
        CallbackHolder.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first keeps results that arrive later from reaching views that are about to be
        // unbound.
        presenter.detachView();
        transIndicator = null;
        // The pager's listeners are cleared while its field is still set. unbind below sets every
        // bound field to null.
        if (transBannerViewPager != null) {
            transBannerViewPager.clearOnPageChangeListeners();
            transBannerViewPager.isOutVisiableWindow();
        }
        unbinder.unbind();
        CallbackHolder.getInstance().unregister(this);
        // The component is released with the view, and onCreateView injects again when a new view
        // is built.
        releaseComponent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner stops auto-scrolling while the fragment is not in the foreground, and
        // onResume starts it again.
        transBannerViewPager.stopAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        transBannerViewPager.startAnim();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every adapter is created before showLoading, so showData always finds the column, audio,
        // gallery and article adapters in place.
        initGalleryList();
        initColumnList();
        initAudioList();
        initArticleList();
        showLoading(true);
        // The play button loads the audio list; pullToRefresh is always true here.
        playBtn.setOnClickListener(v -> {
            loadAudioList(true);
        });
    }

    /**
     * A MainReload event delivered through Otto reloads the main page with pullToRefresh false,
     * while the first load and onRetry pass true.
     */
    @Subscribe
    public void reLoad(MainReload reload) {
        showLoading(false);
    }
}
