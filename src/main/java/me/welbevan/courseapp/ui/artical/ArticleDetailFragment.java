/*
 * Shows one article as a header image, a collapsing toolbar and a rich-text body. The ArticleInfo
 * comes in through setArticleInfo or the arguments. onViewCreated uses its image URL to load the
 * header twice with Glide: once into the ImageView and once as a bitmap for Palette. It then calls
 * showLoading, which fetches the full article by id from apiSource and passes the result to
 * showArticle for rendering. toolbarColor is shared by the Palette callback and the scrim
 * listener. onDestroyView disposes the request, unbinds the views and recycles RichText.
 */
package me.welbevan.courseapp.ui.artical;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zzhoujay.richtext.RichText;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.ui.audio2.BaseFragment;
import me.welbevan.courseapp.ui.widget.MyCollapsingToolbarLayout;

public class ArticleDetailFragment extends BaseFragment implements ArticleDetailView {
    /**
     * Holds the bindings made in onCreateView. onDestroyView releases them, so the view fields are
     * null until the next onCreateView.
     */
    Unbinder unbinder;
    /**
     * Filled by injector.inject in onCreateView and read by showLoading to fetch the article.
     */
    HttpApiSource apiSource;
    /**
     * Holds the RGB of the header image's vibrant or dark vibrant swatch. It stays 0 until Palette
     * finds one, and onScrimHidden puts it back on the status bar.
     */
    private int toolbarColor;

    public static ArticleDetailFragment newInstance() {
        return new ArticleDetailFragment();
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    MyCollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.content)
    TextView mContent;
    private ArticleInfo articleInfo;
    private RichText richTextRequest;
    /**
     * Holds the subscription made in showLoading. It is disposed in onDestroyView, so a late
     * result does not reach views that are already unbound.
     */
    private io.reactivex.disposables.Disposable articleRequest;

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    /**
     * Casts to ArticleInfo, so any other type passed here throws ClassCastException.
     */
    @Override
    public void setData(Object data) {
        showArticle((ArticleInfo) data);
    }

    /**
     * Must be called before the view is created, because onViewCreated and showLoading read
     * articleInfo without a null check. It is kept in the arguments, so a restored fragment has it.
     */
    public void setArticleInfo(ArticleInfo info) {
        this.articleInfo = info;
        Bundle bundle = new Bundle();
        bundle.putParcelable("articleInfo", info);
        setArguments(bundle);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showPullToRefresh(pullToRefresh);
        // apiSource is set only when getInjector() returned non-null in onCreateView. Results go
        // to showArticle on the main thread, and errors release the transition and go to
        // showError. onDestroyView disposes the request.
        articleRequest = apiSource.getArticleDetail(articleInfo.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticleInfo>() {
                    @Override
                    public void accept(ArticleInfo articleInfo) throws Exception {
                        showArticle(articleInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        startPostponedEnterTransition();
                        showError(throwable, false);
                    }
                });
    }

    /**
     * Replaces articleInfo with the fetched record, so the scrim title uses the detailed data.
     * Starting the postponed transition here, and in the error path, keeps the enter animation
     * from waiting forever. autoFix(false) and CacheType.none render the content as given without
     * caching it. The empty title keeps the expanded toolbar blank until the scrim shows.
     */
    public void showArticle(ArticleInfo info) {
        this.articleInfo = info;
        startPostponedEnterTransition();
        richTextRequest = RichText.from(info.getContent()).autoFix(false).cache(com.zzhoujay.richtext.CacheType.none).into(mContent);
        mCollapsingToolbar.setTitle("");
        showContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores articleInfo from the arguments written by setArticleInfo, which covers a
        // fragment the system recreated after the field was lost.
        if (getArguments() != null) {
            articleInfo = getArguments().getParcelable("articleInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getInjector can return null, and then apiSource stays unset.
        Injector injector = getInjector();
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
        if (articleRequest != null) {
            articleRequest.dispose();
        }
        unbinder.unbind();
        RichText.recycle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The transition is held until showArticle or the error callback calls
        // startPostponedEnterTransition.
        postponeEnterTransition();
        // The cast requires the host to be an AppCompatActivity, which setSupportActionBar needs.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        mToolbar.setNavigationOnClickListener((view1) -> getHostActivity().finish());

        // When the collapsed toolbar's scrim shows, the status bar turns colorPrimary and the
        // title appears. When the scrim hides, toolbarColor returns and the title is cleared. For
        // example, if Palette has not finished yet, toolbarColor is still 0, so hiding the scrim
        // sets color 0.
        mCollapsingToolbar.setScrimListener(new MyCollapsingToolbarLayout.ScrimListener() {
            @Override
            public void onScrimShown() {
                com.jaeger.library.StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getHostActivity(),R.color.colorPrimary));
                mCollapsingToolbar.setTitle(articleInfo.getTitle());
            }

            @Override
            public void onScrimHidden() {
                com.jaeger.library.StatusBarUtil.setColor(getActivity(), toolbarColor);
                mCollapsingToolbar.setTitle("");
            }
        });

        // DiskCacheStrategy.DATA caches the original downloaded data rather than the transformed
        // output.
        Glide.with(this).asBitmap().apply(new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()).load(articleInfo.getImageUrl()).into(mImage);
        // A second request for the same URL delivers the decoded bitmap to Palette instead of a
        // view.
        Glide.with(this).asBitmap().load(articleInfo.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Take the status bar color from the header image
                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // The vibrant swatch is tried first and dark vibrant is the
                                // fallback. If neither exists, the status bar keeps its current
                                // color.
                                Palette.Swatch p = palette.getVibrantSwatch();
                                if (p == null) {
                                    p = palette.getDarkVibrantSwatch();
                                }
                                if (p != null) {
                                    toolbarColor = p.getRgb();
                                    com.jaeger.library.StatusBarUtil.setColor(getActivity(),toolbarColor);
                                }
                            }
                        });
                    }
                });
        // Prepares RichText's cache directory before showLoading can lead to a render.
        RichText.initCacheDir(getHostActivity());
        // The fetch starts last, after the views, listeners and cache directory are ready.
        showLoading(false);
    }
}
