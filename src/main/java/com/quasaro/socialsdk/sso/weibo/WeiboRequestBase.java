/*
 * Base for Weibo API calls that share a context, an app key and an OAuth2 token. Subclasses pass
 * the url, parameters, HTTP method and listener to sendRequest, which adds the token and runs the
 * call asynchronously.
 */
package com.quasaro.socialsdk.sso.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class WeiboRequestBase {

    private static final String TAG = WeiboRequestBase.class.getName();

    protected Context context;
    protected String appKey;
    protected Oauth2AccessToken token;

    public WeiboRequestBase(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.token = accessToken;
    }

    protected void sendRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        // If the token is null or any argument is null or empty, only an error is logged and the
        // listener is never called.
        if (null != token && !TextUtils.isEmpty(url) && null != params && !TextUtils.isEmpty(httpMethod) && null != listener) {
            // This writes into the caller's params object, so the token is added to it.
            params.put("access_token", token.getToken());
            AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(context);
            weiboRunner.requestAsync(url, params, httpMethod, listener);
        } else {
            LogUtil.e(TAG, "Argument error!");
        }
    }

}
