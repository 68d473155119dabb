// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): the answer to a share request.
package com.sina.weibo.sdk.api.share;

public class SendMessageToWeiboResponse extends BaseResponse {
}
