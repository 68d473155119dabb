/*
 * Drives WeChat login in steps that share one static listener. requestAuth stores the listener and
 * sends a SendAuth request through the shared WeChat API. WeChat's reply arrives through
 * onAuthResponse, which hands the auth code to listener.onCode. The caller then passes that code
 * to fetchAccessToken, and the resulting token to fetchUserInfo. Each of those issues an HTTP GET
 * on a new thread and reports through the same listener, so requestAuth must run before the
 * others, which dereference the stored listener.
 */
package com.quasaro.socialsdk.sso.wechat;

import android.content.Context;
import android.widget.Toast;

import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.model.SocialUser;
import com.quasaro.socialsdk.WeChatApiHolder;
import com.quasaro.socialsdk.sso.SsoHandler;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WxAuthHelper {

    /**
     * Only requestAuth sets this, and each call replaces it, so a second request redirects the
     * callbacks of the first. It is null before the first request.
     */
    private static LoginListener listener;

    public static void requestAuth(Context context, LoginListener listener, SocialConfig config) {
        // When already authorized, only a toast is shown and no request is sent, so the listener
        // is neither stored nor called.
        if (SsoHandler.isAuthorized(context)) {
            Toast.makeText(context, "Token已过期", Toast.LENGTH_LONG).show();
            return;
        }
        WxAuthHelper.listener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = config.getScope();
        WeChatApiHolder.initApi(context, config.getAppId()).sendReq(req);
    }

    public static void onAuthResponse(SendAuth.Resp resp) {
        // Codes not listed below reach no callback at all; a send failure is reported as a cancel,
        // not as an error.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                listener.onCode(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                listener.onCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                listener.onError(new Exception("BaseResp.ErrCode.ERR_AUTH_DENIED"));
                break;
            default:
                break;
        }
    }

    public static void fetchAccessToken(final String code, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The url is a format string whose single placeholder receives the auth code.
                    // Callbacks run on this background thread, not on the UI thread.
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.format(url, code)).openConnection();
                    String result;
                    try {
                        result = readStream(new BufferedInputStream(connection.getInputStream()));
                    } finally {
                        connection.disconnect();
                    }
                    // A missing openid, access_token or refresh_token key throws JSONException
                    // here and becomes onError; network and URL failures reach the outer catch
                    // instead.
                    try {
                        JSONObject jo = new JSONObject(result);
                        SocialToken token = new SocialToken(
                                jo.getString("openid"),
                                jo.getString("access_token"),
                                jo.getString("refresh_token"), 2592000L); // 30天
                        listener.onToken(token);
                    } catch (JSONException e) {
                        listener.onError(e);
                    }
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }).start();
    }

    public static void fetchUserInfo(Context context, final String url, final SocialToken token) {
        if (!SsoHandler.isAuthorized(context)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Here the format string takes two placeholders, filled in order with the
                    // access token and then the openid.
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.format(url, token.getToken(), token.getOpenId())).openConnection();
                    String result;
                    try {
                        result = readStream(new BufferedInputStream(connection.getInputStream()));
                    } finally {
                        connection.disconnect();
                    }
                    try {
                        JSONObject jo = new JSONObject(result);
                        String name = jo.getString("nickname");
                        int gender = jo.getInt("sex");
                        String icon = jo.getString("headimgurl");
                        // The openid comes from the token, not from the response, and the token
                        // itself is attached to the user.
                        SocialUser user = new SocialUser(token.getOpenId(), 2, name, icon, gender, token);
                        listener.onUserInfo(user);
                    } catch (JSONException e) {
                        listener.onError(e);
                    }
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }).start();
    }

    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Reads one byte per call until -1 marks the end of the stream; toString then decodes the
        // bytes with the platform default charset.
        int i = is.read();
        while (i != -1) {
            bo.write(i);
            i = is.read();
        }
        return bo.toString();
    }

}
