// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): an answer of the Weibo app (errCode 0 ok, 1 cancel, 2 fail).
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
