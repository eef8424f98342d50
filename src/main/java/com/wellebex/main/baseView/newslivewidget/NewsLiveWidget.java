/*
 * Shows a live news strip on a home screen inside a ViewFlipper. getView inflates the layout into
 * the given root, attaches one shared click listener and starts the flipper. onResume and
 * pull-down refresh both call refresh. Unless the app's version type equals a fixed value, refresh
 * calls loadNews, which posts a request for the first page of 20 items to a configured URL. The
 * response goes to NewsLiveWidgetNewsCallback, which receives this widget.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ServiceConfig;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.widget.pullable.PullDownScrollView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NewsLiveWidget extends DataInterface implements PullDownScrollView.RefreshListener {
	/**
	 * Set only in getView, so it stays null until the view is built.
	 */
	ViewFlipper flipper;
	/**
	 * Read once, in the constructor; a null or empty value turns loadNews into a no-op.
	 */
	private String newsLiveUrl;

	public NewsLiveWidget(Activity activity, Handler mHandler) {
		super(activity, mHandler);
		this.newsLiveUrl = HsConfiguration.getInstance()
				.getParamConfig().getString("news_live_url");
	}

	@Override
	public void onCreate() {
	}

	public void refresh() {
		// For this one version type, neither resume nor pull refresh sends any request.
		if ("tzyjhyqh".equals(Tool.getVersionType())) {
			return;
		}
		loadNews();
	}

	public void loadNews() {
		if (this.newsLiveUrl == null || this.newsLiveUrl.length() == 0) {
			return;
		}

		// Always asks for page 1 with 20 items; the channel comes from the parameter config at
		// call time.
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "1");
		params.put("pageSize", "20");
		params.put("channel",
				HsConfiguration.getInstance().getParamConfig()
						.getString("cloud_channel"));
		OkHttpUtils.postAsync(newsLiveUrl, params, new NewsLiveWidgetNewsCallback(this));
	}

	private void loadMarquee() {
		ServiceConfig config = HsConfiguration.getInstance().getServiceConfig();
		// A null or empty result here skips the request.
		String url = Tool.fetchUrlText(this.activity,
				config.getString("news_live_marquee_url"));
		if (url == null || url.length() == 0) {
			return;
		}

		OkHttpUtils.getAsync(url, null, new NewsLiveWidgetMarqueeCallback(this));
	}

	static class MarqueeData implements Serializable {
		private String id;
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public MarqueeData() {
		}

		public MarqueeData(String id, String title) {
			this.id = id;
			this.title = title;
		}
	}

	@Override
	public void getView(ViewGroup root) {
		// Inflating with a non-null root attaches the layout and returns the root, so the lookups
		// below search the whole root.
		View view = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.home_newslive_flipper_layout, root);
		flipper = (ViewFlipper) view.findViewById(R.id.vf_home_news_live);
		view.findViewById(R.id.tv_news_live_title).setOnClickListener(
				clickListener);
		view.findViewById(R.id.iv_news_live)
				.setOnClickListener(clickListener);
		// The same version type check as in refresh swaps the icon and shows the marquee view,
		// which shares the click listener.
		if ("tzyjhyqh".equals(Tool.getVersionType()))
		{
			((ImageView)view.findViewById(R.id.iv_news_live)).setImageResource(R.drawable.start_kaihu);
			view.findViewById(R.id.marqueetv_news_live).setVisibility(View.VISIBLE);
			view.findViewById(R.id.marqueetv_news_live).setOnClickListener(clickListener);
		}
		flipper.startFlipping();
	}

	/**
	 * One listener instance handles clicks from every view wired in getView.
	 */
	View.OnClickListener clickListener = new NewsLiveWidgetNewsPageClick(this);

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		refresh();
	}

	@Override
	public void receiveData(INetworkEvent event) {
	}

	@Override
	public void onRefresh(PullDownScrollView view) {
		refresh();
	}

	@Override
	public void onLoadMore(PullDownScrollView view) {
	}

}
