/*
 * Robolectric base for the app's tests, run on a fixed screen configuration. Before each test it
 * starts a CourseApiServer, publishes the server's URLs as system properties, sets selected static
 * fields to null by reflection and empties the token. After each test it stops the server.
 * waitFor, launch and launchNextStarted let subclasses drive activities and wait for asynchronous
 * results.
 */
package me.welbevan.courseapp;

import android.app.Activity;
import android.content.Intent;

import com.quasaro.socialsdk.WeChatApiHolder;
import com.quasaro.socialsdk.callback.CallbackHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.auth.SharedPrefs;
import me.welbevan.courseapp.stub.CourseApiServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh course API stand-in on 127.0.0.1, with the app's settings pointed at
 * it, and clears the static state the app keeps between launches of one process (the bus, the token).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected CourseApiServer server;

    @Before
    public void startServer() throws Exception {
        server = CourseApiServer.start(0);
        System.setProperty("courseapp.base_url", server.url());
        System.setProperty("socialsdk.wechat_api", server.wechatUrl());
        clearStatic(CallbackHolder.class, "instance");
        clearStatic(WeChatApiHolder.class, "api");
        clearStatic(SharedPrefs.class, "preferences");
        Constants.token = "";
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        // getDeclaredField fails the setup with NoSuchFieldException if the class has no field of
        // that name, and passing null as the target works only for static fields.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper (and its clock) run until the condition holds; background work runs meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 10-second limit is wall-clock time. Each round advances the main looper's clock by
        // 50 ms and sleeps 10 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so it is
        // on screen when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started (as the system would), launched. */
    protected static Activity launchNextStarted(Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next started activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
