// Stand-in for the Umeng share SDK: no share board and no platform apps here; every share ends in onCancel.
package com.umeng.socialize.bean;

/**
 * Holds fewer constants than the SDK's enum.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, SMS, EMAIL, MORE, FLICKR, FOURSQUARE, TUMBLR,
    POCKET, PINTEREST, LINKEDIN, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE, DINGTALK, FACEBOOK, TWITTER
}
