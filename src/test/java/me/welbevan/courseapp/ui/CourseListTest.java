/*
 * Robolectric tests for the course list screen. The audio and column lists are checked to page in
 * fives and stop after an empty page. The purchases list is checked to show the error view when
 * not signed in and to reload on a tap once a course is bought. The purchases test builds its
 * intent directly, while the paging test opens the lists from the home page's "whole" buttons.
 */
package me.welbevan.courseapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.ui.column.ColumnListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseListTest extends ListsTestSupport {

    @Test
    public void audioAndColumnListsShowPageOneThenPageTwoOnScrollThenStop() throws Exception {
        MainActivity main = home();
        assertPages(main, R.id.whole_audio, "音频列表", "理财第一课");
        assertPages(main, R.id.whole, "专栏列表", "健康饮食指南");
    }

    /** Six courses in pages of five: page 1, page 2 with the sixth, then an empty page 3 ends the list. */
    private static void assertPages(MainActivity main, int wholeId, String title, String sixth) throws Exception {
        click(main.findViewById(wholeId));
        Activity list = launchNextStarted(ColumnListActivity.class);
        assertEquals(title, ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = list.findViewById(R.id.contentView);
        waitFor("page 1", () -> count(rows) >= 5);
        // Each check of the condition scrolls far down, which brings the end of the list into view
        // and triggers a request for the next page. The check repeats until the sixth row has
        // arrived.
        waitFor("page 2", () -> {
            rows.scrollBy(0, 3000);
            return count(rows) == 6;
        });
        assertEquals(sixth, text(row(rows, 5), R.id.column_title));
        // Twenty more scrolls, each with a looper idle and a short sleep, give any request for
        // page 3 time to return. Page 3 is empty, so the count stays at 6 and the list stays shown
        // instead of the error view.
        for (int i = 0; i < 20; i++) {
            rows.scrollBy(0, 3000);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(6, count(rows));
        assertTrue(shown(root(list), R.id.contentView));
    }

    @Test
    public void failedPurchasesListShowsErrorViewAndTapRetries() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnListActivity.class)
                .putExtra(Constants.activityTypeKey, 2);
        Activity list = launch(ColumnListActivity.class, intent);
        View errorView = list.findViewById(R.id.errorView);
        waitFor("error view without a sign-in", () -> errorView.getVisibility() == View.VISIBLE);
        assertEquals("加载失败,请点击重试", text(root(list), R.id.errorView));

        // Signing in and buying course 202 as type 2 leaves exactly one purchase. The tap on the
        // error view then reloads with the new token.
        signIn();
        buy(202, 2);
        click(errorView);
        View rows = list.findViewById(R.id.contentView);
        waitFor("my purchases", () -> count(rows) == 1);
        assertTrue(shown(root(list), R.id.contentView));
        assertEquals("写作训练营", text(row(rows, 0), R.id.column_title));
        // A bought course's button offers listening instead of buying.
        assertEquals("收听", text(row(rows, 0), R.id.quality_buy_btn));
    }
}
