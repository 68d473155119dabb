// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): performs a Weibo API call in the background and reports
// to the listener on the main thread.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncWeiboRunner {

    /**
     * The context is dropped here, while the library's runner keeps it for the requests it makes.
     */
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
                             final RequestListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                boolean post = "POST".equalsIgnoreCase(httpMethod);
                String query = params.encode();
                HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
                connection.setRequestMethod(post ? "POST" : "GET");
                if (post) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(query.getBytes("UTF-8"));
                    out.close();
                }
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
                in.close();
                final String response = bytes.toString("UTF-8");
                handler.post(() -> listener.onComplete(response));
            } catch (Exception e) {
                handler.post(() -> listener.onWeiboException(new WeiboException(e.getMessage(), e)));
            }
        }).start();
    }
}
