/*
 * Click listener that opens the news page by building an Intent and letting ForwardUtils route to
 * a page id. Under the tzyjhyqh version type it goes to 2-16, through 1-50-4 when the user is
 * logged out. Otherwise it opens page 1-65 with a title and a URL built from the
 * news_live_jump_url and cloud_channel parameters.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

class NewsLiveWidgetNewsPageClick implements android.view.View.OnClickListener {
	final NewsLiveWidget widget;

	NewsLiveWidgetNewsPageClick(NewsLiveWidget widget) {
		this.widget = widget;
	}

	/**
	 * Shared by the title, icon, marquee view and every row; the tapped view and its tag are
	 * ignored.
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		// In the "tzyjhyqh" version type, logged-out users go to "1-50-4" first with "2-16" passed
		// as the next page.
		if ("tzyjhyqh".equals(Tool.getVersionType())) {
			if (HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn())// 已登录状态
			{
				// This branch forwards without the intent, so no extras are passed.
				ForwardUtils.forward(this.widget.activity, "2-16");
			} else {
				intent.putExtra("next_activity_id", "2-16");
				ForwardUtils.forward(this.widget.activity, "1-50-4", intent);
			}

		} else {
			intent.putExtra("title_name", "新闻直播");
			// The channel appended here is the same cloud_channel sent with the news request.
			intent.putExtra("url",
					HsConfiguration.getInstance().getParamConfig()
							.getString("news_live_jump_url")
							+ "?levelType=0&ModelIdQuery=110002&chnl="
							+ HsConfiguration.getInstance().getParamConfig()
									.getString("cloud_channel"));
			ForwardUtils.forward(this.widget.activity, "1-65", intent);
		}
	}
}
