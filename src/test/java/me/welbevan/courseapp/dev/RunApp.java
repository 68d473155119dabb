/*
 * Runs AppLauncher through JUnitCore so Robolectric's runner builds its sandbox, prints each
 * failure's stack trace to stderr, and exits with status 0 on success or 1 otherwise.
 */
package me.welbevan.courseapp.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Starts" the app outside the test suite: runs {@link AppLauncher} (a Robolectric-driven
 * class) through JUnit, since Robolectric's sandbox is only built by its JUnit runner.
 *
 *   mvn -q test-compile exec:exec@run-app     (forked JVM)
 *   mvn -q test-compile exec:java             (inside Maven's JVM)
 */
public final class RunApp {
    public static void main(String[] args) {
        // Request.aClass runs every test method of AppLauncher; here that is only launch.
        Result result = new JUnitCore().run(Request.aClass(AppLauncher.class));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads behind: without exit the JVM never ends
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
