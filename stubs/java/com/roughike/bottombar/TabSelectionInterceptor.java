// Stand-in for BottomBar (com.roughike:bottom-bar 2.x): may block a tab change the user asks for.
package com.roughike.bottombar;

public interface TabSelectionInterceptor {
    boolean shouldInterceptTabSelection(int oldTabId, int newTabId);
}
