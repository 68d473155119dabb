package me.welbevan.courseapp.ui.widget;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps a horizontal carousel so that one card settles in the middle after a fling.
 */
public class HorizontalSnapHelper extends LinearSnapHelper {
}
