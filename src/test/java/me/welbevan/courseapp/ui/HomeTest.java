/*
 * Robolectric tests for the home page as reached through the splash screen. They cover its lists
 * filled from the server, the article list's paging, its banners and "whole" buttons, its mine
 * tab, and retry after a failed load. The article paging is measured by recording OkHttp request
 * lines from the java.util.logging logger named "okhttp3.OkHttpClient". The recorder is attached
 * before each test and detached after it. The tests extend AppTestBase directly and keep their own
 * small helpers for counting, titles, next intents and banner taps.
 */
package me.welbevan.courseapp.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.SharedPrefs;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.stub.CourseApiServer;
import me.welbevan.courseapp.ui.artical.ArticleDetailActivity;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Request lines the app's HTTP log wrote (also late ones of earlier tests, to other ports). */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Logger httpLog = Logger.getLogger("okhttp3.OkHttpClient");
    /**
     * Keeps only lines starting with "--> GET", the request lines OkHttp logs for GET calls.
     */
    private final Handler recorder = new Handler() {
        @Override
        public void publish(LogRecord record) {
            if (record.getMessage().startsWith("--> GET")) {
                requests.add(record.getMessage());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void recordRequests() {
        // The logger is shared across the whole JVM, so the handler is removed after each test to
        // keep recorders from piling up.
        httpLog.addHandler(recorder);
    }

    @After
    public void stopRecording() {
        httpLog.removeHandler(recorder);
    }

    /** A later run, started from the launcher. */
    private MainActivity startApp() throws Exception {
        // Setting isFirstRun to 1 makes this a later run. The one-second idle runs the splash's
        // queued work, so its next start is MainActivity.
        SharedPrefs.put(app, "isFirstRun", 1);
        launch(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MainActivity) launchNextStarted(MainActivity.class);
    }

    private static MainActivity shown(MainActivity main) {
        // The content view being shown marks the end of the first load. Until then it may be
        // hidden behind a loading or error view.
        waitFor("home page", () -> main.findViewById(R.id.contentView).isShown());
        return main;
    }

    private static int count(MainActivity main, int list) {
        // The adapter count is used rather than the child count, so rows still off screen are
        // included.
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount();
    }

    private static String firstTitle(MainActivity main, int list) {
        // Child 0 is the first row on screen, which is the first item only while the list is still
        // at its top.
        return ((TextView) ((ViewGroup) main.findViewById(list)).getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    private long pagesAsked(int page) {
        // Matching on this server's URL leaves out late requests of earlier tests sent to other
        // ports. The trailing "&" keeps page=1 from also matching page=10.
        return requests.stream().filter(r -> r.contains(server.url() + "article/getPage?page=" + page + "&")).count();
    }

    private Intent next(Class<?> cls) {
        // The next started intent is consumed from the application shadow and checked against the
        // expected class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickBanner(BannerViewPager pager, int item) {
        // Jumping without animation and idling 100 ms lays the target page out at the scroll
        // offset. The child whose left edge matches is the one in view, and it is clicked
        // directly.
        pager.setCurrentItem(item, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no page at " + item);
    }

    @Test
    public void tabsShowTheIndexPagedArticlesAndTheLoginScreen() throws Exception {
        MainActivity main = shown(startApp());
        // The bottom bar holds five tabs.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.bottom_trans_layout)).getChildCount());
        assertEquals(5, count(main, R.id.quality_column_list));
        assertEquals("每周科技观察", firstTitle(main, R.id.quality_column_list));
        assertEquals(5, count(main, R.id.quality_audio_list));
        assertEquals("每天十分钟听懂历史", firstTitle(main, R.id.quality_audio_list));
        assertEquals(2, count(main, R.id.gallery));
        assertEquals("面试前要准备的五件事", firstTitle(main, R.id.quality_article_list));
        assertEquals("面试前，先把岗位要求逐条读一遍。再准备三个能说明能力的小故事。", ((TextView) ((ViewGroup) main
                .findViewById(R.id.quality_article_list)).getChildAt(0).findViewById(R.id.content)).getText().toString());

        // The list asks for the next page while it nears its end (here as soon as it shows),
        // until a page comes back empty; a later scroll asks for nothing (a request sets loading).
        RecyclerView articles = main.findViewById(R.id.quality_article_list);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) articles.getAdapter();
        // Pages 1 and 2 hold 7 articles, and page 3 comes back empty. Waiting until page 3 was
        // asked once and loading has cleared means paging has ended.
        waitFor("an empty page", () -> pagesAsked(3) == 1 && !adapter.isLoading());
        // The scroll after the empty page must start no new request. Page 2 stays asked exactly
        // once, and the item count stays at 7.
        articles.scrollBy(0, 1000);
        assertFalse(adapter.isLoading());
        assertEquals(1, pagesAsked(2));
        assertEquals(7, adapter.getItemCount());

        // The mine tab shows the login button and hides the home content.
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.login_btn).isShown());
        assertFalse(main.findViewById(R.id.contentView).isShown());
    }

    @Test
    public void bannersAndWholeButtonsOpenTheirScreens() throws Exception {
        MainActivity main = shown(startApp());
        BannerViewPager pager = main.findViewById(R.id.loop_text2);
        pager.stopAnim();
        // From the starting item, offsets 0 to 4 walk the five banners: article 3, course 102,
        // course 202, one with no action, and a web page.
        int first = pager.getCurrentItem();
        clickBanner(pager, first);
        assertEquals(3, next(ArticleDetailActivity.class).<ArticleInfo>getParcelableExtra("articleInfo").getId());
        clickBanner(pager, first + 3);
        assertNull(shadowOf(app).getNextStartedActivity());
        clickBanner(pager, first + 4);
        Intent web = next(WebViewActivity.class);
        // The web page URL comes from the server URL with "dr-lession/" replaced. For example, a
        // base ending in "/dr-lession/" becomes one ending in "/web/community.html".
        assertEquals(server.url().replace("dr-lession/", "web/community.html"), web.getStringExtra("urlKey"));
        assertEquals("学习社区", web.getStringExtra("titleKey"));

        main.findViewById(R.id.whole_audio).performClick();
        ShadowLooper.idleMainLooper();
        // The audio button opens the list as type 0, and the column button opens it as type 1.
        assertEquals(0, next(ColumnListActivity.class).getIntExtra("activityType", -1));
        main.findViewById(R.id.whole).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, next(ColumnListActivity.class).getIntExtra("activityType", -1));

        // Last: the shared-element exit transition these start holds the window's layout here.
        clickBanner(pager, first + 1);
        assertEquals(102, next(DetailActivity.class).<CourseInfo>getParcelableExtra("courseKey").getId());
        clickBanner(pager, first + 2);
        assertEquals(202, next(DetailActivity.class).<CourseInfo>getParcelableExtra("courseKey").getId());
    }

    @Test
    public void failedLoadShowsErrorAndATapRetries() throws Exception {
        // The port is kept so the restarted server answers at the address the app was built with.
        int port = URI.create(server.url()).getPort();
        server.stop();
        MainActivity main = startApp();
        TextView error = main.findViewById(R.id.errorView);
        waitFor("error view", error::isShown);
        assertEquals("加载失败,请点击重试", error.getText().toString());

        server = CourseApiServer.start(port);
        // A direct performClick is used, so shown(main) does the waiting for the reload.
        error.performClick();
        shown(main);
        assertFalse(error.isShown());
        assertEquals("面试前要准备的五件事", firstTitle(main, R.id.quality_article_list));
    }
}
