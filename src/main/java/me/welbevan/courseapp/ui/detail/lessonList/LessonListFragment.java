/*
 * Shows a course's lessons as a paged, endlessly scrolling list and starts audio playback from row
 * clicks. onCreate reads the course from the arguments. onCreateView inflates and binds the
 * layout, injects the presenter and attaches this view to it. onViewCreated builds the adapter and
 * list, then requests the first page. Each showLoading asks the presenter for the current page
 * number for the course. showData appends the results and advances the page, or marks the end when
 * a page comes back empty. The adapter's load-more callback reaches loadMore, which blocks
 * overlapping requests with the adapter's loading flag.
 */
package me.welbevan.courseapp.ui.detail.lessonList;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.auth.DimensionUtils;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.LessonListApi;
import me.welbevan.courseapp.presenter.LessonListContract;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.audio.adapter.EndlessScrollListener;
import me.welbevan.courseapp.ui.audio.adapter.OnItemClickListener;

public class LessonListFragment extends BaseFragment<RelativeLayout, LessonListInfo> implements BaseRecyclerAdapter.LoadMoreListener,LessonListView{

    @BindView(R.id.list_course) RecyclerView mListCourse;

    private LessonAdapter adapter;

    /**
     * Next page to request; it is incremented only after a non-empty page arrives, so a failed
     * request asks for the same page again.
     */
    private int page = 1;

    private CourseInfo course;

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // pullToRefresh is ignored; the error text is always built as if it were false.
        return ErrorMessages.getErrorMessage(e, false, getFragmentContext(), "");
    }

    @Override public void loadMore() {
        // While a request is in flight, further scroll triggers are dropped, so a page is never
        // requested twice at once.
        if (adapter.isLoadingMore()) {
            return;
        }
        adapter.setLoadingMore(true);
        showLoading(false);
    }

    @Override public void showData(LessonListInfo lessonListInfo) {
        // Null or empty content ends paging: for example, if page 1 returns 10 lessons, page
        // becomes 2, and if page 2 then comes back empty, no more data is flagged and page stays
        // 2.
        if (lessonListInfo.getContent() == null || lessonListInfo.getContent().size() <= 0) {
            adapter.setNoMoreData();
            return;
        }
        adapter.addItems(lessonListInfo.getContent());
        page++;
    }

    LessonListContract<LessonListView,LessonListApi> presenter;

    /**
     * Loading state here is only the adapter's load-more indicator.
     */
    @Override public void hideLoading() {
        adapter.stopLoadingMore();
    }

    @Override public void showLoadMoreError() {
        adapter.stopLoadingMore();
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_course_list_fragment, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        // If getComponent returns null, injection is skipped, and presenter must already have been
        // set some other way (such as PresenterInjector) before attachView.
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());

        adapter = new LessonAdapter();
        adapter.setLoadMoreListener(this);
        mListCourse.setLayoutManager(manager);
        mListCourse.addOnScrollListener(new EndlessScrollListener());
        adapter.setLoadMoreThreshold(5);
        mListCourse.setAdapter(adapter);
        adapter.setPayedListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override public void onItemClick(List<AudioInfo> audios, int position) {
                // A paid click ignores the passed list and plays the whole course's audio,
                // starting at the clicked row's position, with that lesson's title.
                playAudios(AudioConverter.toPlayerAudios(course.getAudioUrls()),position,adapter.getItem(position).getTitle());
            }
        });
        adapter.setTryListenListener(new OnItemClickListener<List<AudioInfo>>() {
            @Override public void onItemClick(List<AudioInfo> audios, int position) {
                // A try-listen click plays only that lesson's preview list, starting at its first
                // entry.
                playAudios(AudioConverter.toPlayerAudios(audios),0,adapter.getItem(position).getTitle());
            }
        });
        // Draws a 1dp divider in the colour #DFDFDF between rows.
        com.fondesa.recyclerviewdivider.RecyclerViewDivider.with(getActivity()).color(Color.parseColor("#DFDFDF")).size(DimensionUtils.dpToPx(getActivity(),1.0F)).build().addTo(mListCourse);
        // First page request; it comes after the adapter is created because showData writes
        // into it.
        showLoading(false);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // course must be non-null here; it is set only in onCreate, from arguments that
        // newInstance supplies.
        presenter.loadLessonList(course.getId(),course.getGoodsType(),page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released and the presenter detached, so later presenter callbacks no
        // longer reach this view.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, course stays null and the first showLoading would fail.
        if (getArguments()!=null){
            this.course = getArguments().getParcelable(Course_KEY);
        }
    }

    private static final String Course_KEY = "Course_KEY";
    /**
     * Storing the course in the arguments lets onCreate read it again when the fragment is
     * re-created.
     */
    public static LessonListFragment newInstance(CourseInfo course) {
        LessonListFragment fragment = new LessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Course_KEY,course);
        fragment.setArguments(bundle);
        return fragment;
    }
}
