// Stand-in for the WeChat SDK (com.tencent.mm.sdk): plays the WeChat app. sendReq answers as the app would,
// by starting <package>.wxapi.WXEntryActivity (sign-in, share) or <package>.wxapi.WXPayEntryActivity (pay)
// with the answer in the intent extras; handleIntent decodes it. Sign-in gives a fresh random code; a payment
// is answered unpaid unless a test's own call to setNextPaymentPaid(true) came first.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {

    private static int nextAuthErrCode = BaseResp.ErrCode.ERR_OK;
    private static boolean nextPaymentPaid;

    /** Test only: the next sign-in is answered with this code (e.g. ERR_USER_CANCEL, ERR_AUTH_DENIED). */
    public static void setNextAuthErrCode(int errCode) {
        nextAuthErrCode = errCode;
    }

    /** Test only: the next payment is answered as paid. */
    public static void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are dropped; the SDK keeps the appId for its requests and, when
        // asked, checks the WeChat app's signature.
        return new WeChatApp(context.getApplicationContext());
    }

    private static class WeChatApp implements IWXAPI {

        private final Context context;

        WeChatApp(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true; the SDK answers false when the WeChat app is not installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = nextAuthErrCode;
                nextAuthErrCode = BaseResp.ErrCode.ERR_OK;
                if (auth.errCode == BaseResp.ErrCode.ERR_OK) {
                    auth.code = UUID.randomUUID().toString().replace("-", "");
                }
                resp = auth;
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.errCode = nextPaymentPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                nextPaymentPaid = false;
                pay.prepayId = ((PayReq) req).prepayId;
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else if (req instanceof SendMessageToWX.Req) {
                // A share is always answered as sent (errCode 0); the WeChat app answers
                // ERR_USER_CANCEL when the user backs out.
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            final Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + entry)
                    .putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp;
            switch (intent.getIntExtra("_wxapi_command_type", 0)) {
                case 1:
                    resp = new SendAuth.Resp();
                    break;
                case 2:
                    resp = new SendMessageToWX.Resp();
                    break;
                case 5:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
