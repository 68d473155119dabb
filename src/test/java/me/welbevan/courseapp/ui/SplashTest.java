/*
 * Checks SplashActivity's three paths under Robolectric: a first run shows the intro and starts
 * nothing, a later run opens MainActivity after about one second, and a back press during that
 * delay cancels it. The isFirstRun pref picks the path, and it starts unset in each test unless
 * one puts 1.
 */
package me.welbevan.courseapp.ui;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.SharedPrefs;
import me.welbevan.courseapp.ui.login.IntroduceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsIntroAndStaysThere() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // Two seconds is past the later-run delay, so a null next activity shows the first run
        // stays on the intro.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Fragment intro = splash.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(intro instanceof IntroduceFragment);
        View view = intro.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.banner).getVisibility());
        assertEquals(3, ((android.view.ViewGroup) view.findViewById(R.id.bottom_trans_layout)).getChildCount());
        assertTrue(view.findViewById(R.id.btn1).isShown());
        assertTrue(view.findViewById(R.id.btn2).isShown());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The splash itself writes 1 on a first run, so the next launch takes the later-run path.
        assertEquals(1, SharedPrefs.get(app, "isFirstRun", 0));
    }

    @Test
    public void laterRunOpensMainAfterOneSecond() throws Exception {
        SharedPrefs.put(app, "isFirstRun", 1);
        SplashActivity splash = launch(SplashActivity.class, null);
        // Nothing is started at 900 ms but the splash is finishing at 1100 ms, which bounds the
        // delay. peek leaves the started intent queued, unlike getNextStartedActivity, which
        // removes it.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) launchNextStarted(MainActivity.class);
        assertTrue(main.findViewById(R.id.bottomBar).isShown());
        assertTrue(main.findViewById(R.id.tab_main).isShown());
        assertTrue(main.findViewById(R.id.tab_mine).isShown());
    }

    @Test
    public void backDuringTheDelayOpensNoMain() {
        SharedPrefs.put(app, "isFirstRun", 1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The activity is torn down before any time passes, so the pending start must be dropped
        // rather than left to fire.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
