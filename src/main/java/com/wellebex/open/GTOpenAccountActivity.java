/*
 * Account-opening promotion page with two actions. The image button forwards the current activity
 * to page "2-16" through ForwardUtils. The underlined text opens a share board listing four
 * platforms for a prepared web card with a title, description and app-icon thumbnail. Picking a
 * platform starts a second ShareAction for that platform, and its outcome is shown as a toast by
 * shareListener. onActivityResult passes results to UMShareAPI so the share SDK can receive
 * replies from the platform apps.
 */
package com.wellebex.open;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class GTOpenAccountActivity extends AbstractBaseActivity {
    private TextView shareButton;
    private ImageView openButton;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the share SDK misses results returned by platform apps and
        // shareListener callbacks may not fire.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(context, R.layout.gtja_openaccount, getMainLayout());
    }

    @Override
    protected void initContentView() {
        // Lays content out under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        openButton = (ImageView) findViewById(R.id.open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards from whichever activity HsActivityManager reports as current. This page
                // stays open afterwards.
                ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-16");
            }
        });
        shareButton = (TextView) findViewById(R.id.share_open);
        // Underlines the share text so it reads as a link.
        shareButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The image and card are built once here and reused by every share from this page.
        final UMImage image = new UMImage(HsActivityManager.getInstance().getCurrentActivity(), R.drawable.app_icon);//资源文件
        final UMWeb web = new UMWeb("http://open.broker.example/account.html?from=singlemessage");
        web.setThumb(image);
        web.setTitle("示例公司");
        web.setDescription("示例公司邀您体验快速期货开户，共享财富人生。");

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(GTOpenAccountActivity.this).setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                                    if (share_media == SHARE_MEDIA.SINA && !Tool.isWeiboInstalled(GTOpenAccountActivity.this)) {
                                        Tool.showToast("您未安装微博");
                                        return;
                                    }
                                    // Starts a separate share to the picked platform with the same
                                    // card. Its result is reported through shareListener.
                                    new ShareAction(GTOpenAccountActivity.this).withMedia(web)
                                            .setPlatform(share_media).setCallback(shareListener).share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    new ShareAction(GTOpenAccountActivity.this).withMedia(web)
                                            .setPlatform(share_media).setCallback(shareListener).share();
                                }
                            }
                        }).open();
            }
        });
    }
    /**
     * Reports share outcomes as toasts. onStart does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            HsToast.makeText(GTOpenAccountActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                HsLog.d("throw","throw:"+t.getMessage());
            }
            // A missing app is recognised only by this exact error message. Every other error,
            // including a null throwable, shows the generic failure toast.
            if (t != null && "weixin not install".equals(t.getMessage())){
                HsToast.makeText(GTOpenAccountActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
            }else {
                HsToast.makeText(GTOpenAccountActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            HsToast.makeText(GTOpenAccountActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
