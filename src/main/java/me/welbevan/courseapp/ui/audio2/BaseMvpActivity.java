/*
 * Activity base that lazily builds a per-activity Injector from an ActivityModule bound to this
 * activity plus the application component. It hands that Injector to its fragments until
 * releaseComponent drops it. It also tints the status bar at creation, owns one reusable progress
 * dialog and shows messages as short toasts.
 */
package me.welbevan.courseapp.ui.audio2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import me.welbevan.courseapp.MyApp;
import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.LoadingDialog;
import me.welbevan.courseapp.di.ActivityModule;
import me.welbevan.courseapp.di.component.CourseComponentImpl;
import me.welbevan.courseapp.di.component.Injector;

/**
 * Base of every activity: holds the activity's component, which its fragments share, and shows
 * progress and messages for them.
 */
public class BaseMvpActivity extends AppCompatActivity {

    private Injector component;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with colorPrimary for every subclass.
        initStatusBar();
    }

    /**
     * Built on first use, then kept until releaseComponent.
     */
    public Injector getComponent() {
        if (component == null) {
            // Built while the field is null: after releaseComponent, the next call makes a new
            // component instead of reusing the old one.
            component = CourseComponentImpl.builder()
                    .setAppModule(new ActivityModule(this))
                    .setDependencies(MyApp.getAppComponent())
                    .build();
        }
        return component;
    }

    public void releaseComponent() {
        component = null;
    }

    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    public void showProgress() {
        if (progressDialog == null) {
            // The dialog is created on the first show and reused afterwards, so repeated
            // showProgress calls show the same dialog.
            progressDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Calling hideProgress before any showProgress does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callers pair showProgress with this, so it dismisses the progress dialog.
     */
    public void hideMessage() {
        hideProgress();
    }
}
