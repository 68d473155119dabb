/*
 * Opens a detail screen for one article. start puts the ArticleInfo into the Intent under
 * "articleInfo", and onCreate reads it back and passes it to an ArticleDetailFragment placed in
 * the container view. It then makes the status bar translucent over the header image.
 */
package me.welbevan.courseapp.ui.artical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class ArticleDetailActivity extends BaseMvpActivity {


    /**
     * The extra key "articleInfo" must match the key onCreate reads, and ArticleInfo is carried as
     * a Parcelable extra.
     */
    public static void start(Activity activity, ArticleInfo articleInfo) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("articleInfo",articleInfo);
        activity.startActivity(intent);
    }

    @BindView(R.id.container)
    FrameLayout mContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        ButterKnife.bind(this);
        ArticleInfo info = getIntent().getParcelableExtra("articleInfo");
        // The article is handed to the fragment by setter before the commit, because its
        // onViewCreated reads it. A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            ArticleDetailFragment fragment = ArticleDetailFragment.newInstance();
            fragment.setArticleInfo(info);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "ArticleDetailFragment").commit();
        }
        // This runs on every creation, including after recreation, so the translucent status bar
        // is set whether or not the fragment was restored.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null);
    }
}
