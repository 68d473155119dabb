// Stand-in for BottomBar (com.roughike:bottom-bar 2.x): listener for the selected tab.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
