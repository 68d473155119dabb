/*
 * Hosts two bottom tabs that swap fragments in one container, hiding and showing them so each
 * keeps its state. The mine tab shows the login fragment while the cached access token is empty,
 * and the mine fragment otherwise. In onCreate the token is read from the user database on an IO
 * thread and stored in a shared static field, so injection must run before that read. Back uses a
 * two-press exit timed by a delayed handler message, and bus events can switch to the mine
 * fragment or back to the main tab.
 */
package me.welbevan.courseapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.roughike.bottombar.BottomBar;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.lang.ref.WeakReference;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;
import me.welbevan.courseapp.ui.login.LoginFragment;
import me.welbevan.courseapp.ui.main.MainFragment;
import me.welbevan.courseapp.ui.mine.MineFragment;

public class MainActivity extends BaseMvpActivity {

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Filled by the injection call in onCreate, so it cannot be used before that call.
     */
    UserDbSource userDbSource;
    CompositeDisposable disposables;

    private MainFragment mainFragment;
    private MineFragment mineFragment;
    private LoginFragment loginFragment;
    private Fragment currentFragment;
    //退出应用标识，第一次退出时用户点击返回，会给出一段时间的提示，如果用户在一段时间内再次点击返回，则退出程序
    private boolean backPressed;

    /**
     * Read once from the launching intent; it reaches the mine fragment only when the tab listener
     * creates that fragment for the first time.
     */
    private boolean openedFromLogin;


    // Cache the stored access token for the login checks below
    private void fetchAccessToken() {
        // The token arrives asynchronously, so a mine-tab tap before it lands still sees an empty
        // token and shows the login fragment. Adding the subscription to disposables lets
        // onDestroy cancel the read.
        disposables.add(
                userDbSource.getAccessToken()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(accessToken -> {
                            Constants.token = accessToken;
                        })
        );
    }

    /**
     * Static with a weak reference so a pending delayed message does not keep a finished activity
     * alive.
     */
    private static class ExitHandler extends Handler {

        private final WeakReference<MainActivity> activityRef;

        ExitHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            // If the activity is already gone, the flag no longer matters and the message is
            // dropped.
            if (activityRef.get() == null) {
                return;
            }
            // Clearing the flag restarts the cycle: a back press after the two-second window shows
            // the toast again instead of exiting.
            activityRef.get().backPressed = false;
        }
    }

    public void exitApp() {
        //正式退出应用
        finish();
    }

    /**
     * Hides the old fragment instead of replacing it, so each keeps its state, and a request for
     * the fragment already shown does nothing. Example: with main shown and mine never added, main
     * is hidden and mine added; switching back hides mine and shows main.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (this.currentFragment != to) {
            FragmentTransaction transaction =
                    getSupportFragmentManager().beginTransaction();
            // On the first switch nothing is shown yet, so the target is only added.
            if (from == null) {
                transaction.add(R.id.contentContainer, to).commit();
            } else if (!to.isAdded()) {
                transaction.hide(from).add(R.id.contentContainer, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
            // Remembers the visible fragment; each later switch passes it in as from.
            this.currentFragment = to;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getIntent() != null) {
            // False when the extra is absent.
            openedFromLogin = getIntent().getBooleanExtra("fromLogin", false);
        }
        ButterKnife.bind(this);
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().register(this);
        // Must come before fetchAccessToken, which uses the injected userDbSource and disposables.
        getComponent().inject(this);
        fetchAccessToken();
        mBottomBar.setOnTabSelectListener(tabId -> {
            // The status bar color stays primary unless the login fragment is shown.
            int color = R.color.colorPrimary;
            switch (tabId) {
                case R.id.tab_main:
                    if (mainFragment == null) mainFragment = MainFragment.newInstance();
                    switchFragment(currentFragment, mainFragment);
                    break;
                case R.id.tab_mine:
                    // A null or empty token is treated as not logged in.
                    if (TextUtils.isEmpty(Constants.token)) {
                        if (loginFragment == null) loginFragment = LoginFragment.newInstance();
                        switchFragment(currentFragment, loginFragment);
                        color = R.color.login_bg;
                    } else {
                        if (mineFragment == null)
                            mineFragment = MineFragment.newInstance(openedFromLogin);
                        switchFragment(currentFragment, mineFragment);
                    }
                    break;
                // Returning here skips the status bar update for any other tab id.
                default:
                    //其他按钮不处理
                    return;
            }
            com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(color));

        });

        mBottomBar.setTabSelectionInterceptor((oldTabId, newTabId) -> {
            // Only a re-tap of the main tab is passed to its fragment; returning false never
            // blocks a tab change.
            if (oldTabId == R.id.tab_main && oldTabId == newTabId) {
                mainFragment.onTabReselected();
            }
            return false;
        });
        initStatusBar();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.checkUpgrade(false,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mineFragment = null;
        mainFragment = null;
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().unregister(this);
        // Cancels a token read still in flight so its callback does not run after destroy.
        disposables.dispose();
        // The player is killed only when an instance exists.
        if (com.example.jean.jcplayer.JcAudioPlayer.getInstance() != null)
            com.example.jean.jcplayer.JcAudioPlayer.getInstance().kill();
    }

    //设置返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断是否已经按下退出键
            if (backPressed) {
                //退出程序，通知系统回收
                finish();
                return true;
            }
            //否，弹出“再按一次退出
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            backPressed = true;          //设置按下标识为true
            //然后使用handler延时，将按下标识设置为false
            new ExitHandler(this).sendMessageDelayed(Message.obtain(), 2000);

            // Consuming the first press keeps the default back handling from closing the activity.
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing flag reads as 0 and selects the first tab; any other value selects the
            // second.
            int flag = intent.getIntExtra("flag", 0);
            if (flag == 0) {
                mBottomBar.selectTabAtPosition(0, true);
            } else {
                mBottomBar.selectTabAtPosition(1, false);
            }
        }
    }

    /**
     * Runs for String events on the bus: it shows the mine fragment and sets the primary status
     * bar color without changing the bottom bar's selected tab.
     */
    @Subscribe
    public void switchToMineFragment(String loginEvent) {
        // If the mine fragment already exists, the fromLogin value it was created with is kept.
        if (mineFragment == null)
            mineFragment = MineFragment.newInstance(true);
        switchFragment(currentFragment, mineFragment);
        com.jaeger.library.StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Runs for MineFragment events; the parameter itself is unused, and only the tab selection
     * matters.
     */
    @Subscribe
    public void switchToMain(MineFragment mineFragment) {
        mBottomBar.selectTabAtPosition(0, true);
    }
}
