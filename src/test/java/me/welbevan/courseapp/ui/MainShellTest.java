/*
 * Drives MainActivity under Robolectric using AppTestBase's helpers. Each test starts the app
 * through SplashActivity as a later run, then checks one behaviour of the main screen. The tests
 * cover tapping the home tab again, switching tabs through "flag" intents, a two-second
 * double-back exit, a manifest check, and which requests a MainReload event triggers, counted from
 * OkHttp's logged GET lines. The only state that outlives a test is the global logger handler,
 * which a finally block removes.
 */
package me.welbevan.courseapp.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.quasaro.socialsdk.callback.CallbackHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.SharedPrefs;
import me.welbevan.courseapp.data.remote.entity.otto.MainReload;
import me.welbevan.courseapp.ui.audio.adapter.BaseRecyclerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainShellTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A later run, started from the launcher, with the home page shown. */
    private ActivityController<MainActivity> startApp() {
        SharedPrefs.put(app, "isFirstRun", 1);
        launch(SplashActivity.class, null);
        // The splash opens MainActivity between 900 and 1100 ms after launch (see SplashTest), so
        // one second is enough. The queued intent is then taken off and used to build and resume
        // the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor("home page", () -> main.get().findViewById(R.id.contentView).isShown());
        return main;
    }

    /**
     * Both halves are sent because Activity starts tracking the back key on ACTION_DOWN and calls
     * onBackPressed only on the matching ACTION_UP.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void reselectScrollsHomeUpAndFlagSelectsTheTab() {
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        RecyclerView articles = main.findViewById(R.id.quality_article_list);
        AppBarLayout appbar = main.findViewById(R.id.appbar);
        // The scroll asserts only mean something once the list is taller than its viewport.
        waitFor("second page of articles", () -> articles.computeVerticalScrollRange() > articles.getHeight());
        articles.scrollBy(0, 1000);
        appbar.setExpanded(false, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(articles.computeVerticalScrollOffset() > 0);
        assertTrue(appbar.getTop() < 0);

        // Under Robolectric's frame clock this smooth scroll now and then ends before it moves (seen
        // on full runs), so the test checks that one starts, and that the header comes back.
        main.findViewById(R.id.tab_main).performClick();
        // The tap lands on a tab that is already selected. In the BottomBar stub this reaches only
        // the interceptor, since its click listener selects nothing when the position is
        // unchanged.
        assertTrue(articles.getLayoutManager().isSmoothScrolling());
        waitFor("header expanded", () -> appbar.getTop() == 0);

        // newIntent reaches the same activity instance, so views found earlier stay valid. Flag 1
        // should show login_btn and hide the articles, and flag 0 the reverse.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("flag", 1));
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.login_btn).isShown());
        assertFalse(articles.isShown());
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("flag", 0));
        ShadowLooper.idleMainLooper();
        assertTrue(articles.isShown());
        assertFalse(main.findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = startApp().get();
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // With a 2000 ms window, the press after 2100 ms starts over and must not finish, while
        // the press 1900 ms after that one does.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void upgradePromptAndItsFileProviderResolve() {
        startApp();
        Intent prompt = new Intent().setClassName(app, "com.tencent.bugly.beta.ui.BetaActivity");
        assertNotNull(app.getPackageManager().resolveActivity(prompt, 0));
        assertNotNull(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".fileProvider", 0));
    }

    @Test
    public void mainReloadLoadsTheHomePageAgainAndPagesFromTheStart() {
        // OkHttp may log from its own threads while the test thread counts, so a copy-on-write
        // list avoids ConcurrentModificationException.
        List<String> asked = new CopyOnWriteArrayList<>();
        Handler recorder = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getMessage().startsWith("--> GET " + server.url())) {
                    asked.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger log = Logger.getLogger("okhttp3.OkHttpClient");
        log.addHandler(recorder);
        try {
            MainActivity main = startApp().get();
            assertEquals(1, count(asked, "index"));
            BaseRecyclerAdapter<?> articles = (BaseRecyclerAdapter<?>) ((RecyclerView) main.findViewById(R.id.quality_article_list)).getAdapter();
            // Waiting for the empty page 3 puts paging past page 2, so a second page=2 request can
            // only come from a restart. The trailing "&" keeps page=30 from matching.
            waitFor("the empty third page", () -> count(asked, "article/getPage?page=3&") == 1 && !articles.isLoading());
            CallbackHolder.getInstance().post(new MainReload());
            waitFor("second index request", () -> count(asked, "index") == 2);
            waitFor("second page asked again", () -> count(asked, "article/getPage?page=2&") == 2);

            // A home view made anew (its fragment kept) still takes the reload.
            FragmentManager fragments = main.getSupportFragmentManager();
            Fragment home = fragments.findFragmentById(R.id.contentContainer);
            // detach destroys the fragment's view and attach builds a new one on the same
            // fragment, and commitNow applies each step at once. The new view loads index a third
            // time, and the fourth request shows it still takes MainReload.
            fragments.beginTransaction().detach(home).commitNow();
            fragments.beginTransaction().attach(home).commitNow();
            waitFor("third index request", () -> count(asked, "index") == 3);
            CallbackHolder.getInstance().post(new MainReload());
            waitFor("fourth index request", () -> count(asked, "index") == 4);
        } finally {
            // The logger is process-wide, so the handler is removed even when an assert fails;
            // otherwise it would keep recording in later tests.
            log.removeHandler(recorder);
        }
    }

    private long count(List<String> asked, String path) {
        return asked.stream().filter(r -> r.startsWith("--> GET " + server.url() + path)).count();
    }
}
