// Stand-in for BottomBar (com.roughike:bottom-bar 2.x): a row of tabs, which are the child views
// given in the layout (their ids are the tab ids).
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private TabSelectionInterceptor tabSelectionInterceptor;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(tab -> {
                // Asked on every tap, also when the current tab is tapped again.
                if (tabSelectionInterceptor != null && tabSelectionInterceptor.shouldInterceptTabSelection(
                        getChildAt(currentPosition).getId(), tab.getId())) {
                    return;
                }
                // A tap on the current tab does nothing more here, unlike the library, which
                // passes it to its reselect listener.
                if (position != currentPosition) {
                    select(position);
                }
            });
        }
        if (getChildCount() > 0) {
            getChildAt(currentPosition).setSelected(true);
        }
    }

    /**
     * Like the library, tells the new listener the current tab at once.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (getChildCount() > 0) {
            listener.onTabSelected(getChildAt(currentPosition).getId());
        }
    }

    public void setTabSelectionInterceptor(TabSelectionInterceptor interceptor) {
        tabSelectionInterceptor = interceptor;
    }

    /**
     * animate is ignored in this stub, while the library animates the switch when it is true.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= getChildCount()) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position
                    + ". This BottomBar has only " + getChildCount() + " tabs.");
        }
        if (position != currentPosition) {
            select(position);
        }
    }

    private void select(int position) {
        getChildAt(currentPosition).setSelected(false);
        currentPosition = position;
        getChildAt(position).setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getChildAt(position).getId());
        }
    }
}
