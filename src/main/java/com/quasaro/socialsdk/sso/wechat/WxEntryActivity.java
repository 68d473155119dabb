/*
 * Activity that receives results from WeChat and routes them. Each incoming intent, whether at
 * creation or on reuse, goes to the shared WeChat API, which calls back onResp. Auth replies go to
 * WxAuthHelper and share replies to ShareResultHandler, after which the activity closes itself.
 */
package com.quasaro.socialsdk.sso.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.quasaro.socialsdk.WeChatApiHolder;
import com.quasaro.socialsdk.share.wechat.ShareResultHandler;

public class WxEntryActivity extends Activity implements IWXAPIEventHandler {

    private void dispatchIntent(Intent intent) {
        IWXAPI api = WeChatApiHolder.getApi();
        // Without an initialized shared API the intent is dropped and no callback arrives.
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchIntent(getIntent());
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WxAuthHelper.onAuthResponse((SendAuth.Resp) resp);
        } else if (resp instanceof SendMessageToWX.Resp) {
            ShareResultHandler.onShareResponse((SendMessageToWX.Resp) resp);
        }
        // This runs for every response type, including ones matched by neither branch.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent);
        IWXAPI api = WeChatApiHolder.getApi();
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

}
