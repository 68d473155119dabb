/*
 * Builds a request for one platform from a ShareContent and hands it to the WeChat, Weibo or QQ
 * SDK. Every path reports back as a ShareResult carrying the content's scene: 0 with the extra on
 * success, 1 with an exception on error, 2 on cancel. WeChat answers are matched to the content
 * stored in ShareResultHandler before sending. Weibo answers need the API object kept in weiboApi.
 * QQ answers go to a listener built for each call.
 */
package com.quasaro.socialsdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasaro.socialsdk.ImageUtils;
import com.quasaro.socialsdk.WeChatApiHolder;
import com.quasaro.socialsdk.callback.CallbackHolder;
import com.quasaro.socialsdk.callback.ShareResult;
import com.quasaro.socialsdk.model.ShareContent;
import com.quasaro.socialsdk.share.wechat.ShareResultHandler;
import com.quasaro.socialsdk.sso.qq.QqSsoHelper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Sends the content to one platform. Answers come back as ShareResult on CallbackHolder: WeChat through
 * WxEntryActivity, Weibo through handleWeiboResponse, QQ through onShareResult.
 */
public class ShareDispatcher {

    /**
     * Set by every shareWeibo call and read by handleWeiboResponse. A Weibo answer can therefore
     * only be handled after a share in the same process, and it always goes through the API
     * created by the latest share.
     */
    private static IWeiboShareAPI weiboApi;

    public static void shareWeChat(Context context, String appKey, ShareContent content) {
        sendToWeChat(context, appKey, content, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWeChatTimeline(Context context, String appKey, ShareContent content) {
        sendToWeChat(context, appKey, content, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Session and timeline shares differ only in the scene value. Both send a web page message
     * with the default app icon as its thumbnail.
     */
    private static void sendToWeChat(Context context, String appKey, ShareContent content, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(content.getUrl()));
        message.title = content.getTitle();
        message.description = content.getText();
        message.thumbData = ImageUtils.getDefaultIconBytes(context);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ImageUtils.appendTimestamp("webpage");
        req.message = message;
        req.scene = scene;
        // Stored before sendReq because the answer arrives later through a separate callback. If a
        // second WeChat share is sent before the first answer comes back, it replaces the stored
        // content, and both answers then report the newer scene and extra.
        ShareResultHandler.setContent(content);
        WeChatApiHolder.initApi(context, appKey).sendReq(req);
    }

    public static void shareWeibo(Context context, String appKey, String redirectUrl, ShareContent content) {
        TextObject textObject = new TextObject();
        // Weibo gets one plain text made of title, text and url joined by single spaces, e.g.
        // "Intro Learn more u". A null field appears as the word null.
        textObject.text = content.getTitle() + " " + content.getText() + " " + content.getUrl();
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
        req.transaction = ImageUtils.appendTimestamp("text");
        req.multiMessage = message;
        weiboApi = WeiboShareSDK.createWeiboAPI(context, appKey);
        // context must be an Activity, or the cast throws ClassCastException; the same holds for
        // both QQ calls.
        weiboApi.sendRequest((Activity) context, req);
    }

    public static void handleWeiboResponse(Intent data, IWeiboHandler.Response listener) {
        weiboApi.handleWeiboResponse(data, listener);
    }

    public static void shareQq(Context context, String appKey, ShareContent content) {
        QqSsoHelper.getTencent(context, appKey).shareToQQ((Activity) context, qqParams(content), qqListener(content));
    }

    public static void shareQzone(Context context, String appKey, ShareContent content) {
        QqSsoHelper.getTencent(context, appKey).shareToQzone((Activity) context, qqParams(content), qqListener(content));
    }

    private static Bundle qqParams(ShareContent content) {
        Bundle params = new Bundle();
        // req_type is fixed at 1; title, summary and targetUrl come from the content's title, text
        // and url.
        params.putInt("req_type", 1);
        params.putString("title", content.getTitle());
        params.putString("summary", content.getText());
        params.putString("targetUrl", content.getUrl());
        return params;
    }

    /**
     * Each QQ share gets its own listener bound to its own content, so unlike WeChat results, a QQ
     * result never picks up a later share's scene or extra.
     */
    private static IUiListener qqListener(final ShareContent content) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                CallbackHolder.getInstance().post(new ShareResult(0, content.getScene(), content.getExtra()));
            }

            @Override
            public void onError(UiError error) {
                CallbackHolder.getInstance().post(new ShareResult(1, content.getScene(), new Exception(error.errorMessage)));
            }

            @Override
            public void onCancel() {
                CallbackHolder.getInstance().post(new ShareResult(2, content.getScene()));
            }
        };
    }

    /**
     * QQ share answers (request codes 10103/10104) go to the listener given to the share call.
     */
    public static void onShareResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }
}
