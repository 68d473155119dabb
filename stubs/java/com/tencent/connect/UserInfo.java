// Stand-in for the QQ connect SDK (com.tencent.connect): asks QQ's user API for the signed-in user.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Delivers the user JSON (or the error) to the listener on the main thread.
     */
    public void getUserInfo(final IUiListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                InputStream in = new URL("https://graph.qq.com/user/get_user_info?access_token="
                        + token.getAccessToken() + "&oauth_consumer_key=" + token.getAppId()
                        + "&openid=" + token.getOpenId()).openStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                final JSONObject user = new JSONObject(out.toString("UTF-8"));
                handler.post(() -> listener.onComplete(user));
            } catch (Exception e) {
                handler.post(() -> listener.onError(new UiError(-1, e.getMessage(), null)));
            }
        }).start();
    }
}
