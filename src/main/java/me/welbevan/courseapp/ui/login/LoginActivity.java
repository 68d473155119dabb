/*
 * Hosts a LoginFragment as a standalone screen opened through start. onCreate adds the fragment to
 * the container with finishOnLogin set, so a successful login closes this activity. initStatusBar
 * tints the status bar with the primary color.
 */
package me.welbevan.courseapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class LoginActivity extends BaseMvpActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LoginFragment loginFragment = LoginFragment.newInstance();
        // Set before the transaction commits; onLoginSuccess reads it later.
        loginFragment.setFinishOnLogin(true);
        transaction.add(R.id.container, loginFragment, "LoginFragment").commit();
    }
}
