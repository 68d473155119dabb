/*
 * Launch screen with two paths chosen by a stored isFirstRun flag. On the first run it shows an
 * introduction fragment and stores 1, so later launches skip it. On later runs it waits one second
 * through a handler, then opens the main screen and finishes itself. The handler holds only a weak
 * reference, and onDestroy clears its pending message.
 */
package me.welbevan.courseapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import java.lang.ref.WeakReference;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.SharedPrefs;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;
import me.welbevan.courseapp.ui.login.IntroduceFragment;

public class SplashActivity extends BaseMvpActivity {

    private DelayHandler handler;

    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back in the main
        // screen does not return to it.
        finish();
    }

    /**
     * Static with a weak reference so the queued message does not keep the activity alive.
     */
    private static class DelayHandler extends Handler {

        private final WeakReference<SplashActivity> activityRef;

        DelayHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().goToMain();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // A missing key reads as 0, so a fresh install takes the introduction path.
        int isFirstRun = (int) SharedPrefs.get(this, "isFirstRun", 0);
        if (isFirstRun == 0) {
            setContentView(R.layout.article_detail_layout);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, IntroduceFragment.newInstance(), "IntroduceFragment")
                    .commit();
            // Stored right away, so even if the introduction is left early, the next launch takes
            // the delayed path; this branch opens no main screen itself.
            SharedPrefs.put(this, "isFirstRun", 1);
        } else {
            handler = new DelayHandler(this);
            // The handler stays null on the first-run path, which is why onDestroy checks it.
            handler.sendMessageDelayed(Message.obtain(), 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash screen left during the delay opens no main screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
