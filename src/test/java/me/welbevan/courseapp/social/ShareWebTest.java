/*
 * Checks that the web page activity opens with the right title and URL from a banner and from the
 * mine page's feedback row, and that the social module's share sheet hands off to each channel.
 * The test object registers itself with CallbackHolder so that onShareResult collects share
 * results into shareResults. idle runs the main looper's queued work after clicks, so started
 * activities and callbacks have happened before anything is asserted.
 */
package me.welbevan.courseapp.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.quasaro.socialsdk.callback.CallbackHolder;
import com.quasaro.socialsdk.callback.ShareResult;
import com.quasaro.socialsdk.model.ShareContent;
import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.share.SocialShareActivity;
import com.quasaro.socialsdk.sso.wechat.WxEntryActivity;
import com.quasaro.socialsdk.view.ShareButton;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page opened from the mine page and a banner, and the social module's share sheet. */
public class ShareWebTest extends AppTestBase {

    /**
     * Filled only through onShareResult, and only after this object is registered with
     * CallbackHolder.
     */
    private final List<ShareResult> shareResults = new ArrayList<>();

    @Subscribe
    public void onShareResult(ShareResult result) {
        shareResults.add(result);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started web page shows the title, loads the URL, and its up arrow closes it. */
    private static void assertWebPage(String title, String url) throws Exception {
        // The WebView sits as the first child of the container's first child; its shadow records
        // the last URL loaded.
        Activity web = launchNextStarted(WebViewActivity.class);
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle());
        ViewGroup frame = (ViewGroup) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        assertEquals(url, shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(web.isFinishing());
    }

    /**
     * A page counts as current when its left edge equals the pager's scroll offset; pages not yet
     * laid out (width 0) are skipped, and null is returned while none is aligned, which the
     * waitFor below depends on.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void feedbackRowAndWebBannerOpenTheWebPage() throws Exception {
        // A user row written with raw SQL lets MainActivity start signed in; the token read from
        // it into Constants.token is awaited below.
        MyApp.getAppComponent().getAppDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO user (nickname, user_id, avatar_url, access_token) VALUES (?, ?, ?, ?)",
                new Object[]{"听课的小林", "10001", "", "token1"});
        Activity main = launch(MainActivity.class, new Intent());
        waitFor("stored token", () -> !TextUtils.isEmpty(Constants.token));

        ViewPager banners = main.findViewById(R.id.loop_text2);
        waitFor("banners", () -> banners.getAdapter() != null);
        // The seed's fifth banner (index 4) is the type-4 web banner.
        banners.setCurrentItem(banners.getCurrentItem() + 4 - banners.getCurrentItem() % 5, false);
        waitFor("web banner shown", () -> currentPage(banners) != null);
        currentPage(banners).performClick();
        idle();
        // The expected URL swaps the API path segment of the server URL for the community page
        // path.
        assertWebPage("学习社区", server.url().replace("dr-lession/", "web/community.html"));

        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(R.id.advice_layout).performClick();
        idle();
        assertWebPage("意见反馈", "https://support.qq.com/products/YOUR_PRODUCT_ID");
    }

    @Test
    public void shareSheetSharesToWeChatQqWeiboAndMore() {
        SocialConfig config = new SocialConfig();
        // The WeChat keys come from app resources; the QQ and Weibo keys are arbitrary strings
        // that the later intents must carry.
        config.setAppKey(RuntimeEnvironment.getApplication().getString(R.string.wechat_app_id));
        config.setAppSecret(RuntimeEnvironment.getApplication().getString(R.string.wechat_app_secret));
        config.setQqKey("qq-key");
        config.setWeiboKey("weibo-key");
        ShareContent content = new ShareContent();
        content.setTitle("经济学入门三十讲");
        content.setText("每天一讲");
        content.setUrl("https://courses.example/102");
        Activity sheet = launch(SocialShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SocialShareActivity.class).putExtra("info", config).putExtra("scene", content));
        // All six share buttons must be ShareButtons and shown.
        for (int id : new int[]{R.id.social_share_sb_wechat, R.id.social_share_sb_wechat_timeline, R.id.social_share_sb_weibo,
                R.id.social_share_sb_qq, R.id.social_share_sb_qzone, R.id.social_share_sb_more}) {
            View button = sheet.findViewById(id);
            assertTrue(button instanceof ShareButton && button.isShown());
        }

        // Registered before the click so the share result is delivered to onShareResult.
        CallbackHolder.getInstance().register(this);
        sheet.findViewById(R.id.social_share_sb_wechat).performClick();
        idle();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The WeChat click starts the app's WXEntryActivity; building WxEntryActivity with that
        // intent replays the answer, which must yield exactly one result with code 0 and scene 2.
        assertEquals("me.welbevan.courseapp.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        Robolectric.buildActivity(WxEntryActivity.class, answer).setup();
        idle();
        assertEquals(1, shareResults.size());
        assertEquals(0, shareResults.get(0).getCode());
        assertEquals(2, shareResults.get(0).getScene());

        sheet.findViewById(R.id.social_share_sb_qq).performClick();
        // Each channel's key must reach the intent the sheet starts, under that channel's extra
        // name.
        assertEquals("qq-key", shadowOf(sheet).getNextStartedActivity().getStringExtra("client_id"));
        sheet.findViewById(R.id.social_share_sb_weibo).performClick();
        idle();
        assertEquals("weibo-key", shadowOf(sheet).getNextStartedActivity().getStringExtra("_weibo_appKey"));

        // The more button starts a plain ACTION_SEND whose title is the content title and whose
        // text contains both the title and the text.
        sheet.findViewById(R.id.social_share_sb_more).performClick();
        Intent send = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("经济学入门三十讲", send.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("经济学入门三十讲")
                && send.getStringExtra(Intent.EXTRA_TEXT).contains("每天一讲"));
    }
}
