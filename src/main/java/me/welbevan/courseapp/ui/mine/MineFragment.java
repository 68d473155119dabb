/*
 * Shows the user's profile and a horizontally snapping list of their courses, or an empty state
 * when there are none. onCreateView binds the views, registers the fragment with the callback
 * holder, injects the presenter and attaches it. onViewCreated then builds the list and asks the
 * presenter for the user and the locally stored courses. It also calls refreshCourses when the
 * fragment was created with the login flag set. Results come back through showUser and through
 * setData, which goes on to showCourses. onDestroyView undoes the binding, the registration and
 * the attachment, in that order.
 */
package me.welbevan.courseapp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quasaro.socialsdk.callback.CallbackHolder;

import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.MyCourseInteractor;
import me.welbevan.courseapp.presenter.MinePresenter;
import me.welbevan.courseapp.ui.WebViewActivity;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.widget.HorizontalSnapHelper;

public class MineFragment extends BaseFragment<View, List<Course>> implements MineView {

    @BindView(R.id.tx)
    ImageView mTx;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.user_id)
    TextView mUserId;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.button_1)
    Button mButton;
    @BindView(R.id.about_us_layout)
    View mAboutUsLayout;
    @BindView(R.id.advice_layout)
    View mAdviceLayout;
    @BindView(R.id.my_course_list)
    RecyclerView mMyCourseList;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Created in onViewCreated. showCourses uses it, so course results must arrive after the view
     * exists.
     */
    private MyCourseAdapter courseAdapter;

    /**
     * Copied from the arguments in onCreate. It stays false when no arguments were set.
     */
    private boolean fromLogin;

    /**
     * Written by MinePresenterInjector. It must be non-null by the time onCreateView calls
     * attachView.
     */
    MinePresenter<MineView, MyCourseInteractor> presenter;

    public static MineFragment newInstance(boolean isFromLogin) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        // This key must match the one onCreate reads back.
        args.putBoolean("isFromLoginFlag", isFromLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Passes the throwable's own message along with the activity to the shared error message
        // lookup.
        return ErrorMessages.getErrorMessage(e, pullToRefresh, getActivity(), e.getMessage());
    }

    @Override
    public void setData(List<Course> data) {
        // The LCE data path and the presenter's direct showCourses call end in the same place.
        showCourses(data);
    }

    @Override
    public void showUser(User user) {
        mUserId.setText(user.getUserId());
        mNickName.setText(user.getNickname());
        // Glide.with(this) ties the request to the fragment's lifecycle. circleCrop after
        // centerCrop turns the avatar into a round image.
        Glide.with(this)
                .load(user.getAvatarUrl())
                .apply(new RequestOptions().centerCrop().circleCrop())
                .into(mTx);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    private void showEmptyState() {
        mTv.setVisibility(View.VISIBLE);
        mImage.setVisibility(View.VISIBLE);
        mMyCourseList.setVisibility(View.GONE);
        mButton.setText("去学习");
        // This setOnClickListener replaces the debounced listener the view binding put on
        // button_1, so from here on onViewClicked no longer receives this button's clicks. The tap
        // posts this fragment to the callback holder.
        mButton.setOnClickListener(v ->
                CallbackHolder.getInstance().post(MineFragment.this));
    }

    private void showMyCourses() {
        mTv.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);
        mMyCourseList.setVisibility(View.VISIBLE);
        mButton.setText("查看全部");
        // As in the empty state, this handler replaces the binding's listener on button_1.
        mButton.setOnClickListener(v ->
                ColumnListActivity.start(getHostActivity(), 2));
    }

    public void showCourses(List<Course> courses) {
        // Null or empty input shows the empty state and leaves the adapter's previous rows in
        // place but hidden, because the list is set to GONE.
        if (courses == null || courses.size() <= 0) {
            showEmptyState();
            return;
        }
        courseAdapter.setCourses(courses);
        // The listener is set again on every non-empty result. It builds a CourseInfo from the
        // stored course and marks it paid with 1, the value QualityAdapter treats as purchased.
        courseAdapter.setItemListener((position, course, view) -> {
            CourseInfo courseInfo = new CourseInfo();
            courseInfo.setBannerUrl(course.getBannerUrl());
            courseInfo.setId(course.getId());
            courseInfo.setIsPayed(1);
            courseInfo.setGoodsType(course.getGoodsType());
            courseInfo.setTitle(course.getTitle());
            DetailActivity.start(getHostActivity(), view, courseInfo);
        });
        showMyCourses();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry reloads through refreshCourses, not through the local load.
        presenter.refreshCourses();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is built without newInstance. In that case
        // fromLogin keeps its default of false.
        if (getArguments() != null) {
            this.fromLogin = getArguments().getBoolean("isFromLoginFlag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with the unregister call in onDestroyView.
        CallbackHolder.getInstance().register(this);

        Injector injector = getInjector();
        // If getInjector() returns null, presenter must already be set, or attachView throws a
        // NullPointerException.
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls the bound fields, and calling it twice throws, so it must run once
        // per onCreateView.
        unbinder.unbind();
        CallbackHolder.getInstance().unregister(this);
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Horizontal and not reversed, so the first course sits at the left edge.
        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mMyCourseList.setLayoutManager(manager);
        courseAdapter = new MyCourseAdapter();
        mMyCourseList.setAdapter(courseAdapter);
        HorizontalSnapHelper horizontalSnapHelper = new HorizontalSnapHelper();
        // The snap helper attaches to the list after its layout manager and adapter are set.
        horizontalSnapHelper.attachToRecyclerView(mMyCourseList);
        // Both loads run on every view creation. The refresh runs only when the fragment came from
        // login.
        presenter.loadUser();
        presenter.loadLocalCourses();
        if (fromLogin) {
            presenter.refreshCourses();
        }
    }

    @OnClick({R.id.about_us_layout, R.id.advice_layout, R.id.button_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advice_layout:
                // Opens the feedback web page in WebViewActivity with its own title.
                WebViewActivity.start(getHostActivity(), "https://support.qq.com/products/YOUR_PRODUCT_ID", "意见反馈");
                break;
            // button_1 and the about-us row fall through to no action here.
            case R.id.button_1:
            case R.id.about_us_layout:
            default:
                break;
        }
    }
}
