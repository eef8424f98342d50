/*
 * Shows a web page in this fragment's WebView and lets page scripts reach native code through an
 * interface registered as "android". The page URL and the server URL both come from the host
 * activity's intent extras. onCreateContentView configures the WebView, registers a broadcast
 * receiver, loads the page, checks for an app update and hooks the back key. Network speed can be
 * measured in two ways: NetWorkSpeedUtils posts readings to netWorkHandler, which shows them as a
 * toast, while TrafficInfo posts them to speedHandler, which forwards them to the page as an event
 * and as a broadcast. onDestroy stops whichever of these was started and unregisters the
 * receivers.
 */
package com.wellebex.obmbase.Fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.wellebex.gmubase.widget.LightWebView;
import com.wellebex.obmanychat.utils.ObmAnychatReceiver;
import com.wellebex.obmbase.dialog.DialogTools;
import com.wellebex.obmbase.inetrfaces.JavaScriptinterface;
import com.wellebex.obmbase.util.MyWebGMUFragment;
import com.wellebex.obmbase.util.NetWorkSpeedUtils;
import com.wellebex.obmbase.util.TrafficInfo;
import com.wellebex.obmbase.util.UpdateAppUtil;
import com.wellebex.obmbase.util.Util;
import com.wellebex.obmbase.util.VideoBroadcastReceiver;
import com.wellebex.obmbase.util.WebViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LightSdkWebViewFragment extends MyWebGMUFragment {

	private final String TAG = "tag:LightSdkWebViewFragment";
	private ProgressDialog m_pDialog;
	/**
	 * Set on every onCreateContentView, so getInstance returns the fragment whose view was created
	 * most recently, or null before any view exists.
	 */
	private static LightSdkWebViewFragment instance;
	/**
	 * Static, so a later registration replaces the reference; onDestroy unregisters whatever is
	 * stored at that time.
	 */
	private static VideoBroadcastReceiver videoBroadcastReceiver;
	private static ObmAnychatReceiver obmAnychatReceiver;
	private AlertDialog alertDialog;
	private String appCacheDir = "";
	String web_url;
	boolean isLoadFinish = false;
	private String server_url = "";//业务中心项目地址
	private Handler netWorkHandler ;
	private Handler speedHandler ;
	/**
	 * Holds the latest TrafficInfo message object as text; sendNetworkSpeed splits it at commas
	 * into download and upload values.
	 */
	String speedResultStr = "";
	private TrafficInfo speed;
	private NetWorkSpeedUtils netWorkSpeed;
	/**
	 * Set by getNetWorkSpeedTwo so that onDestroy also unregisters obmAnychatReceiver and stops
	 * TrafficInfo.
	 */
	private boolean isSpeed = false;

	/**
	 * 用Handler来更新UI
	 */

	public LightSdkWebViewFragment(){
		super();
		// Created in the constructor, so it is bound to the constructing thread's looper. Messages
		// with what 100 become a toast; any other code gets only the default handling.
		netWorkHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 100) {
					Toast.makeText(getActivity(), "当前网速： "+msg.obj, Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	protected void onInitPage() {


	}

	public static LightSdkWebViewFragment getInstance() {
		return instance;
	}

	public void dialog(String s) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());
		builder.setMessage(s);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		android.support.v7.app.AlertDialog alertdialog = builder.create();
		alertdialog.show();
	}

	//提示定位服务设置，确认后跳转设置页面
	public void setLocationConfig() {
		// Captured before the dialog opens so the click handler starts settings from this
		// activity.
		final FragmentActivity activity = getActivity();
		android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(getActivity());
		dialog.setMessage("当前的手机位置服务设置项无法获取到定位信息，建议设置成高精确度模式，是否立即前往设置？");
		dialog.setTitle("位置服务设置");
		dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
				Intent intent = new Intent();
				// If no activity handles the location settings action, it falls back to the
				// general settings screen; a second failure is only printed.
				intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					intent.setAction("android.settings.SETTINGS");
					try {
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		});
		dialog.create().show();
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass creates mWebView here, so all settings below must come after this call.
		View v = super.onCreateContentView(inflater, container, savedInstanceState);

		instance = this;
		setBroadcast();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		webSettings.setBuiltInZoomControls(true);  //设置是否显示缩放控件+-
		webSettings.setJavaScriptEnabled(true);  //开启javascript支持
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设定支持多窗体
		/**开启localStorage存储*/
		webSettings.setDomStorageEnabled(true);
		/*CacheMode*/
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024);// 5MB
		appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAllowFileAccess(false);  //禁止file协议访问
		webSettings.setAppCacheEnabled(false);//是否使用缓存

		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// An empty string is used when the "webUrl" extra is missing, so the WebView then loads
		// "".
		index_url = getParamsUrl();
		server_url = getServerUrl();
		web_url = index_url;

		// Registered before loadUrl so page scripts can call the interface from the first load.
		mWebView.addJavascriptInterface(new JavaScriptinterface(getActivity(), mWebView,web_url), "android");

		mWebView.loadUrl(web_url);

		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		//检查更新
		checkAppVersion();

		setListen();
		return v;
	}

	//添加返回键事件
	public void setListen(){
		mWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the key-up of a back press is forwarded to the page. Returning true
				// consumes every key event this listener sees, including key-down events and all
				// other keys.
				if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction()) {
					Log.d("tag","onKey:进来了");
					WebViewUtils.sendKeyBackEvent(getActivity(), mWebView);
				}

				return true;
			}
		});
	}

	public void setBroadcast(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("videoBroadcastReceiver");
		videoBroadcastReceiver = new VideoBroadcastReceiver();
		getActivity().registerReceiver(videoBroadcastReceiver, intentFilter);
	}


	@Override
	public void onDestroy() {
		if(netWorkSpeed != null){
			netWorkSpeed.stopShowNetSpeed();
		}
		// Exceptions are swallowed so super.onDestroy still runs, for example when
		// unregisterReceiver throws for a receiver that is not registered.
		try{
			getActivity().unregisterReceiver(videoBroadcastReceiver);
			if(isSpeed){
				isSpeed = false;
				getActivity().unregisterReceiver(obmAnychatReceiver);
				speed.stopCalculateNetSpeed();
			}

		}catch (Exception ex){

		}

		super.onDestroy();
	}

	//检查是否有新版本
	public void checkAppVersion() {
		// The update check runs only when server_url is longer than 20 characters. Its two
		// endpoints are server_url plus "/getAppVersion" and server_url plus "/getAppInstall".
		if(!server_url.equals("") && server_url.length() > 20){
			UpdateAppUtil.init(this.getActivity(), null, server_url+"/getAppVersion", server_url+"/getAppInstall");
		}
	}

	//设置webview调试工具
	@TargetApi(19)
	public void setTest(){
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			/***
			 * 注意此方法为4.4后新方法。。
			 * 开启调试工具
			 */
			LightWebView.setWebContentsDebuggingEnabled(true);
		}
	}



	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private boolean safelyControl(String id,String url) {
		if (mWebView != null) {
			if (url.indexOf("file://") != -1 || url.indexOf("../") != -1) {
				mWebView.getSettings().setJavaScriptEnabled(false);
				mWebView.getSettings().setAllowFileAccess(false);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
					mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
				}
				return false;
			}
			// 获取去掉#之后部分的基础地址
			int i = index_url.indexOf("#");
			String baseUrl = i != -1 ? index_url.substring(0, index_url.indexOf("#")) : index_url;
			Log.d("tag", "baseUrl:" + baseUrl);
		}
		return true;
	}

	//当前参数登录跳转页面地址
	public String getParamsUrl() {
		String weburl = null;
		Bundle extras = getActivity().getIntent().getExtras();
		// A missing "webUrl" extra makes getString return null, which is replaced by "".
		weburl = extras.getString("webUrl");
		if (weburl != null && weburl != "") {
			Log.d("tag", "weburl:" + weburl);
		} else {
			weburl = "";
			Log.d("tag", "weburl 参数为空");
		}
		return weburl;
	}

	//获取业务中心基础url
	public String getServerUrl() {
		String serverUrl = null;
		Bundle extras = getActivity().getIntent().getExtras();
		serverUrl = extras.getString("server_url");
		if (serverUrl != null && serverUrl != "") {
			Log.d("tag", "server_url:" + serverUrl);
		} else {
			serverUrl = "";
			Log.d("tag", "server_url 参数为空");
		}
		return serverUrl;
	}

	@Override
	public void loadUrl(String url){
		// Replaces both URL fields and loads at once on the calling thread, with no progress
		// dialog.
		this.index_url = url;
		web_url = this.index_url;
		getWebView().loadUrl(web_url);
	}

	//参数二为1，显示加载动画
	public void loadUrl(String url,String flag) {
		this.index_url = url;
		web_url = this.index_url;
		// flag must be non-null. Only "1" shows the progress dialog and calls setHandler before
		// the load.
		if(flag.equals("1")){
			showProgressDialog();
			setHandler();
		}
		// Posted to the WebView's queue, so the load runs on the UI thread after the current work
		// finishes.
		mWebView.post(new Runnable() {
			@Override
			public void run() {
				getWebView().loadUrl(web_url);
			}
		});
	}

	public void loadUrl() {

		// Reads the "webUrl" extra again, which restores the URL the activity was started with.
		String createUrl = getParamsUrl();
		Log.d("tag",createUrl);
		this.index_url = createUrl;
		web_url = this.index_url;
		showProgressDialog();
		setHandler();
		mWebView.post(new Runnable() {
			@Override
			public void run() {
				getWebView().loadUrl(web_url);
			}
		});
	}

	private void alertDialog(String url) {
		// Any earlier warning is closed first, so only one is shown at a time.
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog.cancel();
		}
		alertDialog = new AlertDialog.Builder(getActivity()).setTitle("警告").setMessage("访问地址异常，请检查！" + url)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						getActivity().finish();
					}
				}).show();
		// The dialog cannot be closed by tapping outside it; its only button finishes the
		// activity.
		alertDialog.setCanceledOnTouchOutside(false);
	}


	@Override
	public Object onMessage(String id, Object data) {

		// data must be non-null, because toString is called on it before the superclass sees it.
		Log.d("tag", "onMessage---id:"+id+"--data:"+data.toString());
		return super.onMessage(id, data);

	}


	public void showProgressDialog() {
		// Returns without creating a dialog when m_pDialog is null or already showing. Otherwise
		// it replaces m_pDialog with a new dialog and marks the load as unfinished.
		if (m_pDialog == null || m_pDialog.isShowing())
			return;
		m_pDialog = DialogTools.progressDialog(getActivity(), "跳转中 请稍后...");
		isLoadFinish = false;
	}

	/**
	 * A String is returned unchanged. For a JSONObject, its text is parsed again and "url" is
	 * read; a missing key throws JSONException, which gives "". null and any other type also give
	 * "".
	 */
	public String getDataUrl(Object data) {

		try {
			if (data != null) {
				if (data instanceof String) {
					return data.toString();
				} else if (data instanceof JSONObject) {
					JSONObject json = new JSONObject(data.toString());
					String url = json.getString("url");
					if (url != null && url != "") {
						return url;
					} else {
						return "";
					}
				}
			}

		} catch (Exception ex) {
			return "";
		}

		return "";
	}

	//返回按钮点击回调
	@Override
	public void onBackButtonClicked(View view){
		Log.d("tag", "onBackButtonClicked:进来了");
	}

	@Override
	public void close() {
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(getActivity());
		exitDialog.setTitle("温馨提示");
		exitDialog.setMessage("是否要退出当前业务系统？");
		// The positive button is labelled cancel and the negative button confirm. Confirm finishes
		// the activity and then ends the process with System.exit(0).
		exitDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		exitDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				getActivity().finish();
				System.exit(0);
			}
		});
		exitDialog.create().show();
	}

	//获取网络速度 方式1
	public void getNetWorkSpeedOne() {
		// A single NetWorkSpeedUtils is reused, but startShowNetSpeed is called again on every
		// invocation.
		if(netWorkSpeed == null){
			netWorkSpeed = new NetWorkSpeedUtils(getActivity(), netWorkHandler);
		}
		netWorkSpeed.startShowNetSpeed();

	}
	//获取网络速度 方式2
	public void getNetWorkSpeedTwo() {
		try{
			// Each call registers a new ObmAnychatReceiver and replaces the static reference.
			// TrafficInfo is created and started only on the first call, guarded by speedHandler.
			isSpeed = true;
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("obmanychatBroadcast");
			obmAnychatReceiver = new ObmAnychatReceiver();
			getActivity().registerReceiver(obmAnychatReceiver, intentFilter);
			if(speedHandler == null){
				speedHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// On what 1, the reading is stored and sent through the static instance,
						// which is the most recently created fragment.
						if(msg.what == 1){
							speedResultStr = msg.obj+"";
							LightSdkWebViewFragment.getInstance().sendNetworkSpeed();
						}
						super.handleMessage(msg);
					}
				};
				speed = new TrafficInfo(getActivity(), speedHandler, Util.getUid(getActivity()));
				speed.startCalculateNetSpeed();
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}

	}

	public void sendNetworkSpeed(){
		// For example, "12.5,3.2" becomes {"downloadSpeed":"12.5KB/s","uploadSpeed":"3.2KB/s"}. It
		// is sent to the page as "getNetworkSpeed" and then broadcast; a string with fewer than
		// two parts sends nothing.
		if(speedResultStr!=null && speedResultStr != ""){
			String[] speeds = speedResultStr.split(",");
			if(speeds.length>1){
				try {
					JSONObject json = new JSONObject();
					json.put("downloadSpeed",speeds[0]+"KB/s");
					json.put("uploadSpeed",speeds[1]+"KB/s");
					WebViewUtils.sendEvent(mWebView, "getNetworkSpeed", json.toString());
					sendSpeedBroadcast();
				} catch (JSONException e) {
				}
			}
		}
	}

	public void sendSpeedBroadcast(){
		// Uses the same action that getNetWorkSpeedTwo registers obmAnychatReceiver for, so that
		// receiver gets type "netWorkSpeed" and the raw speed string.
		Intent broadintent = new Intent("obmanychatBroadcast");
		broadintent.putExtra("type","netWorkSpeed");
		broadintent.putExtra("speeds",speedResultStr);
		getActivity().sendBroadcast(broadintent);
	}

}
