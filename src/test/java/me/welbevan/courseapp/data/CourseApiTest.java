/*
 * Tests the app's HTTP API client against the running test server. Each call goes through
 * ResultTransformer and is read with blockingFirst, so a refused Result surfaces as a thrown
 * ApiException. The tests cover the home page, image serving, paging, course and lesson details,
 * articles and collections, error codes, login-gated purchases, and how BasePresenterImpl turns
 * client failures into view messages.
 */
package me.welbevan.courseapp.data;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.BannerInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.LessonInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.data.remote.entity.PayWayInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.lce.mvp.MvpView;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** HttpApiSource through the Retrofit client AppComponentImpl builds, against the running stand-in. */
public class CourseApiTest extends AppTestBase {

    private static HttpApiSource api() {
        return MyApp.getAppComponent().getHttpApiSource();
    }

    private static <T> T call(Flowable<Result<T>> call) {
        // blockingFirst waits on the calling thread for the first emission and rethrows the
        // ApiException the transformer raises, which refused relies on.
        return call.compose(new ResultTransformer<T>()).blockingFirst();
    }

    private static <T> ApiException refused(Flowable<Result<T>> call) {
        try {
            call(call);
        } catch (ApiException e) {
            return e;
        }
        // Reaching this line means the call succeeded, which fails the test.
        throw new AssertionError("not refused");
    }

    private static List<Integer> ids(List<CourseInfo> courses) {
        List<Integer> ids = new ArrayList<>();
        for (CourseInfo c : courses) {
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void homePage() {
        MainPageInfo home = call(api().getMainPageInfo());
        List<Integer> types = new ArrayList<>();
        for (BannerInfo b : home.getIndexs()) {
            types.add(b.getType());
        }
        // Banners come back in type order 0 to 4; the second banner carries a course and the fifth
        // a link to the community page.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), types);
        assertEquals("经济学入门三十讲", home.getIndexs().get(1).getCourse().getTitle());
        assertTrue(home.getIndexs().get(4).getUrl().endsWith("web/community.html"));
        assertEquals("职场进阶合集", home.getCompletesets().get(0).getTitle());
        assertEquals(Arrays.asList(101, 102, 103, 104, 105), ids(home.getAudios()));
        assertEquals(5, home.getColumns().size());
        assertEquals("面试前要准备的五件事", home.getArticles().get(0).getTitle());
    }

    @Test
    public void namedImagesAnswerSolidColoursOfTheirOwnAndOtherPaths404() throws Exception {
        MainPageInfo home = call(api().getMainPageInfo());
        BufferedImage banner = ImageIO.read(new URL(home.getIndexs().get(0).getImageUrl()));
        BufferedImage cover = ImageIO.read(new URL(home.getAudios().get(0).getIconUrl()));
        // Matching corners show that the banner is one solid colour, and a different cover colour
        // shows that each image name gets its own colour.
        assertEquals(banner.getRGB(0, 0), banner.getRGB(banner.getWidth() - 1, banner.getHeight() - 1));
        assertNotEquals(banner.getRGB(0, 0), cover.getRGB(0, 0));
        // Changing only the banner- prefix to none- gives a path that the server answers with 404.
        URL unknown = new URL(home.getIndexs().get(0).getImageUrl().replace("banner-", "none-"));
        assertEquals(404, ((HttpURLConnection) unknown.openConnection()).getResponseCode());
    }

    @Test
    public void audioListPagesUntilTheEnd() {
        // Six audios at five per page: page 1 holds 101 to 105, page 2 holds 106, and page 3 is
        // empty rather than an error.
        assertEquals(Arrays.asList(101, 102, 103, 104, 105), ids(call(api().getAudioList(1, 5)).getContent()));
        assertEquals(Arrays.asList(106), ids(call(api().getAudioList(2, 5)).getContent()));
        assertTrue(call(api().getAudioList(3, 5)).getContent().isEmpty());
    }

    @Test
    public void courseIntroAndAPageOfLessons() {
        CourseInfo course = call(api().getCourseContentInfo(202, 2));
        assertEquals("写作训练营", course.getTitle());
        assertEquals(6, course.getCount());
        assertEquals(128.0, course.getNewPrice(), 0);
        assertEquals(0, course.getIsPayed());
        assertEquals("作业点评很用心。", course.getComments().get(0).getContent());
        assertTrue(course.getAudioUrls().get(5).getUrl().endsWith("media/c202-6.mp3"));
        // Lesson paging follows the same rule: page 1 has five lessons, and page 2 starts with the
        // sixth of the course's six.
        List<LessonInfo> lessons = call(api().getLessonListInfo(202, 2, 1, 5)).getContent();
        assertEquals(5, lessons.size());
        assertEquals("01 找到你的题目", lessons.get(0).getTitle());
        assertTrue(lessons.get(0).getTryListenAudioUrls().get(0).getUrl().endsWith("media/c202-1-try.mp3"));
        assertEquals("06 结尾的力量", call(api().getLessonListInfo(202, 2, 2, 5)).getContent().get(0).getTitle());
    }

    @Test
    public void articleAndCollection() {
        ArticleInfo article = call(api().getArticleDetail(3));
        assertEquals("怎样坚持每天听完一节课", article.getTitle());
        assertTrue(article.getContent().startsWith("<h3>小目标</h3>"));
        CollectionPageInfo set = call(api().getCollectionInfo(1));
        assertEquals(Arrays.asList(102, 203, 204), ids(set.getCourses()));
        assertEquals("汇报工作的三个层次", set.getArticles().get(1).getTitle());
    }

    @Test
    public void unknownIdCarriesTheServerMessage() {
        // An unknown id is refused with error code 1 and the server's own text, which ApiException
        // carries as its message.
        ApiException e = refused(api().getCourseContentInfo(999, 1));
        assertEquals(1, e.getErrorCode());
        assertEquals("课程不存在", e.getMessage());
        assertEquals("文章不存在", refused(api().getArticleDetail(999)).getMessage());
    }

    @Test
    public void paidCourseListedOnlyForItsUser() {
        // Without a token, the my-courses call is refused with code 5 and the log-in message.
        ApiException e = refused(api().getMyCourse(1, 5, 1));
        assertEquals(5, e.getErrorCode());
        assertEquals("请先登录", e.getMessage());

        // Logging in stores the returned token in Constants.token, which the following calls
        // depend on; AppTestBase empties it before each test.
        Constants.token = call(api().login("wechat", "openid-9", "1.0", "阿杰", "", "test")).getToken();
        PayPageInfo pay = call(api().getPayPageInfo(102L, 1));
        assertEquals("经济学入门三十讲", pay.getOrder().getGoodsName());
        assertEquals(99.0, pay.getOrder().getGoodsPrice(), 0);
        List<String> ways = new ArrayList<>();
        for (PayWayInfo w : pay.getContent()) {
            ways.add(w.getName() + " " + w.getPayType() + " " + w.getIsDefault());
        }
        assertEquals(Arrays.asList("微信支付 1 1", "支付宝 2 0"), ways);
        // Fetching the pay page alone leaves the my-courses list empty.
        assertTrue(call(api().getMyCourse(1, 5, 1)).getContent().isEmpty());

        // markPaid settles the order on the server, after which course 102 is listed as paid.
        server.markPaid(pay.getOrder().getOrderId());
        List<CourseInfo> mine = call(api().getMyCourse(1, 5, 1)).getContent();
        assertEquals(Arrays.asList(102), ids(mine));
        assertEquals(1, mine.get(0).getIsPayed());
    }

    /** BasePresenterImpl.handleError turns what the client raises into the view's message. */
    @Test
    public void clientErrorsBecomeViewMessages() {
        // Swapping dr-lession for gone points the client at a path that the server answers with
        // 404.
        System.setProperty("courseapp.base_url", server.url().replace("dr-lession", "gone"));
        List<String> shown = new ArrayList<>();
        MvpView view = new MvpView() {
            public void showMessage(String message) { shown.add(message); }
            public void hideMessage() { }
            public void showProgress() { }
            public void hideProgress() { shown.add("hideProgress"); }
        };
        // The view alone records the messages, so the model argument is null.
        BasePresenterImpl<MvpView, UserModel> presenter = new BasePresenterImpl<>(null, new CompositeDisposable());
        presenter.attachView(view);
        api().getMainPageInfo().subscribe(r -> fail("404 accepted"), presenter::handleError);
        server.stop();
        // With the server stopped, the same call fails to connect instead of getting a 404.
        api().getMainPageInfo().subscribe(r -> fail("no server"), presenter::handleError);
        presenter.handleError(new ApiException(5, "请先登录"));
        presenter.handleError(new IllegalStateException("x"));
        // The order shows each path. A 404 gives the service-unavailable message and no server
        // gives the connection-failed one. An ApiException hides progress and then shows its own
        // message, and any other error gives the unknown-error text. The list is checked straight
        // away, so both failing calls must finish on the test thread.
        assertEquals(Arrays.asList("网络服务暂不可用", "网络连接失败", "hideProgress", "请先登录", "未知错误"), shown);
    }
}
