// Stand-in for the QQ connect SDK (com.tencent.tauth): sends sign-in (request code 11101) and share requests
// (10103 QQ, 10104 Qzone) to the QQ app for a result, and decodes the result for the listener kept per request.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final SparseArray<IUiListener> listeners = new SparseArray<>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * Each call makes a new instance and ignores the context, whereas the SDK reuses its instance
     * while the app id stays the same.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("scope", scope);
        send(activity, 11101, params, listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, 10103, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, 10104, params, listener);
    }

    private void send(Activity activity, int requestCode, Bundle params, IUiListener listener) {
        listeners.put(requestCode, listener);
        Intent intent = new Intent().setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
                .putExtras(params)
                .putExtra("client_id", appId)
                .putExtra("key_request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Without a listener, the one kept for the request code is used; false when there is none.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener l = listener != null ? listener : listeners.get(requestCode);
        listeners.remove(requestCode);
        if (l == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            l.onCancel();
        } else if (data.getIntExtra("key_error_code", 0) != 0) {
            l.onError(new UiError(data.getIntExtra("key_error_code", 0), data.getStringExtra("key_error_msg"),
                    data.getStringExtra("key_error_detail")));
        } else {
            try {
                String response = data.getStringExtra("key_response");
                l.onComplete(new JSONObject(response == null ? "{}" : response));
            } catch (JSONException e) {
                l.onError(new UiError(-4, e.getMessage(), null));
            }
        }
        return true;
    }
}
