/*
 * Reads width and height in pixels from the DisplayMetrics of the given context's resources, fresh
 * on each call.
 */
package me.welbevan.courseapp.auth;

import android.content.Context;

public class ScreenMetrics {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
