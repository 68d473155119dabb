/*
 * Holds one lazily created WeChat API object, registered with the first app key it is given. Later
 * initApi calls ignore their arguments. getApi returns null until initApi has run once.
 */
package com.quasaro.socialsdk;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatApiHolder {

    private static IWXAPI api;

    public static IWXAPI getApi() {
        return api;
    }

    public static IWXAPI initApi(Context context, String appKey) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appKey, true);
            api.registerApp(appKey);
        }
        return api;
    }
}
