/*
 * Builds the home screen's news section. getView inflates the section layout into the given home
 * view and sets its title from a configuration value. It wires three "more" views to open the same
 * page, and hosts a HomeNewsFragment inside a frame container through LightCore. refreshNews
 * reloads that fragment from a configured address, so it depends on getView having run first. The
 * lifecycle and network-event callbacks do nothing.
 */
package com.wellebex.main.baseView.homenews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * 首页资讯部分类。
 */
public class HomeNewsLayoutWidget2 extends DataInterface {
	public LinearLayout newsLayout;
	private ImageView moreNewsImage;
	private TextView moreNewsText;

	/* 资讯整个布局：资讯标题+资讯内容 */
	private ViewGroup rootView;
	public FrameLayout newsContainer;
	/**
	 * Read once when the widget is constructed, so every refresh reuses this value.
	 */
	private String openId = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();// 获取openid
	public HomeNewsFragment newsFragment;

	public HomeNewsLayoutWidget2(Activity activity, Handler handler, ScrollView scrollView) {
		super(activity, handler);
	}

	@Override
	public void onCreate() {
		initDisplay();

	}

	/** 获取屏幕的采样密度 */
	private void initDisplay() {
		DisplayMetrics densityMetrics = new DisplayMetrics();
		((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(densityMetrics);
	}

	/**
	 * 加载资讯布局：标题栏、查看更多入口，以及承载资讯页面的容器
	 */
	@Override
	@SuppressLint("JavascriptInterface")
	public void getView(ViewGroup homeView) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Because homeView is passed as the parent, the layout is attached to it and homeView
		// itself is returned. rootView is therefore the whole home view, and the lookups below
		// search all of it.
		rootView = (ViewGroup) inflater.inflate(R.layout.hslight_home_newzixunlayout, homeView);
		newsLayout = (LinearLayout) rootView.findViewById(R.id.new_linlayout);
		String newText = HsConfiguration.getInstance().getParamConfig()
				.getString("home_banner_info_title");
		moreNewsImage = (ImageView) rootView.findViewById(R.id.morenews);
		moreNewsText = (TextView) rootView.findViewById(R.id.morenews_text);
		TextView textView = (TextView) rootView.findViewById(R.id.home_textonclick);
		textView.setText(newText);// 设置资讯标题

		/** 查看更多标签的事件监听 */
		moreNewsImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("jumpId", "1-18");
				bundle.putString("title_name", "期货资讯");
				UiManager.getInstance().openPage("1-18", bundle);
			}
		});
		moreNewsText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("jumpId", "1-18");
				bundle.putString("title_name", "期货资讯");
				UiManager.getInstance().openPage("1-18", bundle);
			}
		});
		rootView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("jumpId", "1-18");
				bundle.putString("title_name", "期货资讯");
				UiManager.getInstance().openPage("1-18", bundle);
			}
		});

		String url = HsConfiguration.getInstance().getParamConfig().getString("home_information_url")
				+ "&user_impType=android&openid=" + openId + "&pageSize=3";
		String url2 = "info.vhost.example/model/shouye_app.html?levelType=0&pageSize=3&chnl="
				+ Tool.getChannelId();

		newsContainer = (FrameLayout) rootView.findViewById(R.id.home_news_fragment);

		// The container and the page address url2 are handed to LightCore together with the
		// fragment below.
		Bundle bundle = LightCore.buildBundle(newsContainer, url2);

		newsFragment = new HomeNewsFragment();
		// The fragment gets its back-reference to this widget before it is attached.
		newsFragment.setNewsWidget(this);
		LightCore.attachFragment(bundle, newsFragment, activity);
	}

	/**
	 * This method dereferences newsFragment, which is only assigned in getView, so calling it
	 * before getView throws a NullPointerException. The address appends the platform tag, the
	 * openId captured at construction and pageSize=3 to the configured base string.
	 */
	public void refreshNews() {
		String url = HsConfiguration.getInstance().getParamConfig().getString("home_information_url")
				+ "&user_impType=android&openid=" + openId + "&pageSize=3";
		newsFragment.loadUrl(url);
	}

	/** ------------------------------生命周期方法---------------------------------------- **/

	@Override
	public void onResume() {
	}

	@Override
	public void receiveData(INetworkEvent iNetworkEvent) {
	}

	@Override
	public void onPause() {
	}

}
