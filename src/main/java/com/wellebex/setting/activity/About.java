package com.wellebex.setting.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.setting.R;

public class About extends AbstractBaseActivity {

	/** 版权拥有公司 */
	private String copyright;
	/** 产品版本 */
	private String productVersion;
	/** 客户端版本 */
	private String clientVersion;
	/** 关于及其它 */
	private String aboutText;
	/** 当前交易站点信息 */
	static String tradeSiteInfo = "";
	/** 当前行情站点信息 */
	static String quoteSiteInfo = "";
	/** 是否需要请求站点信息 */
	private static boolean shouldQueryNetwork = true;

	/*区域定义*/
	/** 产品版本信息 */
	private TextView productVersionView;
	/** 交易站点信息 */
	TextView tradeSiteView;
	/** 行情站点 */
	TextView quoteSiteView;
	/** 客户端版本信息 */
	private TextView clientVersionView;
	/** 版权拥有公司 */
	private TextView copyrightView;
	/** 关于 */
	private TextView aboutView;

	/**
	 * -1 means no request is pending. Each is set to the event ID its request call returns.
	 */
	int tradeSiteRequestId = -1;
	int quoteSiteRequestId = -1;


	@Override
	protected void initContentView()
	{
		// Dark status bar icons, with content laid out under the status bar.
		View decorView = getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		decorView.setSystemUiVisibility(uiOptions);
		productVersionView = (TextView) findViewById(R.id.help_product_version_tx);
		tradeSiteView = (TextView) findViewById(R.id.help_server_app_version_tx);
		quoteSiteView = (TextView) findViewById(R.id.help_server_version_tx);

		// Trade and quote rows are hidden per config flag; the product version row is always
		// hidden, though showVersionInfo still sets its text.
		ParamConfig paramConfig = HsConfiguration.getInstance()
				.getParamConfig();
		boolean showTrade = paramConfig.getBoolean("setting_tradesite_show");
		if (!showTrade) {
			tradeSiteView.setVisibility(View.GONE);
		}
		boolean showQuote = paramConfig.getBoolean("setting_quotesite_show");
		if (!showQuote) {
			quoteSiteView.setVisibility(View.GONE);
		}
		productVersionView.setVisibility(View.GONE);


		clientVersionView = (TextView) findViewById(R.id.help_client_version_tx);
		copyrightView = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
		aboutView = (TextView) findViewById(R.id.help_about_tx);

		// 获取从参数配置文件中获取版权信息
		loadVersionInfo();		
		// Runs after loadVersionInfo because it reads the fields that call fills; site rows first
		// show the cached static names, empty on the first visit, until replies arrive.
		showVersionInfo();
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup customRootView) {
		View.inflate(context, R.layout.about, getMainLayout());

	}

	/**
	 * 将版本、站点及版权信息显示到界面上。
	 */
	private void showVersionInfo(){
		productVersionView.setText("产品版本号："+productVersion);
		quoteSiteView.setText("当前行情站点信息：" + quoteSiteInfo);
		tradeSiteView.setText("当前交易站点信息：" + tradeSiteInfo);
		clientVersionView.setText("客户端版本号: " + clientVersion);
		copyrightView.setText("版权所有: " + copyright);
		aboutView.setText(aboutText);
	}

	/**
	 * 读取版本及版权信息，需要时请求站点信息。
	 */
	private void loadVersionInfo() {

		clientVersion = com.wellebex.setting.BuildConfig.versionName;
		productVersion = HsConfiguration.getInstance().getParamConfig()
				.getString("version_client");
		copyright = HsConfiguration.getInstance().getParamConfig()
				.getString("copyright_possess_company");
		aboutText = HsConfiguration.getInstance().getParamConfig()
				.getString("about");
		
		if (shouldQueryNetwork) {

			// The replies arrive in handler9: the main site's name is shown as the trade site, the
			// backup site's as the quote site.
			tradeSiteRequestId = RequestAPI.requestSiteInfo((Handler) handler9, true);
			// If a reply never arrives its ID stays pending, the flag stays set, and the next
			// visit sends both requests again.
			quoteSiteRequestId = RequestAPI.requestSiteInfo((Handler) handler9, false);
		}
	}

	/**
	 * 用来计算所有发送到网络的异步请求是否已经返回。
	 */
	final void checkSiteRequestsDone() {

		// Once both names have arrived, further site requests are turned off.
		if (tradeSiteRequestId == -1 && quoteSiteRequestId == -1) {
			// Both IDs at -1 means both replies were handled by this instance.
			shouldQueryNetwork = false;
		}
	}
	
	HsHandler handler9 = new HsHandler() {
		
		@Override
		public void onHandleComplete() {
			
		}
		
		@Override
		public void handleResponseMessage(Message msg) {

			// msg.obj must be an INetworkEvent, or the cast throws ClassCastException.
			INetworkEvent event = (INetworkEvent) msg.obj;
			switch (event.getFunctionId()) {
			// Function 204 events go to the parameter config and leave the site IDs untouched.
			case 204:
				HsConfiguration.getInstance().getParamConfig()
						.onNetworkEvent(event);
				break;

			case 232:
				// Function 232 carries site info; the site name is parsed from the raw reply data.
				MacsSiteInfoePacket infoPacket = new MacsSiteInfoePacket(
						event.getRawData());
				String info = infoPacket.getSiteName();
				// A reply whose event ID matches neither pending request is dropped.
				if (event.getEventId() == tradeSiteRequestId) {
					// 交易站点显示
					tradeSiteRequestId = -1;
					tradeSiteInfo = info;
					// Android requires view changes on the main thread; runOnUiThread posts them
					// there, or runs them at once if already on it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tradeSiteView.setText("当前交易站点信息：" + tradeSiteInfo);
						}
					});
				} else if (event.getEventId() == quoteSiteRequestId) {
					// 行情站点显示
					quoteSiteRequestId = -1;
					quoteSiteInfo = info;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							quoteSiteView.setText("当前行情站点信息：" + quoteSiteInfo);
						}
					});
				} 

				break;
			default:
				break;
			}
			// Checked after every message, so the flag clears on whichever site reply arrives
			// second.
			checkSiteRequestsDone();
		}
	};





	@Override
	public CharSequence getCustomeTitle() {

		return "版权所有";
	}
}
