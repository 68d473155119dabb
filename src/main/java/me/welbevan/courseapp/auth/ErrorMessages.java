/*
 * Picks the text shown when a load fails: a fixed tap-to-retry prompt unless pullToRefresh is
 * true, in which case the caller's message is returned unchanged.
 */
package me.welbevan.courseapp.auth;

import android.content.Context;

public class ErrorMessages {

    public static String getErrorMessage(Throwable error, boolean pullToRefresh, Context context, String message) {
        String errorMessage;
        if (!pullToRefresh) {
            errorMessage = "加载失败,请点击重试";
        } else {
            errorMessage = message;
        }
        return errorMessage;
    }
}
