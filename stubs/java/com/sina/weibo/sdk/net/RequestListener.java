// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): receives the answer of a Weibo API call.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
