// Stand-in for AgentWeb 2.0.1 (com.just.library): a WebView under a thin progress bar in the given colour,
// added to the given parent and loading the url.
package com.just.library;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public ConfigIndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new ConfigIndicatorBuilder(this);
        }
    }

    public static class ConfigIndicatorBuilder {
        private final AgentBuilder builder;

        ConfigIndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder useDefaultIndicator() {
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonAgentBuilder setIndicatorColor(int color) {
            builder.indicatorColor = color;
            return new CommonAgentBuilder(builder);
        }
    }

    public static class CommonAgentBuilder {
        private final AgentBuilder builder;

        CommonAgentBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(builder.activity);
            WebView webView = new WebView(builder.activity);
            ProgressBar progress = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.getProgressDrawable().setColorFilter(builder.indicatorColor, PorterDuff.Mode.SRC_IN);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            builder.parent.addView(frame, builder.layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * ready() does nothing in this stub, so the WebView keeps its default settings with
         * JavaScript off. The library applies its default web settings at this step, and they turn
         * JavaScript on.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
