// Stand-in for the QQ connect SDK (com.tencent.connect): QQ's user service cannot be reached here, so the
// request is answered, on the main thread, with the error QQ gives when it is unavailable.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    /**
     * Arguments dropped; the SDK keeps the token for its request.
     */
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "QQ is not available on this device", null)));
    }
}
