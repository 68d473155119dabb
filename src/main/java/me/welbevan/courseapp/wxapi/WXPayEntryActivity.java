/*
 * Entry activity for WeChat SDK callbacks: onCreate hands its intent to the WeChat API with this
 * activity as handler, and a payment response opens PayResultActivity.
 */
package me.welbevan.courseapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.ui.pay.PayResultActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constants.wxAppId).handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The outcome is checked with the server by PayResultFragment, from the stored order.
        if (resp instanceof PayResp) {
            startActivity(new Intent(this, PayResultActivity.class));
        }
        // Every response closes this activity; a response that is not a payment opens nothing.
        finish();
    }
}
