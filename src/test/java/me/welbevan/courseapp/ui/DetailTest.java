/*
 * Robolectric tests for the course detail screen. They cover its header prices, its intro tab with
 * comments, its paged lesson list, and the collapsing title. Buy routing is checked with and
 * without a token, along with the paid state and retry after the server refuses connections.
 * Detail screens are reached through the column list or the home column list. page() reaches a
 * tab's view through the child fragments of the fragment tagged "DetailFragment", because the tabs
 * live in a ViewPager inside it.
 */
package me.welbevan.courseapp.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.stub.CourseApiServer;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListFragment;
import me.welbevan.courseapp.ui.detail.recommend.RecommendFragment;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DetailTest extends ListsTestSupport {

    /**
     * The intro text the server returns for course 202. It is compared after a normal load and
     * again after the retry.
     */
    private static final String INTRO_202 = "专栏持续更新，购买后可收听已更新和后续全部内容。";

    /** Opens the column list from the home page and taps the course row at position (1 is course 202). */
    private static Activity detailFromColumnList(MainActivity main, int position) throws Exception {
        // The "whole" button opens the column list, where row 1 is course 202.
        click(main.findViewById(R.id.whole));
        Activity list = launchNextStarted(ColumnListActivity.class);
        View rows = list.findViewById(R.id.contentView);
        // The row at position must exist before it is tapped. For example, position 1 needs a
        // count of at least 2.
        waitFor("column list", () -> count(rows) > position);
        click(row(rows, position));
        return launchNextStarted(DetailActivity.class);
    }

    /**
     * Returns the view of the first child fragment of class tab under the "DetailFragment"
     * fragment, or throws AssertionError if none of that class has been added yet.
     */
    private static View page(Activity detail, Class<? extends Fragment> tab) {
        Fragment course = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("DetailFragment");
        for (Fragment f : course.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @Test
    public void courseTapShowsTitlePriceIntroWithCommentsAndPagedLessons() throws Exception {
        Activity detail = detailFromColumnList(home(), 1);
        View d = root(detail);
        // The new price is shown with a decimal and the old price without one, so both formats are
        // fixed by these strings.
        assertEquals("￥128.0", text(d, R.id.new_price));
        assertEquals("原价 ￥199 元", text(d, R.id.old_pricee));
        assertEquals("解锁 6 节课", text(d, R.id.un_lock));
        // The listen button stays hidden while the course is unpaid.
        assertFalse(shown(d, R.id.listen_tv));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals("课程介绍", tabs.getTabAt(0).getText());
        assertEquals("课程列表", tabs.getTabAt(1).getText());
        // An unpaid course opens on the intro tab, whereas a paid one opens on the lessons tab.
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());

        View intro = page(detail, RecommendFragment.class);
        waitFor("intro", () -> INTRO_202.equals(text(intro, R.id.buy_known)));
        View comment = row(intro.findViewById(R.id.list_comment), 0);
        assertEquals("木木", text(comment, R.id.nick_name));
        assertEquals("作业点评很用心。", text(comment, R.id.content));

        // Selecting tab 1 moves the pager. The idle lets the lesson fragment create its view
        // before page() reads it.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView lessons = page(detail, LessonListFragment.class).findViewById(R.id.list_course);
        // The six lessons come in two pages. Scrolling inside the condition triggers the second
        // page and repeats until all six are there.
        waitFor("both lesson pages", () -> {
            lessons.scrollBy(0, 3000);
            return count(lessons) == 6;
        });
        // Only the first lesson offers a free listen. The sixth is locked.
        assertTrue(shown(row(lessons, 0), R.id.try_listen));
        assertEquals("06 结尾的力量", text(row(lessons, 5), R.id.title));
        assertTrue(shown(row(lessons, 5), R.id.lock));
        ImageView lock = row(lessons, 5).findViewById(R.id.lock);
        // The lock image is loaded asynchronously, so the check waits until it is a decoded
        // bitmap.
        waitFor("lock image loaded", () -> lock.getDrawable() instanceof BitmapDrawable);
        // A locked row must be no taller than the first row, so the lock image does not stretch
        // it.
        assertTrue(row(lessons, 5).getHeight() <= row(lessons, 0).getHeight());

        CollapsingToolbarLayout bar = detail.findViewById(R.id.collapsing_toolbar);
        assertTrue("expanded header shows " + bar.getTitle(), TextUtils.isEmpty(bar.getTitle()));
        ((AppBarLayout) detail.findViewById(R.id.appbar)).setExpanded(false, false);
        waitFor("title in the collapsed toolbar", () -> "写作训练营".equals(String.valueOf(bar.getTitle())));
    }

    @Test
    public void buyOpensLoginWithoutTokenAndThePayScreenWithOne() throws Exception {
        Activity detail = detailFromColumnList(home(), 1);
        // With no token the buy button opens the login screen.
        click(detail.findViewById(R.id.buy_tv));
        next(LoginActivity.class);

        // signIn starts a fresh home page, but this detail screen stays open, and its next buy tap
        // must see the stored token.
        signIn();
        click(detail.findViewById(R.id.buy_tv));
        // With a token the same button opens the pay screen, carrying the course under
        // "keyCourse".
        CourseInfo course = next(PayActivity.class).getParcelableExtra("keyCourse");
        assertEquals(202, course.getId());
    }

    @Test
    public void paidCourseShowsListenAndOpensOnTheLessonsTab() throws Exception {
        // Signing in and buying before the detail screen opens means the course loads in its paid
        // state.
        MainActivity main = signIn();
        buy(202, 2);
        Activity detail = detailFromColumnList(main, 1);
        assertTrue(shown(root(detail), R.id.listen_tv));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        View lessons = page(detail, LessonListFragment.class).findViewById(R.id.list_course);
        waitFor("lessons", () -> count(lessons) > 0);
        // A paid lesson row shows its lesson button in place of the trial button.
        assertTrue(shown(row(lessons, 0), R.id.lesson_btn));
        assertFalse(shown(row(lessons, 0), R.id.try_listen));
    }

    @Test
    public void refusedIntroShowsErrorViewAndTapRetries() throws Exception {
        MainActivity main = home();
        // The port is kept so the server can come back on the address the app already uses.
        int port = Uri.parse(server.url()).getPort();
        server.stop();
        // The home page loaded before the stop. Row 1 of its column list is course 202, whose
        // intro then fails to load.
        click(row(main.findViewById(R.id.quality_column_list), 1));
        Activity detail = launchNextStarted(DetailActivity.class);
        View intro = page(detail, RecommendFragment.class);
        waitFor("error view", () -> shown(intro, R.id.errorView));
        assertEquals("加载失败,请点击重试", text(intro, R.id.errorView));

        // The tap on the error view after the restart must reload the intro and show the content.
        server = CourseApiServer.start(port);
        click(intro.findViewById(R.id.errorView));
        waitFor("intro after the retry", () -> shown(intro, R.id.contentView));
        assertEquals(INTRO_202, text(intro, R.id.buy_known));
    }
}
