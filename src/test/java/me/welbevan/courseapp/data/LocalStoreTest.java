/*
 * Exercises the app's Room-backed DbSources against the real database held by the app component,
 * with the HTTP source supplying server data to store. Each test subscribes to a Room stream on
 * the io scheduler with watch, writes through a DbSource, then polls with waitFor until last shows
 * the expected newest emission, because Room re-emits asynchronously after each write. call turns
 * a server Result flowable into its payload, blocking until the first value. The static
 * Constants.token is shared state: MainActivity fills it at start and logout empties it, and the
 * HTTP requests depend on it.
 */
package me.welbevan.courseapp.data;

import com.example.jean.jcplayer.JcAudio;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.local.AppDatabase;
import me.welbevan.courseapp.data.local.model.Audio;
import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.local.model.User;
import me.welbevan.courseapp.data.local.service.AudioDbSource;
import me.welbevan.courseapp.data.local.service.AudioDbSourceImpl;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.MyCourseDbSourceImpl;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSourceImpl;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.di.ActivityModule;
import me.welbevan.courseapp.di.AudioDbSourceProviderFactory;
import me.welbevan.courseapp.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The local store (real SQLite course.db) through the AppComponent MyApp builds and the DbSources the
 * components make from its AppDatabase (CourseComponentImpl: new XxxDbSourceImpl(getAppDatabase())).
 */
public class LocalStoreTest extends AppTestBase {

    /**
     * Blocks until the first emission after ResultTransformer unwraps the Result; a refused
     * request surfaces here as an exception, which the logout test catches as ApiException.
     */
    private static <T> T call(Flowable<Result<T>> call) {
        return call.compose(new ResultTransformer<T>()).blockingFirst();
    }

    /** Subscribes to a Room stream off the main thread, as the presenters do. */
    private static <T> TestSubscriber<T> watch(Flowable<T> stream) {
        // subscribeOn moves the Room query off the test thread, and test() returns at once, so
        // emissions pile up in the subscriber for last to read while waitFor polls.
        return stream.subscribeOn(Schedulers.io()).test();
    }

    /**
     * Returns the newest emission, or null before the first one, so every waitFor predicate must
     * allow null; after values [a, b] it returns b.
     */
    private static <T> T last(TestSubscriber<T> s) {
        List<T> values = s.values();
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    @Test
    public void storedUserTokenIsSentUntilLogout() {
        HttpApiSource api = MyApp.getAppComponent().getHttpApiSource();
        UserDbSource users = MyApp.getAppComponent().getUserDbSource();
        UserInfo info = call(api.login("wechat", "openid-42", "1.0", "小林", "http://img/a.png", "test"));
        // The token stream is watched before the write so the re-emission caused by updateUserInfo
        // is captured.
        TestSubscriber<String> tokens = watch(users.getAccessToken());
        users.updateUserInfo(info);
        waitFor("token stream", () -> info.getToken().equals(last(tokens)));
        User user = users.getUserInfo().blockingFirst();
        assertEquals(Arrays.asList(info.getUserId(), "小林", "http://img/a.png"),
                Arrays.asList(user.getUserId(), user.getNickname(), user.getAvatarUrl()));

        // At start MainActivity takes the stored token; NetworkInterceptor sends it, so the server knows the user.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits for the activity to copy the stored token into Constants.token; the
        // getMyCourse call below succeeds only because it is sent with that token.
        waitFor("start reads the token", () -> info.getToken().equals(Constants.token));
        call(api.getMyCourse(1, 5, 1));

        // Logout must both make the stored token stream emit "" and reset Constants.token to "";
        // both are awaited before the next request is tried.
        users.setUserAsLoggedOut(info.getUserId());
        waitFor("token cleared", () -> "".equals(last(tokens)) && "".equals(Constants.token));
        try {
            call(api.getMyCourse(1, 5, 1));
            fail("signed-out request accepted");
        } catch (ApiException e) {
            // The server's refusal arrives as an ApiException whose error code the test expects to
            // be 5.
            assertEquals(5, e.getErrorCode());
        }
    }

    @Test
    public void coursesListNewestFirst() {
        HttpApiSource api = MyApp.getAppComponent().getHttpApiSource();
        // Built directly on the component's AppDatabase, the same way the components construct
        // their DbSources.
        MyCourseDbSource courses = new MyCourseDbSourceImpl(MyApp.getAppComponent().getAppDatabase());
        List<CourseInfo> page = call(api.getAudioList(1, 3)).getContent();
        TestSubscriber<List<Course>> stored = watch(courses.getMyCourseListInfo());
        // The list write blocks its caller; MinePresenterImpl runs it on the io thread.
        Completable.fromAction(() -> courses.insertMyCourseInfoList(page.subList(0, 2)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Inserted after the first two, so this course is the newest and must head the stored
        // list.
        courses.insertMyCourseInfo(page.get(2));
        // Waits for exactly three rows, so a partial emission after the list insert alone does not
        // end the wait.
        waitFor("three courses", () -> last(stored) != null && last(stored).size() == 3);
        List<String> titles = new ArrayList<>();
        for (Course c : last(stored)) {
            titles.add(c.getId() + " " + c.getTitle() + " " + c.getIconUrl());
        }
        List<String> expected = new ArrayList<>();
        // Expected order is reverse insertion, page indexes 2, 1, 0, because the stored list is
        // newest first.
        for (int i = 2; i >= 0; i--) {
            CourseInfo c = page.get(i);
            expected.add(c.getId() + " " + c.getTitle() + " " + c.getIconUrl());
        }
        assertEquals(expected, titles);
    }

    @Test
    public void orderReadBackIsTheLastSaved() {
        OrderDbSource orders = new OrderDbSourceImpl(MyApp.getAppComponent().getAppDatabase());
        // Subscribed before either insert, so each insert's re-emission is seen.
        TestSubscriber<Order> stored = watch(orders.getOrderInfo());
        orders.insertOrderInfo(order("202401011200000001", 1));
        waitFor("first order", () -> last(stored) != null);
        orders.insertOrderInfo(order("202401011205000002", 2));
        // Waits on the second id rather than any emission, because the stream is already non-null
        // after the first order.
        waitFor("second order", () -> "202401011205000002".equals(last(stored).getOrderId()));
        assertEquals(2, last(stored).getPayType());
    }

    private static Order order(String id, int payType) {
        Order order = new Order();
        order.setOrderId(id);
        order.setPayType(payType);
        return order;
    }

    /**
     * Each list insert replaces the whole stored playlist, and a single insertAudio also replaces
     * it, leaving one row.
     */
    @Test
    public void playlistReplaceKeepsOnlyTheNewList() {
        // The source comes through AudioDbSourceProviderFactory built on an ActivityModule over an
        // unstarted MainActivity; the lambda supplies the AudioDbSourceImpl the factory returns.
        AppDatabase db = MyApp.getAppComponent().getAppDatabase();
        // The source as the activity module's factory hands it on.
        AudioDbSource audios = new AudioDbSourceProviderFactory(new ActivityModule(Robolectric.buildActivity(MainActivity.class).get()),
                () -> new AudioDbSourceImpl(db)).get();
        TestSubscriber<List<Audio>> stored = watch(audios.getAudioList());
        audios.insertAudioInfoList(Arrays.asList(JcAudio.createFromURL("一", "http://m/1.mp3"),
                JcAudio.createFromURL("二", "http://m/2.mp3")));
        waitFor("two audios", () -> urls(last(stored)).equals(Arrays.asList("http://m/1.mp3", "http://m/2.mp3")));
        // A second list replaces the first rather than appending: only the url ending in 3.mp3
        // remains.
        audios.insertAudioInfoList(Arrays.asList(JcAudio.createFromURL("三", "http://m/3.mp3")));
        waitFor("list replaced", () -> urls(last(stored)).equals(Arrays.asList("http://m/3.mp3")));
        audios.insertAudio(JcAudio.createFromURL("四", "http://m/4.mp3"));
        waitFor("single audio replaces", () -> urls(last(stored)).equals(Arrays.asList("http://m/4.mp3")));
        assertEquals("四", last(stored).get(0).getTitle());
    }

    /**
     * Maps rows to their urls, giving an empty list for null so predicates can compare before the
     * first emission.
     */
    private static List<String> urls(List<Audio> list) {
        List<String> urls = new ArrayList<>();
        if (list != null) {
            for (Audio a : list) {
                urls.add(a.getUrl());
            }
        }
        return urls;
    }
}
