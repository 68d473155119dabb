// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk): the message a share request carries.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
}
