/*
 * Shows one course: a collapsing header with its banner, a pager with an introduction tab and a
 * lesson list tab, and either a listen button or price details. The CourseInfo arrives through the
 * arguments in onCreate, and onViewCreated uses it throughout. Glide loads the banner twice, once
 * into the header image and once as a bitmap from which Palette picks the status bar color. The
 * scrim listener then switches the status bar between that color and the primary color as the
 * header changes.
 */
package me.welbevan.courseapp.ui.detail;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.AudioConverter;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.AudioInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.ui.audio2.AudioListFragment;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListFragment;
import me.welbevan.courseapp.ui.detail.recommend.RecommendFragment;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;
import me.welbevan.courseapp.ui.widget.MyCollapsingToolbarLayout;

public class DetailFragment extends AudioListFragment {
    @BindView(R.id.collapsing_toolbar)
    MyCollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.new_price)
    TextView mNewPrice;
    @BindView(R.id.old_pricee)
    TextView mOldPrice;
    @BindView(R.id.listen_tv)
    TextView mListenTv;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tt)
    TextView mTt;
    @BindView(R.id.un_lock)
    TextView mUnLock;
    @BindView(R.id.buy_layout)
    ConstraintLayout mBuyLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;

    @BindView(R.id.play_icon)
    ImageButton playBtn;

    private CourseInfo course;
    /**
     * Set only from the palette's vibrant swatch; until then it is 0, and that 0 is what
     * onScrimHidden passes to the status bar.
     */
    private int vibrantColor;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    public static DetailFragment newInstance(CourseInfo column) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("course_key", column);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read under course_key, the key newInstance writes. If the arguments are missing,
            // course stays null and onViewCreated throws at its first use.
            course = getArguments().getParcelable("course_key");
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.buy_tv)
    public void onViewClicked() {
        // Same login check as the list rows: a null or empty token leads to login, otherwise to
        // payment for this course. The binding class calls this on taps on buy_tv.
        if (TextUtils.isEmpty(Constants.token)) {
            LoginActivity.start(getHostActivity());
        } else {
            PayActivity.start(getHostActivity(), course);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast to AppCompatActivity, so this fragment needs that kind of activity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The title starts empty and is set only when the scrim shows, so the expanded header
        // shows no title.
        mCollapsingToolbar.setTitle("");
        activity.setSupportActionBar(mToolbar);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(view1 -> getHostActivity().finish());
        playBtn.setOnClickListener(view12 -> {
            loadAudioList(true);
        });

        // When the scrim shows, the toolbar gets the course title, the play button appears and the
        // status bar takes the primary color; when it hides, all three are undone and the status
        // bar goes back to vibrantColor.
        mCollapsingToolbar.setScrimListener(new MyCollapsingToolbarLayout.ScrimListener() {
            @Override
            public void onScrimShown() {
                com.jaeger.library.StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getHostActivity(), R.color.colorPrimary));
                mCollapsingToolbar.setTitle(course.getTitle());
                playBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrimHidden() {
                com.jaeger.library.StatusBarUtil.setColor(getActivity(), vibrantColor);
                mCollapsingToolbar.setTitle("");
                playBtn.setVisibility(View.GONE);
            }
        });

        // First load fills the header image and caches the source data on disk.
        com.bumptech.glide.Glide
                .with(this)
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .load(course.getBannerUrl())
                .into(mImage);
        // Second load of the same URL only supplies a bitmap for Palette.
        com.bumptech.glide.Glide
                .with(this)
                .asBitmap()
                .load(course.getBannerUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                        // Palette runs asynchronously; if the bitmap has no vibrant swatch,
                        // vibrantColor and the status bar stay as they were.
                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // Get the "vibrant" color swatch based on the bitmap
                                Palette.Swatch vibrant = palette.getVibrantSwatch();
                                if (vibrant != null) {
                                    vibrantColor = vibrant.getRgb();
                                    com.jaeger.library.StatusBarUtil.setColor(getActivity(), vibrantColor);
                                }
                            }
                        });
                    }
                });
        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
        pagerAdapter.setState(savedInstanceState);
        RecommendFragment recommendFragment = RecommendFragment.newInstance(course.getId(), course.getGoodsType());
        LessonListFragment lessonListFragment = LessonListFragment.newInstance(course);
        // The order of addPage sets the indexes: 0 is the introduction and 1 the lesson list,
        // which setCurrentItem(1) below relies on.
        pagerAdapter.addPage("课程介绍", recommendFragment);
        pagerAdapter.addPage("课程列表", lessonListFragment);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);


        // A course counts as open when isPayed or isFree equals 1. For example, isPayed 0 with
        // isFree 1 shows the listen button and opens the lesson tab, while 0 and 0 fill in the
        // price and unlock texts instead.
        if (1 == course.getIsPayed() || 1 == course.getIsFree()) {
            mListenTv.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
            mListenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays every audio of the course from index 0 under the course title.
                    List<AudioInfo> audios = course.getAudioUrls();
                    playAudios(AudioConverter.toPlayerAudios(audios), 0, course.getTitle());
                }
            });
        } else {
            // %s inserts the price as its string form, for example 99 becomes ￥99.
            mNewPrice.setText(String.format("￥%s", course.getNewPrice()));
            // Strike-through is added to the paint's other flags.
            mOldPrice.getPaint().setFlags(mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mOldPrice.setText(MessageFormat.format("原价 ￥{0} 元", course.getOldPrice()));
            // The unlock text shows the lesson count returned by getCount.
            mUnLock.setText(MessageFormat.format("解锁 {0} 节课", course.getCount()));
        }
    }
}
