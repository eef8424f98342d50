/*
 * A share listener that reports the outcome of a share as a toast. A successful share to
 * WEIXIN_FAVORITE shows a favourite-saved message. Any other successful share shows a success
 * message, unless the platform is one of the thirteen excluded constants checked in the condition.
 * onError uses the same exclusion list, but also requires a non-null throwable before showing a
 * failure message. Both messages start with a Chinese label for five known platform names.
 * onCancel and onStart do nothing.
 */
package com.wellebex.main.inter;

import com.wellebex.common.utils.Tool;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareListener implements UMShareListener {

    @Override
    public void onResult(SHARE_MEDIA platform) {

        // Matched by enum name string rather than by constant, so only that exact name takes this
        // branch.
        if ("WEIXIN_FAVORITE".equals(platform.name())) {
            Tool.showToast("收藏成功了");
        } else {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // A platform that passes the exclusion check but is none of the five named ones
                // keeps the empty label, so the toast shows only the success suffix.
                String type = "";
                if ("QQ".equals(platform.name())) {
                    type = "QQ";
                } else if ("SINA".equals(platform.name())) {
                    type = "新浪微博";
                } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                    type = "朋友圈";
                } else if ("WEIXIN".equals(platform.name())) {
                    type = "微信";
                } else if (platform.name().equals("QZONE")) {
                    type = "QQ空间";
                }
                Tool.showToast(type + "分享成功了");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Here a null throwable suppresses the message entirely, even for a platform that is not
        // excluded.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE
                && t != null) {
            // Same label mapping as in onResult; an unlisted platform produces the bare failure
            // suffix.
            String type = "";
            if ("QQ".equals(platform.name())) {
                type = "QQ";
            } else if ("SINA".equals(platform.name())) {
                type = "新浪微博";
            } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                type = "朋友圈";
            } else if ("WEIXIN".equals(platform.name())) {
                type = "微信";
            } else if (platform.name().equals("QZONE")) {
                type = "QQ空间";
            }
            Tool.showToast(type + "分享失败了");
        }
    }

    /**
     * Cancelling a share shows no message.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

}
