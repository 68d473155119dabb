/*
 * Shows a web page inside the app. start packs a URL and a title into intent extras, and onCreate
 * reads them back, sets the toolbar title with an up arrow that closes the screen, and loads the
 * URL into a web view placed in the container with a progress indicator.
 */
package me.welbevan.courseapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.library.AgentWeb;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class WebViewActivity extends BaseMvpActivity {

    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // These key strings must match the ones read back in onCreate.
        intent.putExtra("urlKey", url);
        intent.putExtra("titleKey", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Either extra is null if the activity is launched without start supplying it.
        String url = getIntent().getStringExtra("urlKey");
        String title = getIntent().getStringExtra("titleKey");
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(view -> finish());
        // The web view fills the container in both directions; the built object is not kept, so
        // nothing here holds it after loading starts.
        AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(R.color.colorTheme)//设置进度条颜色
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
