/*
 * Keeps the content of the latest WeChat share in a static field and maps WeChat's answer code to
 * a ShareResult. ERR_OK gives 0 with the extra, user cancel gives 2, and any other code gives 1
 * with errStr wrapped in an exception.
 */
package com.quasaro.socialsdk.share.wechat;

import com.quasaro.socialsdk.callback.CallbackHolder;
import com.quasaro.socialsdk.callback.ShareResult;
import com.quasaro.socialsdk.model.ShareContent;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Turns WeChat's share answer into a ShareResult for the content last sent to WeChat.
 */
public class ShareResultHandler {

    private static ShareContent content;

    public static void setContent(ShareContent content) {
        ShareResultHandler.content = content;
    }

    /**
     * setContent must have run first; with no stored content, the getScene call throws
     * NullPointerException.
     */
    public static void onShareResponse(SendMessageToWX.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                CallbackHolder.getInstance().post(new ShareResult(0, content.getScene(), content.getExtra()));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                CallbackHolder.getInstance().post(new ShareResult(2, content.getScene()));
                break;
            default:
                CallbackHolder.getInstance().post(new ShareResult(1, content.getScene(), new Exception(resp.errStr)));
                break;
        }
    }
}
