/*
 * Bottom-aligned share sheet that reads a SocialConfig and a ShareContent from its launch intent.
 * A button tap stamps a scene number on the content and calls the matching SocialSdk share method.
 * The sheet later closes in onRestart for scenes 2 and 3, in onNewIntent for scene 1, and in
 * onActivityResult for two request codes. Weibo responses become ShareResult events on the shared
 * main-thread bus.
 */
package com.quasaro.socialsdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.quasaro.socialsdk.R;
import com.quasaro.socialsdk.SocialSdk;
import com.quasaro.socialsdk.callback.CallbackHolder;
import com.quasaro.socialsdk.callback.ShareResult;
import com.quasaro.socialsdk.model.ShareContent;
import com.quasaro.socialsdk.model.SocialConfig;
import com.quasaro.socialsdk.view.ShareButton;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialShareActivity extends Activity implements IWeiboHandler.Response {

    private ShareContent content;
    private SocialConfig config;

    private ShareButton wechatButton;
    private ShareButton wechatTimelineButton;
    private ShareButton weiboButton;
    private ShareButton qqButton;
    private ShareButton qzoneButton;
    private ShareButton moreButton;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.es_activity_social_share);
        getWindow().setGravity(Gravity.BOTTOM);
        // Both extras, "info" and "scene", must be present. Every click handler and lifecycle hook
        // reads content without a null check.
        config = (SocialConfig) getIntent().getExtras().getSerializable("info");
        content = (ShareContent) getIntent().getExtras().getSerializable("scene");
        bindButtons();
    }

    private void bindButtons() {
        wechatButton = findViewById(R.id.social_share_sb_wechat);
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene is set before sharing because onRestart, onNewIntent and onResponse
                // read it later. The mapping is 1 Weibo, 2 WeChat, 3 timeline, 4 QQ, 5 Qzone and 0
                // for more.
                content.setScene(2);
                SocialSdk.shareWeChat(SocialShareActivity.this, config.getAppKey(), content);
            }
        });

        wechatTimelineButton = findViewById(R.id.social_share_sb_wechat_timeline);
        wechatTimelineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setScene(3);
                SocialSdk.shareWeChatTimeline(SocialShareActivity.this, config.getAppKey(), content);
            }
        });
        weiboButton = findViewById(R.id.social_share_sb_weibo);
        weiboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setScene(1);
                // Weibo and QQ/Qzone use their own config keys, while both WeChat buttons use
                // getAppKey.
                SocialSdk.shareWeibo(SocialShareActivity.this, config.getWeiboKey(), content);
            }
        });

        qqButton = findViewById(R.id.social_share_sb_qq);
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setScene(4);
                SocialSdk.shareQq(SocialShareActivity.this, config.getQqKey(), content);
            }
        });
        qzoneButton = findViewById(R.id.social_share_sb_qzone);
        qzoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setScene(5);
                SocialSdk.shareQzone(SocialShareActivity.this, config.getQqKey(), content);
            }
        });

        moreButton = findViewById(R.id.social_share_sb_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system chooser with plain text and no SDK call. Scene 0 matches none
                // of the closing hooks, so the sheet stays open.
                content.setScene(0);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + "\n\r" + content.getText());
                intent.putExtra(Intent.EXTRA_TITLE, content.getTitle());
                intent.putExtra(Intent.EXTRA_SUBJECT, content.getSubject());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This path closes the sheet for WeChat scenes but posts no ShareResult.
        if (content.getScene() == 2 || content.getScene() == 3) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This activity is passed as the listener, so the Weibo reply reaches onResponse before
        // the sheet closes.
        if (content.getScene() == 1) {
            SocialSdk.handleWeiboResponse(intent, this);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are forwarded and close the sheet. Other results are
        // ignored.
        if (requestCode == 10104 || requestCode == 10103) {
            SocialSdk.onShareResult(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Maps the Weibo code to a ShareResult code: 0 maps to 0 carrying content's extra, 1 maps
        // to 2, and 2 maps to 1 with an exception holding errMsg. Any other code posts nothing.
        switch (baseResponse.errCode) {
            case 0:
                CallbackHolder.getInstance().post(new ShareResult(0, content.getScene(), content.getExtra()));
                break;
            case 1:
                CallbackHolder.getInstance().post(new ShareResult(2, content.getScene()));
                break;
            case 2:
                CallbackHolder.getInstance().post(new ShareResult(1, content.getScene(), new Exception("WBConstants.ErrorCode.ERR_FAIL: " + baseResponse.errMsg)));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each close in this class ends here, using the es_snack_out exit animation and no enter
        // animation.
        overridePendingTransition(0, R.anim.es_snack_out);
    }
}
