// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): logging.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
