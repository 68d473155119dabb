/*
 * Shows the recommend tab of a course detail: a detail image, purchase text and a list of
 * comments. The course id and type travel in the arguments bundle from newInstance to onCreate.
 * onCreateView binds views, injects the presenter and attaches this view to it. onViewCreated then
 * prepares the comment list and calls showLoading, which asks the presenter to load the course,
 * and the loaded CourseInfo comes back through showData. onDestroyView unbinds the views and
 * detaches the presenter.
 */
package me.welbevan.courseapp.ui.detail.recommend;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.CourseInfoService;
import me.welbevan.courseapp.presenter.RecommendContract;
import me.welbevan.courseapp.ui.audio2.BaseFragment;

public class RecommendFragment extends BaseFragment<NestedScrollView, CourseInfo> implements RecommendView {
    @BindView(R.id.buy_known)
    TextView mBuyKnown;
    @BindView(R.id.course_intro)
    ImageView mCourseIntro;
    @BindView(R.id.list_comment)
    RecyclerView mListComment;
    private CommentAdapter commentAdapter;

    /**
     * Package-visible so RecommendFragmentInjector can set it. It is filled during injection in
     * onCreateView.
     */
    RecommendContract<RecommendView, CourseInfoService> presenter;

    Unbinder unbinder;
    private int courseId;
    private int type;

    public static RecommendFragment newInstance(int courseId, int type) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        // Both values are read back in onCreate under the same keys, so a key changed here must
        // change there too.
        bundle.putInt("", courseId);
        bundle.putInt("typeKey", type);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        // The pullToRefresh argument is not passed on; false is always given.
        return ErrorMessages.getErrorMessage(throwable, false, getHostActivity(), "");
    }

    @Override
    public void showData(CourseInfo courseInfo) {
        // The image is loaded as a plain bitmap into a custom target and set on mCourseIntro once
        // ready, rather than loaded straight into the view.
        Glide.with(this).asBitmap().load(courseInfo.getDetailImageUrl()).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                mCourseIntro.setImageBitmap(bitmap);
            }
        });
        mBuyKnown.setText(courseInfo.getBuyIntroduce());
        // commentAdapter is created in onViewCreated, so this relies on data arriving only after
        // the view exists.
        commentAdapter.setComments(courseInfo.getComments());
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Here loading means asking the presenter for data. The courseId and type read from the
        // arguments select what is loaded.
        presenter.loadRecommend(courseId, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            courseId = getArguments().getInt("");
            type = getArguments().getInt("typeKey");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.detail_recommend_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        // Runs after injection so that attachView is called on the injected presenter.
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, so nothing may touch them after this point.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListComment.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mListComment.setHasFixedSize(true);

        commentAdapter =(new CommentAdapter());
        mListComment.setAdapter(commentAdapter);
        // With nested scrolling off, the outer NestedScrollView carries the list's scrolling.
        mListComment.setNestedScrollingEnabled(false);

        mCourseIntro.requestFocus();

        // Must run after the adapter is created, because showData hands the comments to
        // commentAdapter.
        showLoading(false);
    }
}
