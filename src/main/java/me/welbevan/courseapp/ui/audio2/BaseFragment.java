/*
 * Base fragment that switches among a loading view, a content view and an error view through
 * LceViewAnimator, and fills the error view's text from ErrorMessages. onViewCreated binds the
 * three views, so every show method needs the fragment's view to exist first. setData hands the
 * data to showData, which subclasses override. A tap on the error view calls onRetry.
 */
package me.welbevan.courseapp.ui.audio2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.ui.lce.mvp.LceView;
import me.welbevan.courseapp.ui.lce.mvp.LceViewAnimator;

/**
 * Loading / content / error fragment. The layout holds the three views with the ids loadingView,
 * contentView (of type CV) and errorView (a TextView); a tap on the error view retries.
 */
public class BaseFragment<CV extends View, M> extends AudioListFragment implements LceView<M> {

    protected View loadingView;
    protected CV contentView;
    protected TextView errorView;
    protected String errorTag;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loadingView);
        contentView = view.findViewById(R.id.contentView);
        errorView = view.findViewById(R.id.errorView);
        // The layout must contain errorView, or this line fails before any state can be shown.
        errorView.setOnClickListener(v -> onRetry());
    }

    /**
     * Shows the loaded data; subclasses fill their views here.
     */
    protected void showData(M data) {
    }

    @Override
    public void setData(M data) {
        showData(data);
    }

    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return ErrorMessages.getErrorMessage(e, pullToRefresh, getContext(), null);
    }

    /**
     * Only switches to the loading view; any actual reload is left to overrides.
     */
    protected void onRetry() {
        showLoading(false);
    }

    protected void refresh() {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored here: every load shows the loading view alone.
        LceViewAnimator.showOnly(loadingView, contentView, errorView);
    }

    /**
     * There is no pull-to-refresh indicator: a load that is not a pull shows the loading view.
     */
    @Override
    public void showPullToRefresh(boolean pullToRefresh) {
        if (!pullToRefresh) {
            LceViewAnimator.showOnly(loadingView, contentView, errorView);
        }
    }

    @Override
    public void showContent() {
        LceViewAnimator.animateContent(loadingView, contentView, errorView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The fallback matters when an override of getErrorMessage returns null; the message then
        // comes from ErrorMessages with the default arguments.
        String message = getErrorMessage(e, pullToRefresh);
        if (message == null) {
            message = ErrorMessages.getErrorMessage(e, pullToRefresh, getContext(), null);
        }
        errorView.setText(message);
        // The error view is cross-faded in, whereas showContent uses LceViewAnimator's content
        // animation.
        LceViewAnimator.crossFade(loadingView, contentView, errorView);
    }

    /**
     * getInjector, getAppCompatActivity and getBaseActivity are aliases for the host's component
     * and for the host itself.
     */
    public Injector getInjector() {
        return getComponent();
    }

    public AppCompatActivity getAppCompatActivity() {
        return getHostActivity();
    }

    public BaseMvpActivity getBaseActivity() {
        return getHostActivity();
    }

    public Context getFragmentContext() {
        return getContext();
    }
}
