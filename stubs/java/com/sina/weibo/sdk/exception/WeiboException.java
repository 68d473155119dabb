// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): a failed Weibo API call.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message, Throwable cause) {
        super(message, cause);
    }
}
