/*
 * Starts the course API server on a free port, points the app's settings at it through system
 * properties, then starts the activity the manifest marks as launcher under Robolectric. After
 * idling the main looper it prints the visible view tree and renders the window's decor view into
 * a PNG file. The properties are set before the activity is built, and the looper is idled before
 * printing and drawing so pending layout and posted work have already run.
 */
package me.welbevan.courseapp.dev;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import me.welbevan.courseapp.stub.CourseApiServer;

/**
 * Starts the course API stand-in, points the app's settings at it, launches the app's launcher
 * activity (found through the manifest, like a home screen would), prints its view tree and
 * saves target/screenshots/launch.png. Not a test
 * (surefire's name patterns skip it): run it through {@link RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the server choose a free port; url() and wechatUrl() report addresses on the
        // chosen port.
        CourseApiServer server = CourseApiServer.start(0);
        System.setProperty("courseapp.base_url", server.url());
        System.setProperty("socialsdk.wechat_api", server.wechatUrl());
        System.out.println("course API:  " + server.url());
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER intent from the manifest; it is null when none is declared,
        // hence the check below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        ComponentName component = launch.getComponent();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launching:   " + component.getClassName());

        // Loaded by name, so whichever activity the manifest marks as launcher is started with the
        // launch intent.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs queued main-thread work so the tree printed and drawn reflects finished layout.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        dump(root, 0);

        // The bitmap takes the decor view's laid-out size, set by the class qualifiers: 360x640dp
        // at xhdpi (scale 2) gives 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot system property overrides the output path; parents are created from the
        // absolute path so a relative path into a missing directory still works.
        File png = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot:  " + png.getAbsolutePath()
                + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        server.stop();
    }

    /**
     * Prints one line per visible view, indented two spaces per depth level, with class name, id
     * entry name and non-empty text; the early return means a hidden view's whole subtree is
     * skipped.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource name; the line is then
            // printed without it.
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
