/*
 * Covers WeChat sign-in from the splash intro, the mine tab and the login screen, plus cancelled
 * and denied answers. Each path clicks a sign-in button, then answerWeChat replays the WeChat
 * app's reply by building WxEntryActivity from the intent the app started. Results are checked
 * through the server's lastLogin, the user table via storedUser, Constants.token and the screens.
 * Started intents are consumed in order from the application's queue, so waits only peek and
 * assertions take the intent.
 */
package me.welbevan.courseapp.social;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaro.socialsdk.sso.wechat.WxEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.SplashActivity;
import me.welbevan.courseapp.ui.column.ColumnListActivity;
import me.welbevan.courseapp.ui.detail.DetailActivity;
import me.welbevan.courseapp.ui.login.LoginActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat sign-in from the intro screen and the login screen, and what the mine page shows after it. */
public class SignInTest extends AppTestBase {

    /** Plays the WeChat app's answer: the activity it started, with its answer, as the system would. */
    private static void answerWeChat() {
        // Peeks so the intent stays queued for getNextStartedActivity; the start may come after
        // the click from work still running.
        waitFor("WeChat answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("me.welbevan.courseapp.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        Robolectric.buildActivity(WxEntryActivity.class, answer).setup();
    }

    /**
     * Consumes the next started intent and checks its target, returning it so callers can read its
     * extras.
     */
    private static Intent assertStarted(Class<? extends Activity> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the first user row as "nickname,token", or null when the table is empty;
     * try-with-resources closes the cursor.
     */
    private static String storedUser() {
        try (Cursor c = MyApp.getAppComponent().getAppDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT nickname || ',' || access_token FROM user")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Idles the main looper after each click so posted work and started activities have happened
     * before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introWeChatButtonSignsInAndMinePageShowsNicknameAndPaidCourse() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // The intro's view made anew (its fragment kept) still takes WeChat's answer.
        FragmentManager fragments = splash.getSupportFragmentManager();
        // Detaching and reattaching the fragment rebuilds its view while keeping the same fragment
        // instance.
        Fragment intro = fragments.findFragmentById(R.id.container);
        fragments.beginTransaction().detach(intro).commitNow();
        fragments.beginTransaction().attach(intro).commitNow();
        click(splash, R.id.btn2);
        answerWeChat();
        waitFor("MainActivity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String nickname = server.wechatAccount("nickname");
        assertEquals(server.wechatAccount("openid"), server.lastLogin().get("openId"));
        assertEquals(nickname, server.lastLogin().get("nickname"));
        // The stored nickname and token must match the server's account and Constants.token
        // together.
        waitFor("stored user and token", () -> (nickname + "," + Constants.token).equals(storedUser()));
        assertTrue(splash.isFinishing());

        // The server lists a course as paid for this user before the mine page asks for its courses.
        HttpURLConnection pay = (HttpURLConnection) new URL(server.url() + "pay/getConfig?goodsId=102&goodsType=1").openConnection();
        // The order is created on the server with the signed-in token, and marking lastOrderId
        // paid makes course 102 appear in this user's list.
        pay.setRequestProperty("X-Authorization", Constants.token);
        assertEquals(200, pay.getResponseCode());
        server.markPaid(server.lastOrderId());

        // The splash started MainActivity after sign-in; launching it only now means its course
        // request comes after the payment is recorded.
        Activity main = launchNextStarted(MainActivity.class);
        click(main, R.id.tab_mine);
        TextView name = main.findViewById(R.id.nick_name);
        waitFor("nickname", () -> nickname.equals(name.getText().toString()));
        RecyclerView courses = main.findViewById(R.id.my_course_list);
        waitFor("paid course", () -> courses.getChildCount() == 1);
        assertEquals("经济学入门三十讲", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());
        courses.getChildAt(0).performClick();
        assertStarted(DetailActivity.class);
        // With a course listed, button_1 reads "查看全部" and opens ColumnListActivity with
        // activityType 2.
        click(main, R.id.button_1);
        assertEquals("查看全部", ((TextView) main.findViewById(R.id.button_1)).getText().toString());
        assertEquals(2, assertStarted(ColumnListActivity.class).getIntExtra("activityType", 0));
    }

    @Test
    public void signInFromMineTabShowsMinePageAndItsEmptyHintLeadsHome() {
        Activity main = launch(MainActivity.class, new Intent());
        click(main, R.id.tab_mine);
        click(main, R.id.login_btn);
        answerWeChat();
        waitFor("mine page", () -> main.findViewById(R.id.nick_name) != null);
        TextView name = main.findViewById(R.id.nick_name);
        waitFor("nickname", () -> server.wechatAccount("nickname").equals(name.getText().toString()));
        assertFalse(main.findViewById(R.id.login_btn).isShown());
        // With no courses the empty hint shows, and button_1 reads "去学习" and returns to the home
        // tab, hiding the nickname.
        waitFor("empty hint", () -> main.findViewById(R.id.tv).isShown());
        click(main, R.id.button_1);
        assertEquals("去学习", ((TextView) main.findViewById(R.id.button_1)).getText().toString());
        assertFalse(name.isShown());
        assertTrue(main.findViewById(R.id.tab_main).isSelected());
    }

    @Test
    public void signInFromLoginActivityFinishesItAndGateThenOpensPay() throws Exception {
        // Only id, goods type and title are set; the detail screen is opened from this extra
        // alone.
        CourseInfo course = new CourseInfo();
        course.setId(102);
        course.setGoodsType(1);
        course.setTitle("经济学入门三十讲");
        Activity detail = launch(DetailActivity.class, new Intent().putExtra("courseKey", course));
        // Signed out, buy opens LoginActivity; after sign-in the same click opens PayActivity
        // instead.
        click(detail, R.id.buy_tv);
        Activity login = launchNextStarted(LoginActivity.class);
        click(login, R.id.login_btn);
        answerWeChat();
        waitFor("LoginActivity finished", login::isFinishing);
        assertEquals(server.wechatAccount("openid"), server.lastLogin().get("openId"));

        click(detail, R.id.buy_tv);
        launchNextStarted(PayActivity.class);
    }

    @Test
    public void cancelledOrDeniedWeChatAnswerStoresNoUserAndKeepsLoginScreen() throws Exception {
        // Each error code is tried on a fresh login screen, and setNextAuthErrCode makes the
        // replayed answer carry it. Neither code may reach the server's login, store a user, or
        // set Constants.token, and the login button must stay visible.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            Activity login = launch(LoginActivity.class, new Intent());
            WXAPIFactory.setNextAuthErrCode(errCode);
            click(login, R.id.login_btn);
            answerWeChat();
            assertFalse(login.isFinishing());
            assertEquals(View.VISIBLE, login.findViewById(R.id.login_btn).getVisibility());
            assertNull(server.lastLogin());
            assertNull(storedUser());
            assertEquals("", Constants.token);
        }
    }
}
