/*
 * Converts dp to pixels, rounding half up for positive sizes; e.g. 7dp at density 1.5 gives 11.
 */
package me.welbevan.courseapp.auth;

import android.content.Context;

public class DimensionUtils {

    /**
     * Converts dp to whole pixels for this device's screen density.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
