/*
 * Drives the purchase flow through the real activities: sign in, open a course's pay page from the
 * home list, click pay, replay the WeChat answer, and read the result screen. signIn runs before
 * MainActivity is built so the home page's requests carry the token. The main controller is kept
 * in a field so the success test can deliver the result screen's intent to the same MainActivity.
 * The outcome is set through WXAPIFactory.setNextPaymentPaid and server.markPaid; the first
 * payment attempt runs with neither and must fail.
 */
package me.welbevan.courseapp.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import me.welbevan.courseapp.AppTestBase;
import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.LoginService;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.pay.PayActivity;
import me.welbevan.courseapp.ui.pay.PayResultActivity;
import me.welbevan.courseapp.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTestBase {

    /**
     * Set by openPayScreen; read again only when the result screen hands control back to
     * MainActivity.
     */
    private ActivityController<MainActivity> main;

    /** Signs in as the login screen does: the server's login, then the user saved and its token kept. */
    private void signIn() {
        // The login arguments come from the server's WeChat account fields. Constants.token is set
        // directly so requests made before an activity reads the stored user already carry it.
        LoginService login = new LoginService(MyApp.getAppComponent().getUserDbSource(),
                MyApp.getAppComponent().getHttpApiSource());
        UserInfo info = login.login2(server.wechatAccount("openid"), "720", server.wechatAccount("nickname"),
                server.wechatAccount("headimgurl"), "1280").compose(new ResultTransformer<>()).blockingFirst();
        login.saveUser(info);
        Constants.token = info.getToken();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks "pay" and follows the WeChat answer to the result screen. */
    private Activity pay(Activity payScreen) throws Exception {
        // waitFor only peeks, leaving the started intent queued; WXPayEntryActivity is launched
        // from it first, and the result activity it starts in turn is launched after it.
        payScreen.findViewById(R.id.pay_text).performClick();
        waitFor("the WeChat answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        launchNextStarted(WXPayEntryActivity.class);
        Activity result = launchNextStarted(PayResultActivity.class);
        // The result text is filled asynchronously, so an empty text means the outcome has not
        // arrived yet.
        waitFor("the pay result", () -> !text(result, R.id.pay_result_text).isEmpty());
        return result;
    }

    /** Signed in, taps "buy" on the home page's second audio course and waits for its pay page. */
    private Activity openPayScreen() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView audios = main.get().findViewById(R.id.quality_audio_list);
        // Position 1 of the audio list is the course every test buys; a bound view holder there
        // shows that the server's list has loaded.
        waitFor("the home page", () -> audios.findViewHolderForAdapterPosition(1) != null);
        View course = audios.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("经济学入门三十讲", ((TextView) course.findViewById(R.id.title)).getText().toString());
        course.findViewById(R.id.quality_buy_btn).performClick();
        Activity payScreen = launchNextStarted(PayActivity.class);
        waitFor("the pay page", () -> !text(payScreen, R.id.title).isEmpty());
        return payScreen;
    }

    /** Answers the open "leave the purchase?" dialog with its first (leave) or second (stay) button. */
    private static void answerLeaveDialog(boolean leave) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认不再购买课程", ((TextView) dialog.findViewById(
                com.gitonway.lee.niftymodaldialogeffects.lib.R.id.alertTitle)).getText().toString());
        dialog.findViewById(leave ? com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1
                : com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buyingACourseFailsUntilPaidThenListsItAsMine() throws Exception {
        Activity payScreen = openPayScreen();
        assertEquals("经济学入门三十讲", text(payScreen, R.id.title));
        assertEquals("￥99.0", text(payScreen, R.id.new_price));
        ListView ways = payScreen.findViewById(R.id.list);
        // Two pay ways are listed, position 0 is checked by default, and the pay button text joins
        // the checked way's name with the price.
        assertEquals(2, ways.getAdapter().getCount());
        assertEquals("支付宝", ((TextView) ways.getChildAt(1).findViewById(R.id.pay_way_name)).getText().toString());
        assertEquals(0, ways.getCheckedItemPosition());
        assertEquals("微信支付99元", text(payScreen, R.id.pay_text));

        Activity failed = pay(payScreen);
        assertEquals("抱歉，购买失败了", text(failed, R.id.pay_result_text));
        // A failed payment stores no course in the local my-course table.
        assertEquals(0, MyApp.getAppComponent().getAppDatabase().getMyCourseDao().loadCourse().blockingFirst().size());
        failed.findViewById(R.id.button_1).performClick();
        assertTrue(failed.isFinishing());

        // The pay screen is still open after the failure, so the second attempt reuses it with
        // both the WeChat answer and the server's order set to paid.
        WXAPIFactory.setNextPaymentPaid(true);
        server.markPaid(server.lastOrderId());
        Activity paid = pay(payScreen);
        assertEquals("恭喜您购买成功", text(paid, R.id.pay_result_text));
        paid.findViewById(R.id.button_1).performClick();
        Intent toMine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMine.getComponent().getClassName());
        // newIntent delivers the result screen's intent to the existing MainActivity rather than
        // building a new one; it then shows the my-course list awaited below.
        main.newIntent(toMine);
        waitFor("my courses", () -> main.get().findViewById(R.id.my_course_list) != null
                && ((RecyclerView) main.get().findViewById(R.id.my_course_list)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView mine = main.get().findViewById(R.id.my_course_list);
        assertEquals("经济学入门三十讲", ((TextView) mine.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());
        // The server's own list confirms that course id 102 is this user's first course.
        CourseInfo listed = MyApp.getAppComponent().getHttpApiSource().getMyCourse(1, 5, 1)
                .compose(new ResultTransformer<>()).blockingFirst().getContent().get(0);
        assertEquals(102, listed.getId());
    }

    @Test
    public void aChosenPayWayStaysChosenWhenTheListBindsAgain() throws Exception {
        Activity payScreen = openPayScreen();
        ListView ways = payScreen.findViewById(R.id.list);
        // Checks position 1; notifyDataSetChanged then rebinds the rows, and both the check and
        // the pay button text must survive that rebind.
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        ((BaseAdapter) ways.getAdapter()).notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ways.getCheckedItemPosition());
        assertEquals("支付宝99元", text(payScreen, R.id.pay_text));
    }

    @Test
    public void leavingThePurchaseAsksFirstAndCancellingClosesThePayPage() throws Exception {
        Activity payScreen = openPayScreen();
        Toolbar bar = payScreen.findViewById(R.id.toolbar);
        // Clicks each ImageButton in the toolbar, which reaches the navigation button without an
        // id.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        answerLeaveDialog(false);
        assertFalse(payScreen.isFinishing());

        // After a failed payment, button_2 on the result screen raises the same leave question;
        // leaving finishes both the result screen and the pay page.
        Activity failed = pay(payScreen);
        failed.findViewById(R.id.button_2).performClick();
        answerLeaveDialog(true);
        assertTrue(failed.isFinishing());
        assertTrue(payScreen.isFinishing());
    }
}
