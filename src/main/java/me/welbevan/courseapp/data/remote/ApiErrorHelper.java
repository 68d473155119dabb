package me.welbevan.courseapp.data.remote;

import android.content.Context;
import android.widget.Toast;

import timber.log.Timber;

import java.io.IOException;

import retrofit2.HttpException;

public class ApiErrorHelper {

    /**
     * Picks one toast from the first type that matches, in this order. Only ApiException shows its
     * own message, and only it uses the long duration.
     */
    public static void handleCommonError(Context context, Throwable e) {
        Toast toast;
        if (e instanceof HttpException) {
            toast = Toast.makeText(context, "网络服务暂不可用", Toast.LENGTH_SHORT);
        } else if (e instanceof IOException) {
            toast = Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT);
        } else if (e instanceof ApiException) {
            toast = Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG);
        } else {
            // This branch shows its toast here and returns early, after passing the message to
            // Timber.e, so toast.show below is skipped.
            Toast.makeText(context, "未知错误", Toast.LENGTH_SHORT).show();
            Timber.e(e.getMessage());
            return;
        }
        toast.show();
    }

}
