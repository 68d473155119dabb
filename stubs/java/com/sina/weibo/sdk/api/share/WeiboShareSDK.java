// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): plays the Weibo app. sendRequest answers a share as the
// app would, by starting the app's activity for ACTION_SDK_REQ_ACTIVITY with the answer (and the key it was sent
// with) in the intent extras; handleWeiboResponse decodes it.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                final Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY")
                        .setPackage(activity.getPackageName())
                        .putExtra("_weibo_command_type", 1)
                        .putExtra("_weibo_appKey", appKey)
                        .putExtra("_weibo_resp_errcode", 0)
                        .putExtra("_weibo_transaction", request.transaction);
                new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                if (intent == null || intent.getIntExtra("_weibo_command_type", 0) != 1) {
                    return false;
                }
                BaseResponse resp = new SendMessageToWeiboResponse();
                resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
                resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
                resp.transaction = intent.getStringExtra("_weibo_transaction");
                response.onResponse(resp);
                return true;
            }
        };
    }
}
