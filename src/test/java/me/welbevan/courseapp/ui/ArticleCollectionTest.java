/*
 * Robolectric tests for the article detail and collection screens, reached from home page rows and
 * banners, from intents with an unknown id, after recreation, and after being torn down before
 * their data arrives. Every test builds on the ListsTestSupport helpers. A tap runs the main
 * looper so the started intent can be read, and loads that finish later are checked inside waitFor
 * conditions. Only the late-answer test sleeps, to give a response time to come back after the
 * screen is gone. The expected titles and bodies are those the server returns for articles 3 and
 * 4, collection 1 and courses 102 and 202, and id 99 has no match.
 */
package me.welbevan.courseapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.artical.ArticleDetailActivity;
import me.welbevan.courseapp.ui.collection.CollectionActivity;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArticleCollectionTest extends ListsTestSupport {

    @Test
    public void articleFromHomeListOrArticleBannerShowsTitleAndFormattedBody() throws Exception {
        MainActivity main = home();
        // Row 0 of the home article list is the article whose title is checked next. click has
        // already idled the looper, so its start intent is recorded for launchNextStarted.
        click(row(main.findViewById(R.id.quality_article_list), 0));
        assertArticle(launchNextStarted(ArticleDetailActivity.class), "面试前要准备的五件事", "面试前，先把岗位要求逐条读一遍。");

        // The first banner (type 0, article 3) sits on every fifth page of the looping pager.
        BannerViewPager banners = main.findViewById(R.id.loop_text2);
        // Stopping the auto-scroll keeps the current item fixed while the target page is chosen
        // and its child is located.
        banners.stopAnim();
        // Rounding the current item down to a multiple of 5 reaches the first banner without
        // leaving the looping range. For example, item 1002 becomes 1002 - 1002 % 5 = 1000.
        banners.setCurrentItem(banners.getCurrentItem() - banners.getCurrentItem() % 5, false);
        // The idle lets the pager lay out the new item, so the scroll offset matches that page's
        // left edge.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset.
            // Neighbouring pages kept as children sit at other offsets.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                click(banners.getChildAt(i));
            }
        }
        assertArticle(launchNextStarted(ArticleDetailActivity.class), "怎样坚持每天听完一节课", "小目标");
    }

    /**
     * Checks one article screen. The body starts with bodyStart and is rendered HTML, with no raw
     * tags and at least one StyleSpan. The title shows in the collapsing toolbar only once the app
     * bar is collapsed. The body is read inside waitFor because it is filled in after a network
     * load.
     */
    private static void assertArticle(Activity article, String title, String bodyStart) {
        TextView body = article.findViewById(R.id.content);
        waitFor("article body", () -> body.getText().toString().startsWith(bodyStart));
        // The cast holds only because the text is a Spanned. Plain String text would throw
        // ClassCastException here.
        Spanned html = (Spanned) body.getText();
        assertFalse(html.toString().contains("<"));
        // StyleSpan carries bold and italic, so finding any means markup became styling rather
        // than being dropped.
        assertTrue(html.getSpans(0, html.length(), StyleSpan.class).length > 0);
        CollapsingToolbarLayout bar = article.findViewById(R.id.collapsing_toolbar);
        // While the header is expanded the toolbar title must be empty. The message reports what
        // it held instead.
        assertTrue("expanded header shows " + bar.getTitle(), TextUtils.isEmpty(bar.getTitle()));
        ((AppBarLayout) bar.getParent()).setExpanded(false, false);
        // Collapsing without animation changes the offset at once, but the title may only be set
        // after that change is handled, so it is waited for.
        waitFor("title in the collapsed toolbar", () -> title.equals(String.valueOf(bar.getTitle())));
    }

    @Test
    public void collectionFromHomeShowsArticlesAndCoursesAndTheirTapsOpenTheirScreens() throws Exception {
        MainActivity main = home();
        click(row(main.findViewById(R.id.gallery), 0));
        Activity set = launchNextStarted(CollectionActivity.class);
        View articles = set.findViewById(R.id.article_list);
        View courses = set.findViewById(R.id.course_list);
        // Collection 1 holds three courses and two articles. The wait is on the course count, and
        // the article list is then asserted without a further wait.
        waitFor("collection page", () -> count(courses) == 3);
        assertEquals("职场进阶合集", ((Toolbar) set.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, count(articles));
        assertEquals("汇报工作的三个层次", text(row(articles, 1), R.id.title));
        assertEquals("高效沟通课", text(row(courses, 1), R.id.column_title));

        click(row(articles, 1));
        // Article row 1 carries article 4 in the "articleInfo" extra, the same key the other tests
        // use to launch the article screen directly.
        assertEquals(4, next(ArticleDetailActivity.class).<ArticleInfo>getParcelableExtra("articleInfo").getId());
        click(row(courses, 0));
        // Tapping a course row body opens its detail screen, with the course under "courseKey".
        assertEquals(102, next(DetailActivity.class).<CourseInfo>getParcelableExtra("courseKey").getId());
        // The buy button inside course row 1 has its own listener. With no sign-in it opens the
        // login screen.
        click(row(courses, 1).findViewById(R.id.quality_buy_btn));
        next(LoginActivity.class);
    }

    @Test
    public void unknownArticleOrCollectionShowsErrorView() {
        // Id 99 matches no article or collection on the server, so both screens must end on the
        // error view with the content hidden.
        ArticleInfo article = new ArticleInfo();
        article.setId(99);
        assertErrorView(launch(ArticleDetailActivity.class, intent(ArticleDetailActivity.class).putExtra("articleInfo", article)));
        // CollectionInfo is made with Gson from JSON holding only an id and a title.
        CollectionInfo set = new Gson().fromJson("{\"id\":99,\"title\":\"?\"}", CollectionInfo.class);
        assertErrorView(launch(CollectionActivity.class, intent(CollectionActivity.class).putExtra("collectionIntentKey", set)));
    }

    @Test
    public void recreatedArticleCollectionAndListScreensKeepOneFragmentWithItsContent() {
        ArticleInfo article = new ArticleInfo();
        article.setId(3);
        // Article 3 is the same article as the first banner, so its body starts with the same
        // text.
        TextView body = recreated(ArticleDetailActivity.class, intent(ArticleDetailActivity.class).putExtra("articleInfo", article))
                .findViewById(R.id.content);
        waitFor("article body", () -> body.getText().toString().startsWith("小目标"));
        CollectionInfo set = new Gson().fromJson("{\"id\":1,\"title\":\"职场进阶合集\"}", CollectionInfo.class);
        View courses = recreated(CollectionActivity.class, intent(CollectionActivity.class).putExtra("collectionIntentKey", set))
                .findViewById(R.id.course_list);
        waitFor("collection page", () -> count(courses) == 3);
        // Activity type 1 opens the column list, whose first page has at least five rows.
        View rows = recreated(ColumnListActivity.class, intent(ColumnListActivity.class).putExtra(Constants.activityTypeKey, 1))
                .findViewById(R.id.contentView);
        waitFor("column list", () -> count(rows) >= 5);
    }

    /** The screen, once shown, made anew as on a rotation; its container holds one fragment. */
    private static Activity recreated(Class<? extends Activity> cls, Intent intent) {
        // setup() runs create, start, resume and the first layout. The 200 ms idle lets the first
        // load settle before the screen is rebuilt.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // recreate() saves the instance state, destroys this activity and builds a new one from
        // that state, as on a rotation.
        Activity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // A single child in the container shows the restored fragment was not joined by a second,
        // newly added one.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        return activity;
    }

    @Test
    public void leavingAnArticleBeforeItLoadsShowsNothingLate() throws Exception {
        ArticleInfo article = new ArticleInfo();
        article.setId(3);
        ActivityController<ArticleDetailActivity> screen = Robolectric.buildActivity(ArticleDetailActivity.class,
                intent(ArticleDetailActivity.class).putExtra("articleInfo", article)).create().start();
        TextView error = screen.get().findViewById(R.id.errorView);
        screen.stop().destroy();
        // The sleep lets a background response come back. The idle then delivers whatever it
        // posted to the main thread.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // The answer reaches no unbound view (which would fail into the error view).
        assertEquals("", error.getText().toString());
    }

    private static Intent intent(Class<? extends Activity> cls) {
        // Intents name the component against the Robolectric application, the same context the
        // app's own starts go through.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void assertErrorView(Activity activity) {
        // The error view is waited for, because it appears only after the failed request returns.
        waitFor("error view", () -> shown(root(activity), R.id.errorView));
        assertEquals("加载失败,请点击重试", text(root(activity), R.id.errorView));
        // The content view must be hidden while the error view shows, so the two never appear
        // together.
        assertFalse(shown(root(activity), R.id.contentView));
    }
}
