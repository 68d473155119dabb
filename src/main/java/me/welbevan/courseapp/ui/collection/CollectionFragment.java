/*
 * Shows one collection's articles and courses in two lists and routes taps to detail, login,
 * payment or audio playback. newInstance stores the CollectionInfo in the arguments, and onCreate
 * reads it back. onCreateView injects the presenter and attaches this view before inflating and
 * binding the layout. onViewCreated sets up the toolbar and both lists, then calls showLoading,
 * which asks the presenter for the page by collection id. The presenter answers through showData,
 * which fills both adapters, so the lists must exist before the load starts. onDestroyView
 * detaches the presenter and releases the bindings.
 */
package me.welbevan.courseapp.ui.collection;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.auth.DimensionUtils;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.presenter.CollectionPresenter;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.artical.ArticleDetailActivity;
import me.welbevan.courseapp.ui.column.ColumnListAdapter;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.main.ArticleAdapter;
import me.welbevan.courseapp.ui.pay.PayActivity;

public class CollectionFragment extends BaseFragment<LinearLayout, CollectionPageInfo> implements CollectionView {
    /**
     * Read from the arguments in onCreate. Its id drives every load and its title names the
     * toolbar.
     */
    private CollectionInfo collectionInfo;
    /**
     * Created in onCreateView and released in onDestroyView, once per view lifetime.
     */
    Unbinder unbinder;
    @BindView(R.id.article_list)
    RecyclerView mArticleList;
    @BindView(R.id.play_icon)
    ImageButton playBtn;
    @BindView(R.id.course_list)
    RecyclerView mCourseList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Package-visible so CollectionFragmentPresenterBinder.bind can assign it. It must be set
     * before onCreateView calls attachView.
     */
    CollectionPresenter<CollectionView, CollectionApi> presenter;
    private ArticleAdapter articleAdapter;
    private ColumnListAdapter columnAdapter;

    public static CollectionFragment newInstance(CollectionInfo collectionInfo) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        // "collectionKey" is the key onCreate reads back. The arguments survive fragment
        // recreation, so the collection is restored with them.
        bundle.putParcelable("collectionKey", collectionInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initArticleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppCompatActivity());
        // Auto-measure lets the layout manager size the list to its rows.
        layoutManager.setAutoMeasureEnabled(true);
        articleAdapter = new ArticleAdapter();
        articleAdapter.setPageSize(100);
        mArticleList.setLayoutManager(layoutManager);
        mArticleList.setAdapter(articleAdapter);
        // Draws a 1dp divider between articles but not after the last one, unlike the course list.
        com.fondesa.recyclerviewdivider.RecyclerViewDivider.with(getAppCompatActivity()).color(Color.parseColor("#DFDFDF")).size(DimensionUtils.dpToPx(getActivity(), 1.0F)).hideLastDivider().build().addTo(mArticleList);
        mArticleList.setNestedScrollingEnabled(false);
        articleAdapter.setOnItemClickListener((position, articleInfo, view) -> {
            ArticleDetailActivity.start(getActivity(), articleInfo);
        });

    }

    private void initCourseList() {
        // Same 1dp divider as the article list, but here the last row keeps its divider.
        com.fondesa.recyclerviewdivider.RecyclerViewDivider.with(getActivity()).color(Color.parseColor("#DFDFDF")).size(DimensionUtils.dpToPx(getActivity(), 1.0F)).build().addTo(mCourseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAppCompatActivity());
        columnAdapter = new ColumnListAdapter();
        mCourseList.setLayoutManager(linearLayoutManager);
        columnAdapter.setPageSize(100);
        mCourseList.setAdapter(columnAdapter);
        // A row tap opens DetailActivity, passing the cover image view the adapter hands over.
        columnAdapter.setOnItemClickListener((position, course, sharedView) -> {
            DetailActivity.start(getAppCompatActivity(), sharedView, course);
        });
        columnAdapter.setItemClickListener(new OnItemClickListener<CourseInfo>() {
            @Override
            public void onItemClick(CourseInfo courseInfo, int position) {
                // TextUtils.isEmpty treats a null token like an empty one, so a user without a
                // token is sent to login instead of payment.
                if (TextUtils.isEmpty(Constants.token)) {
                    LoginActivity.start(getAppCompatActivity());
                } else {
                    PayActivity.start(getAppCompatActivity(), courseInfo);
                }
            }
        });
        columnAdapter.setPlayListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override
            public void onItemClick(List<AudioInfo> audioInfoList, int position) {
                // The course's full audio list is converted for the player and played from the
                // first track, index 0, under the title of the course at that row position.
                playAudios(AudioConverter.toPlayerAudios(audioInfoList), 0, columnAdapter.getItem(position).getTitle());
            }
        });
        columnAdapter.setAuditionListener((audioInfoList, position) -> {
            // Audition uses the course's trial audio list, passed in by the adapter, but otherwise
            // plays it the same way as a paid course.
            playAudios(AudioConverter.toPlayerAudios(audioInfoList), 0, columnAdapter.getItem(position).getTitle());
        });
    }

    @Override
    protected String getErrorMessage(Throwable t, boolean pullToRefresh) {
        // pullToRefresh is ignored here, and false is always passed on.
        return ErrorMessages.getErrorMessage(t, false, getAppCompatActivity(), "");
    }

    @Override
    public void showData(CollectionPageInfo pageInfo) {
        timber.log.Timber.d(pageInfo.toString());
        // Replaces rather than appends. Articles go to the first list and courses to the second.
        articleAdapter.setData(pageInfo.getArticles());
        columnAdapter.setData(pageInfo.getCourses());
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Starts the fetch itself rather than only showing progress, and pullToRefresh has no
        // effect. The result comes back later through showData.
        presenter.loadPage(collectionInfo.getId());
    }

    @Override
    protected void refresh() {
        super.refresh();
        // After the base refresh, the page is requested again for the same collection id.
        showLoading(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            collectionInfo = getArguments().getParcelable("collectionKey");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Injection fills the presenter field, which attachView needs on the next line.
        final Injector injector = getInjector();
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);
        View view = inflater.inflate(R.layout.collection_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are cleared. Both are set up again in the
        // next onCreateView.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // collectionInfo must be set by now, because its title is read without a null check.
        mToolbar.setTitle(collectionInfo.getTitle());

        if (getAppCompatActivity() != null) {
            // Making the toolbar the action bar is what lets the up arrow below be shown. The
            // navigation click then finishes the host activity.
            getAppCompatActivity().setSupportActionBar(mToolbar);
        }
        if (getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getAppCompatActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(v -> {
            getAppCompatActivity().finish();
        });
        playBtn.setOnClickListener(v -> {
            // The header play button calls the inherited loadAudioList with true.
            loadAudioList(true);
        });
        // Both adapters must exist before showLoading, because showData writes into them.
        initArticleList();
        initCourseList();
        showLoading(false);
    }
}
