/*
 * Builds share actions from the share SDK whose board lists only platforms with an app key present
 * in the param config. getShareMediaList decides that set. createShareAction displays it and, when
 * the user taps a platform, starts a new share of the same web content to that platform with the
 * caller's listener.
 */
package com.wellebex.main.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享相关工具
 */

public class MainTools {

	/**
	 * 根据已配置的应用key获取可用的分享平台
	 */

	public static SHARE_MEDIA[] getShareMediaList() {
		// The order of adds sets the board order. Example: with wx_app_key and wb_app_key set but
		// no qq_app_key, the result is WEIXIN, WEIXIN_CIRCLE, SINA; with no keys it is an empty
		// array.
		List<SHARE_MEDIA> list = new ArrayList<SHARE_MEDIA>();
		if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig()
				.getConfig("wx_app_key"))) {
			list.add(SHARE_MEDIA.WEIXIN);
			list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
		}
		if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig()
				.getConfig("qq_app_key"))) {
			list.add(SHARE_MEDIA.QQ);
			// QZONE also needs the is_need_qzone_share flag, and it is never offered without a QQ
			// key.
			if(HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_need_qzone_share")){
				list.add(SHARE_MEDIA.QZONE);
			}
		}
		if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig()
				.getConfig("wb_app_key"))) {
			list.add(SHARE_MEDIA.SINA);
		}
		SHARE_MEDIA medias[] = new SHARE_MEDIA[list.size()];
		for (int i = 0; i < list.size(); i++) {
			medias[i] = list.get(i);
		}
		return medias;
	}

	/**
	 *
	 * @param listener
	 *            分享监听
	 * @param web
	 *            分享内容
	 * @param activity
	 *            分享界面
	 */
	public static ShareAction createShareAction(final UMShareListener listener,
			final UMWeb web, final Activity activity) {

		// The returned action carries the board list and the click handling. Each tap creates its
		// own ShareAction bound to the chosen platform; platforms other than the five handled
		// below do nothing.
		return new ShareAction(activity)
				.setDisplayList(getShareMediaList())
				.setShareboardclickCallback(new ShareBoardlistener() {
					@Override
					public void onclick(SnsPlatform snsPlatform,
							SHARE_MEDIA share_media) {
						//新浪
						if(share_media == SHARE_MEDIA.SINA){
							// Weibo sharing starts only when the Weibo client is installed;
							// otherwise a toast is shown and nothing is shared.
							if(share_media == SHARE_MEDIA.SINA && !Tool.isWeiboInstalled(activity)){ //用户未安装微博
								Tool.showToast("您未安装微博");
							}else {
								new ShareAction(activity)
										.withMedia(web)
										.setPlatform(share_media)
										.setCallback(listener).share();
							}
						}
						//qq
						if (share_media == SHARE_MEDIA.QQ) {
							new ShareAction(activity).withMedia(web)
									.setPlatform(share_media).setCallback(listener)
									.share();
						}
						//qq空间
						if (share_media == SHARE_MEDIA.QZONE) {
							new ShareAction(activity).withMedia(web)
									.setPlatform(share_media).setCallback(listener)
									.share();
						}
						//微信
						if (share_media == SHARE_MEDIA.WEIXIN) {
							new ShareAction(activity).withMedia(web)
									.setPlatform(share_media)
									.setCallback(listener).share();
						}
						//微信朋友圈
						if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
							new ShareAction(activity)
									.withMedia(web)
									.setPlatform(share_media)
									.withMedia(web)
									.setCallback(listener)
									.share();
						}
					}
				});
	}
}
