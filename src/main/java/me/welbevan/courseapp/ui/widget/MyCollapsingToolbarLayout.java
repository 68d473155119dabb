/*
 * Collapsing toolbar layout that reports changes in its scrim state to a single listener, after
 * the base class has applied the change.
 */
package me.welbevan.courseapp.ui.widget;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * Tells a listener when the content scrim comes in (toolbar collapsed) and goes out again.
 */
public class MyCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private ScrimListener scrimListener;
    /**
     * Starts false, so the first call with shown false notifies no one, while the first call with
     * true calls onScrimShown.
     */
    private boolean scrimsShown;

    public interface ScrimListener {
        void onScrimShown();

        void onScrimHidden();
    }

    public MyCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrimListener(ScrimListener scrimListener) {
        this.scrimListener = scrimListener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // Repeated calls with the same value are ignored, so each transition is reported exactly
        // once.
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (scrimListener != null) {
                if (shown) {
                    scrimListener.onScrimShown();
                } else {
                    scrimListener.onScrimHidden();
                }
            }
        }
    }
}
