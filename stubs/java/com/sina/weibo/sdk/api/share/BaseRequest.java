// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): a request sent to the Weibo app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
