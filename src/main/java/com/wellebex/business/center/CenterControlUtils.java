/*
 * Routes a home-screen control entry (an evt URL plus id, text, title and extra intents) to the
 * right screen. handleControlData parses evt, copies its query parameters into an Intent and pulls
 * out login_flag. It then hands fixed hosts to jumpByHost, may divert to login screens, checks
 * account access, and finally opens http/richtext URLs as web pages or native/page hosts through
 * jumpByJumpId. Login detours register a one-shot local broadcast receiver that opens the trade
 * tab once the login broadcast arrives. The static appContext is set on every handleControlData
 * call and is read later by the permission callback, uiHandler and the risk-assessment HTTP
 * callback, so those use the most recent caller's context.
 */
package com.wellebex.business.center;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.model.AccountObject;
import com.wellebex.business.utils.RiskRequset;
import com.wellebex.business.view.AlertDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.permission.PermissionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterControlUtils {
	/**
	 * Local broadcast actions the receiver matches; userLoginAction signals user login and
	 * tradeLoginAction signals trade login.
	 */
	public static final String userLoginAction = "user_login_success";
	public final static String tradeLoginAction = "trade_login_success";
	/**
	 * At most one receiver is held; it removes itself after the first broadcast it receives.
	 */
	private static BroadcastReceiver loginReceiver;
	/**
	 * Set at the start of every handleControlData call, before any null check, and read by
	 * deferred callbacks in this class.
	 */
	static Context appContext;
	static String currentUrl = "";
	
	/**
	 * When loginAction is tradeLoginAction, the filter also accepts userLoginAction, so a wait for
	 * trade login also reacts to a plain user login.
	 */
	public static void registerLoginReceiver(Context context,String loginAction) {
		// Only one login receiver is held at a time. Registering again unregisters the previous
		// receiver before the stored reference is replaced.
		unregisterLoginReceiver(context);
		loginReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();//广播string对应的值

				// After user login the trade tab opens only if trade login is already done;
				// otherwise message 0 makes uiHandler show the login choice dialog.
				if (action.equals(userLoginAction)) {
					if (HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
						UiManager.getInstance().openPage("trade", null);
					} else {
						uiHandler.sendEmptyMessage(0);
					}
				} else if (action.equals(tradeLoginAction)) {
					UiManager.getInstance().openPage("trade", null);
				}

				//登陆广播接收器完成，就移除
				LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
				loginReceiver = null;
			}
		};

		//内置广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction(loginAction);//注册与添加Action
		if (loginAction.equals(tradeLoginAction)) {
			filter.addAction(userLoginAction);
		}
		LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
	}

	/**
	 * 如果存在登陆广播接收者则移除
	 *
	 * @param context
	 */
	public static void unregisterLoginReceiver(Context context) {
		if (loginReceiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
			loginReceiver = null;
		}
	}
	/**
	 * 根据 CenterControlData 跳转
	 *
	 * @param data
	 * CenterControlData对象  提供 evt(url),icon_home_id(对应ViewMapping配置);
	 */
	public static void handleControlData(CenterControlData data, Context appContext) {
		// Stored even when data turns out null or empty, so later callbacks always see the latest
		// context passed in.
		CenterControlUtils.appContext = appContext;
		//数据判空
		if (data == null) {
			return;
		}
		String evt = data.getEvt();
		if (TextUtils.isEmpty(evt)) {
			return;
		}

		Intent intent = new Intent();
		Uri uri = Uri.parse(evt);
		// A string with no scheme, such as "abc", cannot be routed and is dropped.
		if (TextUtils.isEmpty(uri.getScheme())) {
			return;
		}
		String login_flag = null;
		if (uri.toString().contains("/#")) {
			String string = uri.toString().replace("/#", "");
			Uri uri_otc = Uri.parse(string);
			Set<String> set = uri_otc.getQueryParameterNames();
			login_flag = copyQueryParams(intent, uri_otc, set.iterator());
		} else {
			Set<String> set = uri.getQueryParameterNames();
			login_flag = copyQueryParams(intent, uri, set.iterator());
		}
		// Fixed hosts are handled before login_flag and the access check; jumpByHost builds its
		// own intents, so the copied query parameters are not passed on.
		if (isSpecialJumpId(uri.getHost())) {
			jumpByHost(data, uri.getHost());
			return;
		}

		// Returns here only when handleLoginFlow has already forwarded to a login screen.
		if (handleLoginFlow(data, appContext, intent, uri, login_flag)) {
			return;
		}

		if (!checkZhfxAccess(data)) {
			return;
		}
		String scheme = uri.getScheme();
		//根据不同的scheme进行不同模式跳转
		if(scheme.startsWith("http") || scheme.equals("richtext")){
			// Full evt is stored first; applyUrlParams overwrites it with a trimmed or extended
			// URL only when data has an id.
			intent.putExtra("key_url", evt);
			applyUrlParams(data, evt, intent);

			// Without text, richtext pages get no_title true and http pages false; a text always
			// becomes the page title.
			if(Tool.isEmpty((CharSequence) data.getText())){
				intent.putExtra("no_title", uri.getScheme().equals("richtext"));
			}else{
				intent.putExtra("activity_title_key", data.getText());
			}
			//指定唤起的id
			intent.putExtra("icon_home_id", data.getId());
			//注入自定义的intent参数
			Map<String, String> intents = data.getIntents();
			if (intents != null) {
				for (String key : intents.keySet()) {
					intent.putExtra(key, intents.get(key));
				}
			}
			// control_web_title can come from a query parameter or from the custom intents and
			// overrides activity_title_key.
			if (intent.hasExtra("control_web_title")) {//如果设有标题，使用控制标题
				intent.putExtra("activity_title_key", intent.getStringExtra("control_web_title"));
			}
			//页面跳转
			String nextActivityId = resolveNoCachePageId(intent);
			ForwardUtils.forward(appContext, nextActivityId, intent);
		}else if(scheme.equals("native") || scheme.equals("page")){
			// Extras already hold every query parameter except login_flag, so they reach the
			// native page in the bundle.
			Bundle nativeUrib = intent.getExtras();
			if (nativeUrib == null) {
				nativeUrib = new Bundle();
			}
			if (!Tool.isEmpty((CharSequence) data.getTitle())) {
				nativeUrib.putString("title_name", data.getTitle());
			}
			String hostStr = uri.getHost();
			nativeUrib.putString("jumpId", hostStr);
			jumpByJumpId(nativeUrib, appContext);
		}else{
			// Toast for schemes that are neither web nor native: "not supported in this version,
			// please update to the latest version".
			Tool.showToast("当前版本不支持，请更新到最新版本。");
		}
	}

	/**
	 * Only id "2-100" is restricted, and only while trade is logged in: equity types "2" and "4"
	 * map to "5" and pass; any other type shows the not-supported toast and returns false. Logged
	 * out or other ids always pass.
	 */
	private static boolean checkZhfxAccess(@NonNull CenterControlData data) {
		if(data.getId() == null){
			return true;
		}

		boolean result = true;
		switch (data.getId()) {
			case "2-100":
				if (HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
					String eqtType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getEquityType();
					String zhfxtype = "";
					switch (eqtType) {
						case "2":
							zhfxtype = "5";
							break;
						case "4":
							zhfxtype = "5";
							break;
						default:
							break;
					}
					if (!"5".equals(zhfxtype)) {
						String info = HsConfiguration.getInstance().getContext().getString(R.string.zhfx_not_supported);
						Tool.showToast(info);
						result = false;
					}
				}
				break;
			default:
				break;
		}
		return result;
	}


	/**
	 * Returns true only when it forwarded to a login screen and registered a receiver. Flag "1"
	 * sends a user who must log in to "1-50-4". Flag "2" chains user login, trade login "1-21-1"
	 * and the entry id, or goes straight to trade login when no session exists. Other flags change
	 * nothing except attaching the data.
	 */
	private static boolean handleLoginFlow(CenterControlData data, Context appContext, Intent intent, Uri uri, String login_flag) {
		boolean result = false;
		if (!TextUtils.isEmpty(login_flag)) {
			// Attached for every non-empty login_flag, so the login screens receive the original
			// entry.
			intent.putExtra("icon_home_data", data);
			if (login_flag.equals("1")) {
				//需要登录则做登录流程
				if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
					String loginActivityId = "1-50-4";
					ForwardUtils.forward(appContext, loginActivityId, intent);
					registerLoginReceiver(appContext, userLoginAction);
					result = true;
				}
			} else if (login_flag.equals("2")) {
				//需要用户登录和交易登录
				if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
					// next_activity_id and next_next_activity_id form a chain: after user login go
					// to trade login, then to this entry's id.
					intent.putExtra("next_activity_id", "1-21-1");
					intent.putExtra("next_next_activity_id", data.getId());
					String loginActivityId = "1-50-4";
					ForwardUtils.forward(appContext, loginActivityId, intent);
					registerLoginReceiver(appContext, tradeLoginAction);
					result = true;
				} else {
					if ("1-21-1".equals(uri.getHost())) {

						forwardWithAccountSelection(new Bundle(), appContext, uri.getHost(), intent);
					} else {
						Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
						if (session == null) {
							// trade_type 2 is passed to the trade login page, which then continues
							// to the entry's id.
							intent.putExtra("trade_type", 2);
							intent.putExtra("next_activity_id", data.getId());
							ForwardUtils.forward(appContext, "1-21-1", intent);
							registerLoginReceiver(appContext, tradeLoginAction);
							result = true;
						} else {
							HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
						}
					}
				}
			}
		}
		return result;
	}

	private static boolean isSpecialJumpId(String jumpId) {
		return "2-57".equals(jumpId) || "2-59".equals(jumpId) || "2-16".equals(jumpId) || "1-21-31".equals(jumpId) || "1-18".equals(jumpId) || "1-21".equals(jumpId)
				|| "1-21-1".equals(jumpId);
	}

	/**
	 * Camera and both storage permissions are requested together; "2-16" opens only when all are
	 * granted, otherwise a toast asks the user to enable them.
	 */
	private static void requestCameraPermissions(CenterControlData data, String jumpId) {
		String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		PermissionUtils.requestPermissions(appContext, permissions, new com.wellebex.permission.IPermissionsCallback() {
			@Override
			public void granted() {
				ForwardUtils.forward(appContext, "2-16");
			}

			@Override
			public void denied(String[] deniedPermissions) {
				Tool.showToast("请确定开启相关权限！。");
			}
		});

	}

	/**
	 * Each host builds its own login chain: "2-59" needs user login, then a trade session; "2-57"
	 * needs user login only; "1-21" and "1-21-1" lead to trade login; "1-18" and "1-21-31" open a
	 * tab page and close the home page "1-4-1" when it is the caller.
	 */
	private static void jumpByHost(CenterControlData data, String jumpId) {

		if ("2-16".equals(jumpId)) {
			requestCameraPermissions(data, jumpId);
		} else if ("2-59".equals(jumpId)) {
			Intent gotoIntent = new Intent();
			// Not logged in: user login, then trade login, then "2-59". Logged in without a trade
			// session: trade login, then "2-59".
			if (!HsConfiguration.getInstance().getRuntimeConfig().isUserLogin()) {
				gotoIntent.putExtra("next_activity_id", "1-21-1");
				gotoIntent.putExtra("next_next_activity_id", "2-59");
				ForwardUtils.forward(appContext, "1-50-4", gotoIntent);
			} else {
				if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
					gotoIntent.putExtra("next_activity_id", "2-59");
					ForwardUtils.forward(appContext, "1-21-1", gotoIntent);
				} else {
					ForwardUtils.forward(appContext, "2-59");
				}
			}
		} else if ("2-57".equals(jumpId)) {
			if (!HsConfiguration.getInstance().getRuntimeConfig().isUserLogin()) {
				Intent gotoIntent = new Intent();
				gotoIntent.putExtra("next_activity_id", "2-57");
				ForwardUtils.forward(appContext, "1-50-4", gotoIntent);
			} else {
				ForwardUtils.forward(appContext, "2-57");
			}
		} else if ("1-18".equals(jumpId)) {
			String NAME = "jumpId";
			Bundle bundle = new Bundle();
			bundle.putString(NAME, jumpId);
			if (!Tool.isEmpty((CharSequence) data.getTitle())) {
				bundle.putString("title_name", data.getTitle());
			}
			UiManager.getInstance().openPage(jumpId, bundle);
			//从首页进入时关闭首页

			if (appContext instanceof AbstractBaseActivity &&
					"1-4-1".equals(((AbstractBaseActivity) appContext).getActivityId())) {
				((AbstractBaseActivity) appContext).finish();
			}
		} else if ("1-21-31".equals(jumpId)) {
			final String NAME = "jumpId";
			Bundle bundle = new Bundle();
			bundle.putString(NAME, jumpId);
			// For this app channel the page opens directly on tab index 3.
			if ("tzyjghls".equals(Tool.getAppChannel())) {
				bundle.putInt("index", 3);
				bundle.putBoolean("directJump", true);
			}
			if (!Tool.isEmpty((CharSequence) data.getTitle())) {
				bundle.putString("title_name", data.getTitle());
			}
			UiManager.getInstance().openPage(jumpId, bundle);
			//从首页进入时关闭首页
			if (appContext instanceof AbstractBaseActivity && "1-4-1".equals(((AbstractBaseActivity) appContext).getActivityId())) {
				((AbstractBaseActivity) appContext).finish();
			}
		} else if ("1-21".equals(jumpId)) {
			Intent intent = null;
			// Same three-step choice as jumpByJumpId for "1-21": user login, else trade login,
			// else the trade tab.
			if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
				intent = new Intent();
				intent.putExtra("next_activity_id", "1-21-1");
				ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
			} else {
				if (!HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
					ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-21-1");
				} else {
					UiManager.getInstance().openPage("trade", null);//去交易tab
					// Detects the more-settings screen by class name in toString and closes it so
					// the trade tab is visible.
					if (HsActivityManager.getInstance().getTopActivity().toString().contains("com.wellebex.main.control.ControlHomeIconMoreSettingActivity")) {
						HsActivityManager.getInstance().getTopActivity().finish();
					}
				}
			}
		} else if ("1-21-1".equals(jumpId)) {
			Intent intent = new Intent();
			// login true is sent in both cases; only the first also routes through user login
			// "1-50-4".
			if (!HsConfiguration.getInstance().getRuntimeConfig().isUserLogin()) {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("login", true);
				ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
			} else {
				intent.putExtra("login", true);
				ForwardUtils.forward(appContext, "1-21-1", intent);
			}
		}
	}

	/**
	 * Each query parameter becomes a String extra except login_flag, which is returned instead;
	 * null when absent. A repeated key yields only its first value.
	 */
	private static String copyQueryParams(Intent intent, Uri uri, Iterator<String> iterator) {
		String login_flag = null;
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (key.equals("login_flag")) {
				login_flag = uri.getQueryParameter("login_flag");
			} else {
				intent.putExtra(key, uri.getQueryParameter(key));
			}
		}

		return login_flag;
	}

	/**
	 * Web pages open as "1-90" unless the URL carries no_cache=1, which is stripped and switches
	 * to "1-190". Examples: "p?no_cache=1&x=2" gives "p?x=2", "p?x=2&no_cache=1" gives "p?x=2",
	 * "p?no_cache=1" gives "p".
	 */
	private static String resolveNoCachePageId(Intent intent) {
		String nextActivityId = "1-90";
		String url = intent.getStringExtra("key_url");
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("?no_cache=1")) {
				if (url.contains("?no_cache=1&")) {
					url = url.replace("?no_cache=1&", "?");
				} else {
					url = url.replace("?no_cache=1", "");
				}
				intent.putExtra("key_url", url);
				nextActivityId = "1-190";
			} else if (url.contains("&no_cache=1")) {
				url = url.replace("&no_cache=1", "");
				intent.putExtra("key_url", url);
				nextActivityId = "1-190";
			}
		}

		return nextActivityId;
	}

	private static void applyUrlParams(CenterControlData data, String url, Intent intent) {
		if (url.endsWith("?login_flag=1")
				|| url.endsWith("?login_flag=2")
				|| url.endsWith("?login_flag=0")
				|| url.endsWith("?login_flag=3")) {
			if (url.endsWith("?login_flag=1")) url = url.replace("?login_flag=1", "");
			else if (url.endsWith("?login_flag=2")) url = url.replace("?login_flag=2", "");
			else if (url.endsWith("?login_flag=0")) url = url.replace("?login_flag=0", "");
			else if (url.endsWith("?login_flag=3")) url = url.replace("?login_flag=3", "");
		}
		// With no id the trimmed URL is discarded and key_url keeps the full evt set by the
		// caller.
		if (data.getId() == null) {
			return;
		}


		switch (data.getId()) {
			case "2-100":
				if (HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
					// Appends a query beginning with "?" that carries the session's fund account,
					// client id, market type, trading desk 5 and channel id from configuration.
					url = url + "?fund_account=" + (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("fund_account") + "&client_id=" + HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2") + "&market_type=" + HsConfiguration.getInstance().getParamConfig().getConfig("zhfx_market_type") + "&trading_desks=5&channel_id=" + HsConfiguration.getInstance().getParamConfig().getConfig("bs_channel_id");
				}
				// need_quit is set for "2-100" whether or not trade is logged in.
				intent.putExtra("need_quit", true);
				break;
			default:
				break;
		}
		intent.putExtra("key_url", url);
	}

	/**
	 * Ids known to ViewMapping open as tab pages, with a few special cases, and then close the
	 * home page "1-4-1" if it is the caller; other ids have their own branches and otherwise
	 * forward with the bundle as extras.
	 */
	private static void jumpByJumpId(Bundle nativeUriB, Context appContext) {
		String jumpId = nativeUriB.getString("jumpId");
		if (ViewMapping.getInstance().getViewStructs().containsKey(jumpId)) {

			// Only when asset_view is off does "1-21" take the login chain; otherwise it opens as
			// a normal mapped page.
			boolean noAssetView = !HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view");
			if (noAssetView && jumpId.equals("1-21")) {
				Intent intent = null;
				if (!HsConfiguration.getInstance().getRuntimeConfig().isUserLogin()) {
					intent = new Intent();
					intent.putExtra("next_activity_id", "1-21-1");
					ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);//登陆的跳转
				} else {
					if (!HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
						ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-21-1");
					} else {
						UiManager.getInstance().openPage("trade", null);//去交易tab
					}
				}
			} else if ("2-33".equals(jumpId)) {

				ForwardUtils.forward(appContext, "2-33");

			} else if ("2-35".equals(jumpId)) {

				ForwardUtils.forward(appContext, "2-35");
			} else if ("2-32".equals(jumpId)) {
				//获取跳转URL地址
				String url = "file:///android_asset/www/hyqh/information/xianhuoyewu.html";
				Intent intent = new Intent();
				intent.putExtra("key_url", url);
				intent.putExtra("activity_title_key", "现货业务");
				ForwardUtils.forward(appContext, "2-32", intent);
			} else if ("2-31".equals(jumpId)) {
				//获取跳转URL地址
				String url = HsConfiguration.getInstance().getParamConfig().getConfig("overseas_inverstment_url");
				Intent intent = new Intent();
				intent.putExtra("key_url", url);
				intent.putExtra("activity_title_key", "境外投资");
				ForwardUtils.forward(appContext, "2-31", intent);
			} else {
				// Same channel rule as jumpByHost: open tab index 3 directly.
				if ("1-21-31".equals(jumpId) && "tzyjghls".equals(Tool.getAppChannel())) {
					nativeUriB.putInt("index", 3);
					nativeUriB.putBoolean("directJump", true);
				}
				UiManager.getInstance().openPage(jumpId, nativeUriB);
			}

			//从首页进入时关闭首页
			if ((appContext instanceof AbstractBaseActivity) && ("1-4-1".equals(((AbstractBaseActivity) appContext).getActivityId()))) {
				((AbstractBaseActivity) appContext).finish();
			}
		} else if ("1-7".equals(jumpId)) {
			// "1-7" is shown as tab 1 of page "1-21-31", with quote_page_id "2-4-1" selecting the
			// quote page.
			nativeUriB.putInt("index", 1);
			nativeUriB.putBoolean("directJump", true);
			nativeUriB.putString("quote_page_id", "2-4-1");
			UiManager.getInstance().openPage("1-21-31", nativeUriB);

			if (HsActivityManager.getInstance().getTopActivity().toString().contains("com.wellebex.main.control.ControlHomeIconMoreSettingActivity")) {
				HsActivityManager.getInstance().getTopActivity().finish();
			}
		} else if (jumpId.equals("2-37")) {
			Intent intent = new Intent();
			// The telephone parameter is joined with "&", so question_url is used as a URL that
			// already has a query.
			String url = HsConfiguration.getInstance().getParamConfig().getConfig("question_url")
					+ "&tel=" + HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
			intent.putExtra("key_url", url);
			ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), jumpId, intent);
		} else if (jumpId.equals("1-21-52")) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", 1);
			intent.putExtra("isAccountEnable", true);
			String nextId;
			// On the user-login path the method returns at once; otherwise trade login runs first
			// when there is no session, then "1-21-4-14-7".
			if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
				intent.putExtra("next_activity_id", "1-21-1");
				ForwardUtils.forward(appContext, "1-50-4", intent);
				return;
			} else {
				if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
					nextId = "1-21-1";
					intent.putExtra("next_activity_id", "1-21-4-14-7");
				} else {
					nextId = "1-21-4-14-7";
				}
				ForwardUtils.forward(appContext, nextId, intent);

			}

		
		} else if (jumpId.equals("3-2")) {
			// info_model_type "1" opens the education URL as a plain web page; any other value
			// opens the GMU web module.
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
				Intent intent = new Intent();
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url"));
				intent.putExtra("activity_title_key", "投教学院");
				ForwardUtils.forward(appContext, "1-90", intent);
			} else {
				JSONObject params = new JSONObject();
				try {
					params.put("title", "投教学院");
					params.put("startPage", "info.vhost.light.com/model/general_model.html?user_impType=android&levelType=1&title=投教学院&chnl=tzyjcloudqh");
					params.put("navBarType", 1);
				} catch (JSONException e) {
					// If a put fails, the GMU still opens with whatever parameters were set before
					// the exception.
					e.printStackTrace();
				}
				//GMU打开GMU页面
				GmuManager.getInstance().openGmu(appContext, "web", "WebZiXun", params, null);
			}
		} else if ("2-58".equals(jumpId)) {
			Intent intent = new Intent();
			intent.putExtra("icon_home_id", "2-58");
			intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url"));
			ForwardUtils.forward(appContext, "2-58", intent);
		} else if (jumpId.equals("1-21-4-6")) {
			Intent intent = new Intent();
			intent.putExtra("trade_type", 1);
			intent.putExtra("index", 3);
			ForwardUtils.forwardToTrade(appContext, "1-21-4", intent);

		} else if (jumpId.equals("1-21-1")) {
			Intent intent = new Intent();
			// All bundle entries are copied, then every extra whose value equals "1-21-1",
			// including jumpId, is removed from the intent.
			intent.putExtras(nativeUriB);
			Set<String> keys = nativeUriB.keySet();
			for (String key : keys) {
				if (nativeUriB
						.get(key) != null
						&& nativeUriB
						.get(key).equals
								("1-21-1")) {
					intent.removeExtra(key);
				}
			}
			// User login first with trade_type 1; when already logged in, account selection
			// decides where to go.
			if (HsConfiguration.getInstance
					().getRuntimeConfig().needUserLogin()) {
				intent
						.putExtra
								("next_activity_id", "1-21-1");
				intent.putExtra("trade_type", 1);

				ForwardUtils
						.forward
								(appContext, "1-50-4", intent);
			} else {
				forwardWithAccountSelection(nativeUriB, appContext, jumpId, intent);
			}
		} else if (jumpId.equals("2-70")) {//风险测评
			final Intent intent = new Intent();
			if (!HsConfiguration.getInstance().getRuntimeConfig().isUserLogin()) {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "2-70");
				ForwardUtils.forward(appContext, "1-50-4", intent);
			} else {
				// With trade logged in, a blank corp_valid_flag shows dialog type 8 ("information
				// query failed, contact customer service") instead of requesting the assessment.
				if (HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
					String corpValidFlag = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
					if (Tool.isBlank(corpValidFlag)) {
						FutureTradeDialog.getInstance().createDialog(appContext, 8, "信息查询失败，请联系公司客服");
						FutureTradeDialog.getInstance().show();
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								FutureTradeDialog.getInstance().dismiss();
							}
						});
					} else {
						requestRiskAssessment(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId());
					}
				} else {
					intent.putExtra("next_activity_id", "2-70");
					ForwardUtils.forward(appContext, "1-21-1", intent);
				}

			}
		} else {
			Intent intent = new Intent();
			intent.putExtras(nativeUriB);
			ForwardUtils.forward
					(appContext,
							jumpId, intent);
		}
	}

	/**
	 * Posts the client id with organ_flag "0" and paper_type "1". A failure is only printed; a
	 * response body is passed as the JumpTOWeb string to "2-70", using the stored appContext.
	 */
	private static void requestRiskAssessment(String clientId) {
		Map<String, String> params = new HashMap<>();
		params.put("client_id", clientId);//客户号
		params.put("organ_flag", "0");
		params.put("paper_type", "1");
		OkHttpUtils.post(RiskRequset.searchCustomerUrl, params, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.body() == null) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("JumpTOWeb", response.body().string());

				ForwardUtils.forward
						(appContext,
								"2-70", intent);
			}
		});

	}

	/**
	 * Sets login true in the bundle. Not trade logged in: forwards at once. Logged in: builds the
	 * remembered-account list and, if any session has status "0", saves it and does not forward;
	 * it forwards only when sessions exist and none has status "0", and does nothing when the list
	 * is empty.
	 */
	private static void forwardWithAccountSelection(Bundle nativeUriB, Context appContext, String jumpId, Intent intent) {
		nativeUriB.putBoolean("login", Boolean.valueOf(true));
		if (HsConfiguration.getInstance().getTradeInfoConfig().isLogin()) {
			List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessions();
			Session session = null;
			HashMap<String, Boolean> his2key = new HashMap<>();

			if (sessions.size() > 0) {
				for (int i = 0; i < sessions.size(); i++) {
					session = sessions.get(i);
					// Keys are "fundAccount,tradeType", e.g. "123,1", matching the first two
					// fields of the stored history.
					his2key.put(session.getFundAccount() + "," + session.getTradeType().getType(), true);
				}
			}
			HashMap<String, Boolean> his2hash = new HashMap<>();
			ArrayList<AccountObject> accountList = new ArrayList<>();

			DBUtils dbUtils = DBUtils.getInstance(appContext);
			if (null != dbUtils) {
				String tempStr = dbUtils.getValue("account_his_list");
				if (!Tool.isEmpty((CharSequence) tempStr)) {
					// History is "account,type,accType" entries joined by "|". Example:
					// "123,1,0|123,1,0|456,2,1" yields two accounts, because the repeated "123,1"
					// is skipped.
					String[] sets = tempStr.split("\\|");
					String[] val = null;

					for (int i = 0; i < sets.length; i++) {
						val = sets[i].split(",");
						if (his2hash.containsKey(val[0] + "," + val[1])) {
							continue;
						}
						his2hash.put(val[0] + "," + val[1], true);

						AccountObject accountObject = new AccountObject(val[0], val[1], accountTypeName(val[1]), "", false, false);
						accountObject.setAccType(val[2]);
						// Marked logged in only when a live session has the same account and trade
						// type.
						if (his2key.containsKey(val[0] + "," + val[1])) {
							accountObject.setLoggedIn(true);
						}
						accountList.add(accountObject);
					}
				}
			}


			if (sessions.size() > 0) {
				for (int i = 0; i < sessions.size(); i++) {
					session = sessions.get(i);
					if (session.getStatus().equals("0")) {
						saveRememberedAccount(accountList);
						break;
					}
				}

				// After the loop, session is the first status "0" session, or the last one if
				// none; forwarding happens only in the second case.
				if (!session.getStatus().equals("0")) {
					intent.putExtras(nativeUriB);
					ForwardUtils
							.forward(appContext, jumpId, intent);
				} else {
					return;
				}
			}
		} else {
			intent.putExtras(nativeUriB);
			ForwardUtils.forward(appContext, jumpId, intent);
		}
	}

	/**
	 * Parses the business type: 1 to 4 map to ordinary, futures, margin and stock-option trading
	 * labels; any other number or unparsable text returns the unknown-type label.
	 */
	private static String accountTypeName(String businessType) {
		try {
			switch (Integer.parseInt(businessType)) {
				case 1:
					return "普通交易";
				case 2:
					return "期货交易";
				case 3:
					return "融资融券";
				case 4:
					return "股票期权";
				default:
					break;
			}
		} catch (Exception e) {
		}
		return "未知类型";
	}

	/**
	 * Cached dialog, rebuilt only when the context changes (see showLoginDialog).
	 */
	static AlertDialog loginDialog;
	private static Context loginDialogContext;
	/**
	 * Uses the no-argument Handler constructor, so it is bound to the Looper of the thread that
	 * first initializes this class; any message shows the login dialog for the stored appContext.
	 */
	static Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showLoginDialog(appContext);
		}
	};
	static boolean pendingLogin = false;

	/**
	 * For each status "0" session, finds a logged-in account with the same fund account and trade
	 * type, makes that session current, stores it as remembered and opens the trade tab. The break
	 * leaves only the account loop, so several matching sessions are each applied and the last one
	 * stays current.
	 */
	public static void saveRememberedAccount(ArrayList<AccountObject>
													 accountList) {
		List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessions();

		Session session = null;
		DBUtils dbUtils = null;
		if ((sessions != null) &&
				(sessions.size() > 0)) {
			int len = sessions.size();
			for (int i = 0; i < len; i++) {
				session = sessions.get(i);
				if (session.getStatus().equals("0")) {
					for (int j = 0; j < accountList.size(); j++) {
						if (accountList.get(j).getAccount().equals(session.getFundAccount())) {
							AccountObject account = accountList.get(j);
							if ((account.isLoggedIn()) &&
									(String.valueOf(sessions.get(i).getTradeType().getType()).equals(account.getTradeType())) && (((session.getFundAccount().equals(account.getAccount())) ||
									(session.getUserAccount().equals(account.getAccount()))))) {
								HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);

								dbUtils = DBUtils.getInstance(appContext);
								// Synchronized on the shared DBUtils instance and run in one
								// transaction, so the four values are written together.
								synchronized (dbUtils) {
									dbUtils.getDatabase().beginTransaction();
									String businessType = account.getTradeType();
									List<TradeType> list = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes();
									// Stored under the index of the trade type in the configured
									// list, falling back to the raw type. Example: types [1, 2]
									// and account type "2" write remember1, account1, acctype1 and
									// tradetype "1".
									for (int position = 0; position < list.size(); position++) {
										if (businessType.equals(String.valueOf(list.get(position).getType()))) {
											businessType = String.valueOf(position);
											break;
										}
									}


									dbUtils.setValue("remember" + businessType, "true", null);
									dbUtils.setValue("account" + businessType, account.getAccount(), null);
									dbUtils.setValue("acctype" + businessType, account.getAccType(), null);
									dbUtils.setValue("tradetype", String.valueOf(businessType), null);
									dbUtils.getDatabase().setTransactionSuccessful();
									dbUtils.getDatabase().endTransaction();
								}
								UiManager.getInstance().openPage("trade", null);
								break;
							}
						}
					}
				}
			}
		}
	}

	private static void openWithTarget(String jumpId, String jumpActivityTitle, Boolean directJump, Bundle bundleParams, Context context, String url) {
	}

	private static void openWithContext(String jumpId, String jumpActivityTitle, Boolean directJump, Context context) {
		openWithBundle(jumpId, jumpActivityTitle, directJump, null, context);
	}

	private static void openWithBundle(String jumpId, String jumpActivityTitle, Boolean directJump, Bundle bundleParams, Context context) {
		openWithTarget(jumpId, jumpActivityTitle, directJump, bundleParams, context, null);
	}

	/**
	 * Switches the current session only when its trade type differs from otcType, picking the
	 * first session of that type; if none matches, the current session stays.
	 */
	private static void selectSessionByType(int otcType) {
		List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessions();

		Session session = null;

		if ((sessions != null) &&
				(sessions.size() > 0) &&
				(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getType() != otcType)) {
			int len = sessions.size();
			for (int i = 0; i < len; i++) {
				session = sessions.get(i);
				if (otcType == sessions.get(i).getTradeType().getType()) {
					HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
					break;
				}
			}
		}
	}

	/**
	 * Right action closes the top activity and opens user login "1-50-4"; left action waits for
	 * trade login and runs account selection for "1-21-1". The receiver is registered before
	 * forwarding so no login broadcast is missed.
	 */
	private static void showLoginDialog(Context appContext) {
		final Intent intent = new Intent();
		final Bundle bundle = new Bundle();
		// The dialog is built once per context and then reused. Both actions are reset on every call, so
		// each click uses the new intent and bundle.
		if (loginDialog == null || loginDialogContext != appContext) {
			loginDialog = new AlertDialog(appContext).build();
			loginDialogContext = appContext;
		}
		loginDialog.setRightAction("", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HsActivityManager.getInstance().getTopActivity().finish();
				ForwardUtils.forward((Context) HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
			}
		});
		loginDialog.setLeftAction("", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//广播接收者
				registerLoginReceiver(appContext, CenterControlUtils.tradeLoginAction);
				forwardWithAccountSelection(bundle, appContext, "1-21-1", intent);
			}
		});
		loginDialog.show();
	}


	/** 同 handleControlData */
	public static void forward(CenterControlData data, Context appContext) {
		handleControlData(data, appContext);
	}
}
