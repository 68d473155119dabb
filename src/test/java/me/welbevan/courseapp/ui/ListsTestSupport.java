/*
 * Helpers shared by the list, detail, article and collection tests. Each works on views found by
 * id, and taps and scrolls are followed by a main-looper idle so posted work runs before
 * assertions. home and signIn both return a freshly launched home page. buy expects signIn to have
 * run first, so the pay page request carries a token.
 */
package me.welbevan.courseapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the list, detail, article and collection tests share: the home page, signing in, rows and taps. */
abstract class ListsTestSupport extends AppTestBase {

    /** The home page of a later run, once its lists came from the server. */
    protected static MainActivity home() {
        // The home page is launched directly with an empty intent, skipping the splash. It counts
        // as loaded once the article list has at least one item.
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("home page", () -> count(main.findViewById(R.id.quality_article_list)) > 0);
        return main;
    }

    /** Signs in through the server's login and stores the user as the app does; the home page then takes its token. */
    protected static MainActivity signIn() {
        // The login call is made and blocked on outside the UI. The user is then stored as the app
        // stores it.
        UserInfo user = MyApp.getAppComponent().getHttpApiSource()
                .login("wechat", "lists-openid", "1", "听众", "", "test").blockingFirst().getData();
        MyApp.getAppComponent().getUserDbSource().updateUserInfo(user);
        MainActivity main = home();
        // The token is waited for because the home page picks it up from the stored user after
        // launch.
        waitFor("token", () -> user.getToken().equals(Constants.token));
        return main;
    }

    /** Buys a course for the signed-in user: the pay page makes the order, the server is told it was paid. */
    protected void buy(long id, int type) {
        // Fetching the pay page makes an order on the server. The last order is then marked paid,
        // so this must not overlap with another order.
        MyApp.getAppComponent().getHttpApiSource().getPayPageInfo(id, type).blockingFirst();
        server.markPaid(server.lastOrderId());
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static int count(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // A list with no adapter yet counts as empty, so waits can poll before the list is set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row at position, scrolled into view. */
    protected static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // The idle lets the list lay out and bind the row. Without it the view holder can be null
        // and itemView would throw.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so a tap on a view with no
        // listener fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The intent of the activity the app just started, which must be of class expected. */
    protected static Intent next(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity consumes the intent. A second call for the same start finds
        // nothing and fails this check.
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
