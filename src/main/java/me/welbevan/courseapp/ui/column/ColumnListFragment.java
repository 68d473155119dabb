/*
 * Shows one of three paged course lists and reacts to audio player events. listType is read from
 * the arguments in onCreate and picks both the toolbar title in initViews and which presenter load
 * showLoading calls; only 0, 1 and 2 get a title and a load. showLoading is the one path for
 * fetching: onViewCreated calls it for the first page and loadMore for each later one, and it
 * always sends the current page. The presenter answers through showCourses or showData, which
 * append items and advance page, or mark the list finished when the result is empty.
 */
package me.welbevan.courseapp.ui.column;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jean.jcplayer.JcPlayerView;
import com.example.jean.jcplayer.JcStatus;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.auth.DimensionUtils;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.CourseListApi;
import me.welbevan.courseapp.presenter.CourseListContract;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.audio.adapter.EndlessScrollListener;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;

/**
 * Paged course list. listType comes from the arguments and picks both the toolbar title and which
 * presenter load runs. The fragment also receives the JcPlayerView player callbacks.
 */
public class ColumnListFragment extends BaseFragment<RecyclerView, CourseListInfo> implements JcPlayerView.JcPlayerViewServiceListener,
        JcPlayerView.JcPlayerViewStatusListener, BaseRecyclerAdapter.LoadMoreListener, ColumnListView {

    /**
     * Has no initializer here; it must be set, by injection or by
     * ColumnListFragmentBinder.setPresenter, before onCreateView reaches attachView, or that call
     * throws a NullPointerException.
     */
    CourseListContract<ColumnListView, CourseListApi> presenter;

    Unbinder butterKnifeUnbinder;
    /**
     * Next page number to request. It starts at 1 and is incremented only after a non-empty page
     * arrives, so an empty reply leaves it unchanged.
     */
    private int page = 1;
    /**
     * If the arguments are null or lack the key, this stays 0 and the fragment behaves as list
     * type 0.
     */
    private int listType;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.play_icon)
    ImageButton playBtn;

    private ColumnListAdapter adapter;

    /**
     * The type goes into the arguments bundle, which the framework keeps across recreation;
     * onCreate reads it back.
     */
    public static ColumnListFragment newInstance(int type) {
        ColumnListFragment instance = new ColumnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.fragmentTypeKey, type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt(Constants.fragmentTypeKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.column_list_fragment, container, false);
        // Binding comes before injection and attachView; the unbinder is kept so onDestroyView can
        // clear mToolbar and playBtn.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        // The view is attached before any load; the first request is sent later, from
        // onViewCreated.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the two bound views, and then the presenter is detached, undoing both
        // setup steps from onCreateView.
        butterKnifeUnbinder.unbind();
        presenter.detachView();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // pullToRefresh is ignored: false is always passed on, together with the host activity and
        // the errorTag from the base class.
        return ErrorMessages.getErrorMessage(e, false, getHostActivity(), errorTag);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
    }

    @Override
    public void loadMore() {
        // Only one load-more request runs at a time. The adapter clears the loading flag when the
        // next page arrives or the list ends.
        if (adapter.isLoading()) {
            return;
        }

        // The flag is set before the request, so a second footer trigger cannot start a duplicate
        // request for the same page.
        adapter.setLoading(true);
        // Requests the current page for this listType; for example, after two non-empty pages page
        // is 3, so this fetches page 3.
        showLoading(false);
    }

    /**
     * Logs the id, duration and position of the status passed to the onTimeChangedStatus and
     * onCompletedAudioStatus callbacks.
     */
    private void logSongInfo(JcStatus song) {
        timber.log.Timber.d("Song id = " + song.getJcAudio().getId() + ", song duration = " + song.getDuration() + "\n song position = " + song.getCurrentPosition());
        getHostActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The values are read but not used.
                song.getDuration();
                song.getCurrentPosition();
                song.getDuration();
            }
        });
    }

    private void initViews() {
        playBtn.setOnClickListener(view -> {
            loadAudioList(true);
        });
        // Titles use the same listType values as showLoading; any other value leaves the toolbar
        // without a title and sends no request.
        switch (listType) {
            case 0:
                mToolbar.setTitle("音频列表");
                break;
            case 1:
                mToolbar.setTitle("专栏列表");
                break;
            case 2:
                mToolbar.setTitle("我的已购");
                break;
            default:
                break;
        }
        // The toolbar becomes the action bar before the up arrow is enabled, and its navigation
        // click finishes the whole host activity.
        getHostActivity().setSupportActionBar(mToolbar);
        if (getHostActivity().getSupportActionBar() != null) {
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getHostActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(view -> getHostActivity().finish());

        contentView.setHasFixedSize(true);
        // Draws a 1dp divider between rows, with none after the last row.
        com.fondesa.recyclerviewdivider.RecyclerViewDivider.with(getActivity())
                .color(Color.parseColor("#DFDFDF"))
                .size(DimensionUtils.dpToPx(getActivity(), 1.0F))
                .hideLastDivider()
                .build()
                .addTo(contentView);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        adapter = new ColumnListAdapter();
        // Registers this fragment as the adapter's LoadMoreListener, which is how loadMore gets
        // called.
        adapter.setFooterListener(this);
        contentView.setLayoutManager(manager);
        contentView.addOnScrollListener(new EndlessScrollListener());
        //set page size
        adapter.setPageSize(Constants.pageSize);
        contentView.setAdapter(adapter);

        // Opens the detail screen with a shared-element transition from the row view that the
        // adapter passes in.
        adapter.setDetailListener((position, columnInfo, sharedElementView) ->
                DetailActivity.start(getHostActivity(), sharedElementView, columnInfo));

        adapter.setItemClickListener(new OnItemClickListener<CourseInfo>() {
            @Override
            public void onItemClick(CourseInfo item, int position) {
                // A null or empty token counts as logged out, so the tap goes to login instead of
                // payment.
                if (TextUtils.isEmpty(Constants.token)) {
                    LoginActivity.start(getHostActivity());
                } else {
                    PayActivity.start(getHostActivity(), item);
                }
            }
        });

        adapter.setPlayListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override
            public void onItemClick(List<AudioInfo> items, int position) {
                // Plays the whole converted list from index 0 under the title of the course at
                // position, so position must be valid for getItem.
                playAudios(AudioConverter.toPlayerAudios(items), 0, adapter.getItem(position).getTitle());
            }
        });
        // Audition taps follow the same path as play taps.
        adapter.setAuditionListener((items, position) -> {

            playAudios(AudioConverter.toPlayerAudios(items), 0, adapter.getItem(position).getTitle());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Runs after initViews so that the adapter already exists when results are appended.
        showLoading(false);
    }

    @Override
    public void refreshList() {
        // Only the adapter items are cleared; page is not reset here, so the next load continues
        // from the current page number.
        adapter.clearItems();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // 0 calls loadAudioList, 1 calls loadColumnList and 2 calls loadMyCourseList, always with
        // the current page; other values send nothing.
        switch (listType) {
            case 0:
                presenter.loadAudioList(page);
                break;
            case 1:
                presenter.loadColumnList(page);
                break;
            case 2:
                presenter.loadMyCourseList(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCourses(List<CourseInfo> courseList) {
        // A null or empty list marks the end of the list; for example, a reply of 0 items on page
        // 4 calls setNoMore, and page stays 4.
        if (courseList != null && courseList.size() > 0) {
            adapter.addItems(courseList);
            page++;
        } else {
            adapter.setNoMore();
        }
    }

    @Override
    public void showData(CourseListInfo courseListInfo) {
        // Same rule as showCourses, applied to the wrapper's content; courseListInfo itself must
        // not be null.
        if (courseListInfo.getContent() != null && courseListInfo.getContent().size() > 0) {
            adapter.addItems(courseListInfo.getContent());
            page++;
        } else {
            adapter.setNoMore();
        }
    }

    @Override
    public void onPreparedAudio(String audioName, int duration) {
        // This and the other plain player callbacks below only show a short toast with a fixed
        // label.
        Toast.makeText(getHostActivity(), "4", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeChanged(long currentTime) {
        Toast.makeText(getHostActivity(), "9", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPausedStatus(JcStatus status) {
        Toast.makeText(getHostActivity(), "1", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompletedAudio() {
        Toast.makeText(getHostActivity(), "5", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onContinueAudioStatus(JcStatus status) {
        Toast.makeText(getHostActivity(), "2", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateTitle(String title) {
        Toast.makeText(getHostActivity(), "10", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaused() {
        Toast.makeText(getHostActivity(), "6", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayingStatus(JcStatus status) {
        Toast.makeText(getHostActivity(), "3", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeChangedStatus(JcStatus status) {
        // onTimeChangedStatus and onCompletedAudioStatus both log the current status;
        // onPreparedAudioStatus does nothing.
        logSongInfo(status);
    }

    @Override
    public void onPlaying() {
        Toast.makeText(getHostActivity(), "8", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompletedAudioStatus(JcStatus status) {
        logSongInfo(status);
    }

    @Override
    public void onPreparedAudioStatus(JcStatus status) {

    }

    @Override
    public void onContinueAudio() {
        Toast.makeText(getHostActivity(), "7", Toast.LENGTH_SHORT).show();
    }
}
