/*
 * Turns GMU definitions (JSON files read from a local directory or from the app's assets) into
 * GmuConfig objects and opens the page or action class registered for each template. A URL passed
 * to openGmu has its "(#key)" placeholders filled by replaceParamsForString, is split by
 * parseGmuUrl into template, page id and arguments, and then reaches the five-argument openGmu.
 * That overload merges the config through parseGmuConfig, may redirect to a login GMU, and
 * dispatches to a Fragment, an Activity or an IGMUAction. Static state (main config, file and
 * assets paths, mInit, initCallback) outlives any one instance, and the constructor calls init()
 * so the main config is loaded before first use. Optional service modules are found by reflection
 * and cached in mInterfaces.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.gmubase.Interface.IAppLogManager;
import com.wellebex.gmubase.Interface.ILiveUpdateManager;
import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.Interface.IOnlineUpdateManager;
import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.event.IGMUEvent;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.Encrypt3Des;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.CommonSplashActivity;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.gmubase.widget.FullScreenFragmentWrapperActivity;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.WebViewContainerFactory;
import com.wellebex.gmubase.widget.WebViewFactory;
import com.wellebex.h5update.H5ResourceMD5Utils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.hybrid.app.SingletonManagerApplication;
import com.wellebex.webresourcespace.WebResourceSpaceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GmuManager
{

	/** 日志标志 */
	public static final String TAG    = "GmuManager";
	/* 主模板文件 */
	private static GmuConfig   mMainGmuConfig;
	/**
	 * Holds the main config while reloadGMUfile switches from assets mode (null path) to a
	 * directory, and is put back when the path is set to null again.
	 */
	private static GmuConfig   mMainGmuConfigBack;
	/* 实例 */
	private static GmuManager  mInstance;
	/**
	 * Static so code that runs after destroyGmuManager can still reach the context; it is set
	 * again on each construction.
	 */
	private static Context     mAppContext;
	/**
	 * Set only by InitHandler after a successful init; once true, init(InitFinishback) reports
	 * success at once and does not start the init thread again.
	 */
	private static boolean     mInit  = false;
	/* 当前是否为本地预览模式 */
	private boolean            isPreviewMode = false;
	/* 存放与GMU交互的回调 */
	private Hashtable<String, Object> mGmuCallbackMap;
	/* GMU资源包文件路径 */
	private static String mGmuFilePath;

	/**
	 * Assets folder used when no local GMU file exists. It defaults to "gmu", the constructor can
	 * override it from the "assetspath" config, and reloadGMU can change it.
	 */
	private static String mGmuAssetsPath = "gmu";
	/** App是否第一次启动 */
	private boolean mAppIsFirstRunning = false;
	/** 后台模块接口 */
	private HashMap<String, Object> mInterfaces = null;

	/**
	 * Preference key, in the "preMode" store, under which setPreviewStatus saves the flag;
	 * getPreviewStatus reads only the in-memory field.
	 */
	private final String KEY_PreMode = "isPreMode";

	/** GMU已经预置在APP中标识 */
	private static boolean isPreLoadOver;
	/**
	 * Static guard so the burying-point setup and the shutdown hook are registered only once per
	 * process, even when the singleton is rebuilt after destroyGmuManager.
	 */
	private static boolean isBuryingOver;

	public static int isAppBacked = -1;

	/**
	 * When set, the "web" template opens this class instead of the registered one, unless the
	 * call's extraParams carry a containerId.
	 */
	private static String mWebGmuActivityClass;

	private static boolean mIsPermissionSuccess;

	/**
	 * Listener registry, exposed here only through the getter and setter below.
	 */
	private SparseArray<IAPPStateListener> APPStateListenerArray = new SparseArray<>();

	public SparseArray<IAPPStateListener> getAPPStateListenerArray() {
		return APPStateListenerArray;
	}

	public void setAPPStateListenerArray(SparseArray<IAPPStateListener> APPStateListener) {
		APPStateListenerArray = APPStateListener;
	}

	static {
		// Runs once when the class loads, so the Encrypt3Des keys are assigned before any instance
		// exists.
		Encrypt3Des.sEncryptKey1 = "ENC_KEY1";
		Encrypt3Des.sEncryptKey2 = "ENC_KEY2";
	}
	/**
	 * Any stored value other than "false" (an unset key included) marks a first run, and "false"
	 * is written at once so the next construction reports false. Templates, paths and the callback
	 * map are all set before init() runs at the end, because init reads mAppContext and
	 * mGmuFilePath.
	 */
	private GmuManager(Context context)
	{
		if (!"false".equalsIgnoreCase(AppConfig.getConfig("APP_FIRST_RUNNING")))
		{
			mAppIsFirstRunning = true;
			AppConfig.setConfig("APP_FIRST_RUNNING", "false");
		}
		//注册默认模板
		TemplateList.getInstance().registeDefalutModules();
		mAppContext = context;
		// A null path puts the class in assets mode: loadGmuConfig, getGMUIconDirectory and
		// openGmu all branch on it.
		mGmuFilePath = AppConfig.QII_LOCAL_FILE_PATH;
		mGmuCallbackMap = new Hashtable<String, Object>();
		mGmuAssetsPath = AppConfig.getConfig("assetspath");
		if (TextUtils.isEmpty(mGmuAssetsPath)) {
			mGmuAssetsPath = "gmu";
		}
		// Failures in the burying-point setup are only printed, so construction still goes on to
		// init().
		try {
			/*
			 * 启动埋点统计
			 */
			if (!isBuryingOver) {
				isBuryingOver = true;
				BuryingPointTool.getInstance().appOpenBuryingPoint(mAppContext);
				BuryingPointTool.getInstance().appClientInfoBuryingPoint(mAppContext);
				BuryingPointTool.getInstance().prepareAppCloseBuryingPointInfo(mAppContext);
				BuryingPointTool.getInstance().registerAppCrashExceptionHandler(mAppContext);
				addShutdownHook();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Must stay last: it needs mAppContext and mGmuFilePath, and it creates mInterfaces, which
		// getOfflineUpdateManager and the other module getters write into.
		init();

	}

	/**
	 * 初始化服务，解压离线包或从assets复制GMU资源
	 * @param activity
	 */
	public boolean init(Activity activity) {
		// Prepares resources in order: a valid offline pack that unzips is used as is; an invalid
		// pack, a failed unzip or a missing offline module all fall back to copying from assets.
		// unzipStream and copyTo3w then run in every case. Returns false if any step throws, true
		// otherwise.
		try {
			LogUtils.d("splash","start initGmu!");
			initService(activity);
			//本地离线包有效则解压，否则从assets复制资源
			if (null != getOfflineUpdateManager()) {
				if (getOfflineUpdateManager().checkOfflinePack()) {//验证是否是合法的离线包
					if (!getOfflineUpdateManager().unzip()) {//解压失败时，从assets复制资源
						GmuUtils.copyFilesFromAssets();
					}
				} else {
					GmuUtils.copyFilesFromAssets();
				}
			} else {
				GmuUtils.copyFilesFromAssets();
			}

			// This second lookup is served from the mInterfaces cache when the first one
			// succeeded.
			if (null != getOfflineUpdateManager()) {
				getOfflineUpdateManager().unzipStream();
			}
			H5ResourceUpdateSessionManager.getInstance().copyTo3w();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return  false;
		}
	}

	/**
	 * 设置设备唯一标识
	 * @param UDID
	 */
	public static void setServiceUDID(String UDID) {
		// Sets the request device id first, then hands {"UDID": id} to the static
		// LogCollector.setMap by reflection, so the log collector is optional. Any failure is only
		// logged.
		LightRequestHelper.setDeviceUUID(UDID);
		try {
			HashMap<String,String> logMap =  new HashMap<>();
			logMap.put("UDID", UDID);
			Class<?> cls = Class.forName("com.wellebex.logcollector.LogCollector");
			Method method = cls.getMethod("setMap",HashMap.class);
			method.invoke(null,logMap);
		}  catch (ClassNotFoundException e) {
			LogUtils.d(GmuManager.class.getName(),"LogCollector: ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			LogUtils.d(GmuManager.class.getName(),"LogCollector: NoSuchMethodException");
		} catch (IllegalAccessException e) {
			LogUtils.d(GmuManager.class.getName(),"LogCollector: IllegalAccessException");
		} catch (InvocationTargetException e) {
			LogUtils.d(GmuManager.class.getName(),"LogCollector: InvocationTargetException");
		} catch (Exception e) {
			if(e.getMessage() != null){
				LogUtils.d(GmuManager.class.getName(),e.getMessage());
			}
		}

	}

	/**
	 * Receives the result of init(InitFinishback), always through InitHandler.
	 */
	public interface InitFinishback {
		public void initResult(boolean bool);
	}


	/**
	 * The static initCallback is replaced on every call, so only the latest callback is notified.
	 * Even when already initialised, success is posted through mHandler, so the callback runs on
	 * the handler's thread and not inside this call. Otherwise the web view factories are prepared
	 * on the calling thread before GmuManagerInitTask starts on a new thread.
	 */
	public void init(InitFinishback back) {
		initCallback = back;
		if (mInit) {
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_INIT_SUCCESS;
			mHandler.sendMessage(msg);
			return;
		}
		WebViewFactory.prepare(HybridCore.getInstance().getContext());
		WebViewContainerFactory.prepare(HybridCore.getInstance().getContext());
		new Thread(new GmuManagerInitTask(this)).start();
	}

	private static final int MSG_INIT_SUCCESS = 1;
	private static final int MSG_INIT_FAIL = 2;

	/**
	 * Shared by all instances; InitHandler reads it when a message arrives, not when the message
	 * is sent.
	 */
	private static InitFinishback initCallback;

	/**
	 * Holds the manager weakly, so a pending message does not keep it alive; if the manager has
	 * been collected, the message is dropped and the callback is not called.
	 */
	static class InitHandler extends Handler {

		WeakReference<GmuManager> mWeakReference;

		private InitHandler(GmuManager manager) {
			mWeakReference = new WeakReference<GmuManager>(manager);
		}
		@Override
		public void handleMessage(Message message) {
			GmuManager manager = mWeakReference.get();
			if (manager != null) {
				switch (message.what) {
					case MSG_INIT_SUCCESS:
						if (initCallback != null) {
							initCallback.initResult(true);
						}
						// mInit flips only after the success callback has run; a failure leaves it
						// false, so a later init(InitFinishback) starts the task again.
						mInit = true;
						break;
					case MSG_INIT_FAIL:
						if (initCallback != null) {
							initCallback.initResult(false);
						}
						break;
				}
			}
		}
	}

	/**
	 * Built with the no-argument Handler constructor during field initialisation, so it binds to
	 * the Looper of the thread that constructs the manager; that thread must have a Looper,
	 * otherwise Handler throws.
	 */
	final InitHandler mHandler = new InitHandler(this);

	/**
	 * Lazily builds the singleton with HybridCore's context, without synchronisation. When that
	 * context is a SingletonManagerApplication, the new instance is registered with it.
	 */
	public static GmuManager getInstance()
	{
		if (mInstance == null)
		{
			HybridCore core = HybridCore.getInstance();
			mInstance = new GmuManager(core.getContext());
			if (mInstance == null)
			{
				throw new NullPointerException("Error: GmuManager is null, perhaps it be released because GC!");
			}
			else
			{
				Context context = core.getContext();
				if (context instanceof SingletonManagerApplication)
				{
					((SingletonManagerApplication) context).addSingleton(mInstance);
				}
			}
		}
		return mInstance;
	}

	/**
	 * True only for the instance built while the stored flag was still unset or not "false".
	 */
	public boolean isAppFirstRunning()
	{
		return mAppIsFirstRunning;
	}

	/**
	 * Called from the constructor behind the isBuryingOver guard, so the hook is added once per
	 * process on that path.
	 */
	public static void addShutdownHook()
	{
		Runtime.getRuntime().addShutdownHook(new GmuManagerCloseHook());
	}


	public Context getContext(){
		return mAppContext;
	}



	/**
	 * 加载主模板文件，并获取所有的Gmu文件名称
	 */
	public void init()
	{
		//加载主模板文件到内存
		mMainGmuConfig = parseGmuConfig("main", null, null);

		/**
		 * 应用颜色值的类型
		 * 1. value的值为一个整数，则使用原值
		 * 2. value的值为一个@开头的字符串则使用main中定义的值
		 */
		if (null != mMainGmuConfig)
		{
			// Strings starting with "@" in main's style are swapped for values from main's own
			// style.standard. getMainStandardStyle does not re-enter init here, because
			// mMainGmuConfig has just been set. Example: "@mainColor" becomes standard.mainColor,
			// or "" if that key is missing.
			processStyleReference(mMainGmuConfig.getStyle());
		}

		/**
		 * 初始化设置
		 */
		WebResourceSpaceManager.downloading = true;
		isPreLoadOver = true;
		/**
		 * 获取所有的Gmu文件名称
		 */
		if (null != mAppContext)
		{
			try
			{
				// Clears the cached file-name list before rescanning, so files from a previous
				// directory do not linger. If mGmuFilePath is empty or not an existing directory,
				// the list stays null, and that turns off the login gate in openGmu.
				GmuUtils.setGmuFileNamesList(null);
				if (!TextUtils.isEmpty(mGmuFilePath))
				{
					File filePtah = new File(mGmuFilePath);
					if (filePtah.exists() && filePtah.isDirectory())
					{
						GmuUtils.listGmu(filePtah);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// A new map on every init() drops the cached service modules, so each getter looks them up
		// again by reflection.
		mInterfaces = new HashMap<String, Object>();
	}

	public GmuConfig getMainGmuConfig() {
		// A null config (after a reload cleared it, or when main.gmu failed to parse) triggers a
		// full init(); if main.gmu still cannot load, every call runs init() again and returns
		// null.
		if (mMainGmuConfig == null) {
			init();
		}
		return mMainGmuConfig;
	}

	public void setMainGmuConfig(GmuConfig config) {
		mMainGmuConfig = config;
	}

	/**
	 * 根据GMU名称读取GMU的json内容
	 *
	 * @param gmuName gmu名称
	 * @return 文件的json内容
	 */
	public JSONObject loadGmuConfig(String gmuName)
	{
		// In assets mode it reads <assetsPath>/<name>.gmu. Otherwise it prefers
		// <mGmuFilePath>gmu/<name>.gmu and falls back to assets when that file is absent. The path
		// is joined without a separator, so mGmuFilePath must end with "/": "/data/x/" and "main"
		// give "/data/x/gmu/main.gmu". A missing file or bad JSON is logged and yields null.
		try
		{
			InputStream file = null;
			if (null == mGmuFilePath)
			{
				file = mAppContext.getAssets().open(String.format("" + mGmuAssetsPath + "/%s.gmu", gmuName));
			}
			else
			{
				if (GmuUtils.fileIsExists(String.format(mGmuFilePath + "gmu/%s.gmu", gmuName)))
				{
					file = new FileInputStream(String.format(mGmuFilePath + "gmu/%s.gmu", gmuName));
					file = new BufferedInputStream(file);
				}
				else
				{
					file = mAppContext.getAssets().open(String.format("" + mGmuAssetsPath + "/%s.gmu", gmuName));
				}
			}
			if (file == null)
			{
				return null;
			}
			else
			{
				return readGmuJson(file);
			}
		}
		catch (Exception e)
		{
			LogUtils.w(TAG, String.format("in loadGmuConfig,FileNotFoundException  gmu/%s.gmu", gmuName));
		}
		return null;
	}

	/**
	 * 根据GMU名称读取原始容器GMU的json内容
	 *
	 * @param gmuName gmu名称
	 * @return 文件的json内容
	 */
	public JSONObject loadOriGmuConfig(String gmuName)
	{
		try
		{
			InputStream file = null;
			// Always reads from assets and ignores mGmuFilePath, so forceOriginalGmu skips
			// downloaded or unpacked definitions.
			file = mAppContext.getAssets().open(String.format("" + mGmuAssetsPath + "/%s.gmu", gmuName));
			if (file == null)
			{
				return null;
			}
			else
			{
				return readGmuJson(file);
			}
		}
		catch (Exception e)
		{
			LogUtils.w(TAG, String.format("in loadOriGmuConfig,FileNotFoundException  " + mGmuAssetsPath + "/%s.gmu", gmuName));
		}
		return null;
	}

	/** Parses the first JSON value of a GMU file and closes the stream. */
	private static JSONObject readGmuJson(InputStream file) throws Exception
	{
		try
		{
			// JsonStreamParser reads only the first JSON value, so any content after it is
			// ignored. The Gson element is serialised again and parsed by org.json, so a top-level
			// array or primitive throws JSONException. The finally block closes the stream even
			// when parsing fails.
			JsonElement element = new JsonStreamParser(new InputStreamReader(file)).next();
			return new JSONObject(element.toString());
		}
		finally
		{
			file.close();
		}
	}

	/**
	 * Null means assets mode; a non-null value is used as a directory prefix ending in "/".
	 */
	public String getGmuFilePath()
	{
		return mGmuFilePath;
	}

	/**
	 *
	 * @param pathName 路径
	 */
	public void reloadGMUfile(String pathName)
	{
		// Four cases. Null while a path is set: go back to assets mode and restore the backed-up
		// main config without running init() or rescanning files. Null to a path: back up the
		// current main config, clear it and run init(). One path to a different path: clear and
		// run init(), keeping the earlier backup. Same path: nothing happens.
		if(pathName == null){
			if(pathName != mGmuFilePath){
				mGmuFilePath=pathName;
				mMainGmuConfig = mMainGmuConfigBack;
			}
			return;
		}
		else if(mGmuFilePath == null){
			mGmuFilePath=pathName;
			mMainGmuConfigBack = mMainGmuConfig;
			mMainGmuConfig = null;
			init();
		}
		else if(!mGmuFilePath.equals(pathName)) {
			mGmuFilePath=pathName;
			mMainGmuConfig = null;
			init();
		}
	}

	//重新设置Gmu资源包目录
	public boolean reloadGMU(String pathName){
		// Only a non-empty assets folder with at least one entry is accepted; an empty name, an
		// empty folder or an IOException returns false and changes nothing.
		if(!TextUtils.isEmpty(pathName)){
			String[] files = null;
			try {
				files = mAppContext.getAssets().list(pathName);

				if(files==null||files.length<1){
					return false;
				}

			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}else{
			return false;
		}
		if(mGmuAssetsPath!=pathName){
			mGmuAssetsPath = pathName;
			// Persisted so that the constructor picks the same folder on the next launch.
			AppConfig.setConfig("assetspath", mGmuAssetsPath);
			mMainGmuConfig = null;
			init();
			// With a current activity, the app restarts at CommonSplashActivity with CLEAR_TOP,
			// page caches are cleared and the singleton is destroyed, so the next getInstance
			// rebuilds from the new folder. Without one, only the in-memory reload above happens,
			// and true is still returned.
			FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
			if (currentActivity != null) {
				Intent mainIntent = new Intent();
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.setClass(currentActivity, CommonSplashActivity.class);
				currentActivity.startActivity(mainIntent);
				HybridCore.getInstance().getPageManager().clearCachePages();
				HybridCore.getInstance().clearAllPages();
				destroyGmuManager();
			}
		}
		return true;

	}
	/**重启离线资源包
	 */
	public boolean restartOfflineGMU(){
		// Requires mGmuFilePath to exist on disk; a null path makes new File throw, which is
		// caught and returns false. CLEAR_TASK with NEW_TASK starts the splash screen in a fresh
		// task. True is returned even when there is no current activity to restart from.
		try {
			boolean eisExis = new File(mGmuFilePath).exists();
			if(eisExis){
				Activity mCurrentActivity = HybridCore.getInstance().getCurrentActivity();
				if (mCurrentActivity != null) {
					Intent mainIntent = new Intent();
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mainIntent.setClass(mCurrentActivity, CommonSplashActivity.class);
					mCurrentActivity.startActivity(mainIntent);
					HybridCore.getInstance().getPageManager().clearCachePages();
					HybridCore.getInstance().clearAllPages();
					destroyGmuManager();
				}
			}else{
				return false;
			}
			return true;
		} catch (Exception e){
			return false;
		}
	}

	/**
	 * 重新加载主模板文件及GMU文件名称列表
	 */
	public void reloadOfflineGmu() {
		//加载主模板文件到内存
		mMainGmuConfig = parseGmuConfig("main", null, null);

		/**
		 * 应用颜色值的类型
		 * 1. value的值为一个整数，则使用原值
		 * 2. value的值为一个@开头的字符串则使用main中定义的值
		 */
		if (null != mMainGmuConfig)
		{
			// Repeats init() except that mInterfaces is kept, so the cached service modules
			// survive an offline reload.
			processStyleReference(mMainGmuConfig.getStyle());
		}

		/**
		 * 初始化设置
		 */
		WebResourceSpaceManager.downloading = true;
		isPreLoadOver = true;
		/**
		 * 获取所有的Gmu文件名称
		 */
		if (null != mAppContext)
		{
			try
			{
				GmuUtils.setGmuFileNamesList(null);
				if (!TextUtils.isEmpty(mGmuFilePath))
				{
					File filePtah = new File(mGmuFilePath);
					if (filePtah.exists() && filePtah.isDirectory())
					{
						GmuUtils.listGmu(filePtah);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 把newJsonObj中的属性赋值到oldJsonObj中
	 * @param newJsonObj 新对象
	 * @param oldJsonObj 旧对象
	 * @throws JSONException
	 */
	public void CopyProperties(JSONObject newJsonObj, JSONObject oldJsonObj) throws JSONException
	{
		// Deep merge: nested objects are merged recursively and any other value (arrays, strings,
		// numbers) overwrites. Example: new {"a":{"x":1},"b":2} merged into old
		// {"a":{"y":3},"b":1} leaves old as {"a":{"y":3,"x":1},"b":2}. A null on either side does
		// nothing.
		if (newJsonObj == null || oldJsonObj == null){
			return;
		}

		Iterator<?> it = newJsonObj.keys();
		while (it.hasNext())
		{
			String key = (String)it.next();
			Object value = newJsonObj.opt(key);
			if(value == null){
				continue;
			}
			else if (value instanceof JSONObject)
			{
				// If old holds a non-object value under this key, the cast throws
				// ClassCastException, which is not a JSONException and goes straight to the
				// caller.
				JSONObject oldValue = (JSONObject) oldJsonObj.opt(key);
				if (oldValue == null)
				{
					oldValue = new JSONObject();
					oldJsonObj.put(key, oldValue);
				}
				CopyProperties((JSONObject) value, oldValue);
			}
			else
			{
				oldJsonObj.put(key, value);
			}
		}
	}

	/**
	 * 根据gmu的URL获取gmu名字
	 * @param gmuUrl Gmu的URL
	 * @return Gmu名字
	 */
	public String getGmuName(String gmuUrl)
	{
		if (!TextUtils.isEmpty(gmuUrl))
		{
			gmuUrl = gmuUrl.trim();
		}
		URI uri = URI.create(gmuUrl);
		if (uri == null)
		{
			return "";
		}
		return uri.getAuthority();
	}

	/**
	 * gmu链接转换为基本属性json
	 *
	 * @param gmuUrl
	 * @return
	 */
	public JSONObject parseGmuUrl(String gmuUrl)
	{
		if (!TextUtils.isEmpty(gmuUrl))
		{
			gmuUrl = gmuUrl.trim();
		}
		URI uri = URI.create(gmuUrl);
		if (uri == null)
		{
			return null;
		}

		JSONObject result = new JSONObject();
		try
		{
			/**
			 * 1. 如果是http协议则直接转为web
			 */
			if (gmuUrl != null && gmuUrl.startsWith("http"))
			{
				// An http or https URL skips query parsing entirely: the whole URL becomes
				// args.startPage of the "web" template.
				result.put("template", "web");
				result.put("pageid", "web");
				JSONObject args = new JSONObject();
				args.put("startPage", gmuUrl);
				result.put("args", args);
			}
			else
			{
				// gmu://template#pageId?(startPage=pages/matchHomepage&id=xxx)
				String template = uri.getAuthority();                    // template
				String pageId = uri.getFragment();                // pageId
				if (pageId == null || TextUtils.isEmpty(pageId))
				{
					pageId = template;
				}


				result.put("template", template);
				result.put("pageid", pageId);

				String queryString = uri.getRawQuery();
				if (!TextUtils.isEmpty(queryString))
				{
					String[] array = queryString.split("&");

					JSONObject args = new JSONObject();
					for (String item : array)
					{
						// Splitting on every "=" keeps only the text between the first and second
						// one, so "k=a=b" stores "a"; an item with no "=" stores "". Values are
						// decoded with the platform default charset ("+" becomes a space), keys
						// are not decoded, and a repeated key keeps its last value.
						String[] subitem = item.split("=");
						if (subitem.length > 1)
						{
							args.put(subitem[0], URLDecoder.decode(subitem[1]));
						}
						else
						{
							args.put(subitem[0], "");
						}
					}

					result.put("args", args);
				}
			}
		}
		catch (Exception e)
		{
			// A JSONException part-way through returns the partly filled result, not null.
			e.printStackTrace();
		}
		return result;
	}

	public String replaceParamsForString(String url) {
		/**
		 * 替换命令(#xxx)
		 * 1. 如果当前页面的outParams包含了此变量，则使用
		 * 2. 如果MemoryConfig包含了此变量，则使用
		 * 3. 如果Config包含了此变量，则使用
		 */
		String regex = "\\(#[\\w.]*\\)";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(url);
		while (m.find()) {
			String src = m.group();
			// Cuts off the leading "(#" and the trailing ")" to leave the bare key.
			String key = src.substring(2, src.length() - 1);
			String value = null;
			Object object = HybridCore.getInstance().getPageManager().getCurrentPage();
			if (object != null && (object instanceof IHybridPage)) {
				IHybridPage hybridPage = (IHybridPage)object;
				Map<String, String> outParams = hybridPage.outputParams();
				if (outParams != null && outParams.containsKey(key)) {
					value = outParams.get(key);
				}
			}

			//读取内存变量
			if (value == null) {
				value = HybridCore.getInstance().readMemoryConfig(key);
			}
			//读取文件变量
			if(value == null){
				value = HybridCore.getInstance().readConfig(key);
			}
			if (value != null) {
				try {
					value = URLEncoder.encode(value, "utf-8");
				} catch (UnsupportedEncodingException ignore) {
					ignore.printStackTrace();
				}
			}
			if (value == null) {
				value = "";
			}
			url = url.replace(src, value);
		}
		return url;
	}

	/**
	 * 打开GMU页面
	 * 1. url支持http协议 相对路径等，http协议不需要做GMU url处理，直接打开web页面
	 *
	 * @param context
	 * @param gmuUrl
	 * @return 0表示成功，-2表示模板不存在，-1表示模板打开失败
	 */
	public int openGmu(Context context, String gmuUrl, JSONObject extraParams, Bundle gmuExtra) {
		/**
		 * 解析gmu的url，调用打开gmu接口
		 */
		JSONObject obj = parseGmuUrl(replaceParamsForString(gmuUrl));
		// -10 is returned when the URL could not be parsed; -9 when merging the URL arguments
		// fails.
		if (obj == null)
		{
			return -10;
		}

		// The caller's extraParams object is changed in place: URL arguments are merged into it
		// and overwrite keys with the same name.
		JSONObject inputParams = extraParams;
		if (inputParams == null)
		{
			inputParams = new JSONObject();
		}

		Bundle bundle = gmuExtra;
		if (bundle == null)
		{
			bundle = new Bundle();
		}
		
		//将通过URL解析出来的inputParams追加到传入的inputParams上
		try {
			CopyProperties(obj.optJSONObject("args") , inputParams);
		} catch (JSONException e) {
			e.printStackTrace();
			return -9;
		}

		String mainGmuName = obj.optString("template");
		// Opening "main" in assets mode finishes the current activity when it is a hybrid page.
		// The context is cast to Activity first, so any other context type throws
		// ClassCastException here.
		if ("main".equals(mainGmuName) && null == mGmuFilePath) {
			Activity activity = (Activity)context;
			if (activity instanceof IHybridPage) {
				activity.finish();
			}
		}


		// Stores the URL as the caller passed it, before placeholder substitution.
		if (!TextUtils.isEmpty(gmuUrl)) {
			bundle.putString("bundle_key_origin_gmu_url", gmuUrl);
		}

		// First source of the cache and history flags, the startPage's own query. history is
		// inverted: history=false sets pop_history to true. Boolean.valueOf treats anything but
		// "true" (ignoring case) as false. Failures here are only printed.
		String startPage = inputParams.optString("startPage");
		try {
			URI uri = URI.create(startPage);
			String queryString = uri.getRawQuery();
			if (!TextUtils.isEmpty(queryString)) {
				String[] array = queryString.split("&");

				for (String item : array) {
					String[] subitem = item.split("=");
					if (subitem.length > 1) {
						if ("cache".equals(subitem[0])) {
							bundle.putBoolean("bundle_key_need_cache", Boolean.valueOf(subitem[1]));
						} else if ("history".equals(subitem[0])) {
							bundle.putBoolean("bundle_key_pop_history", !Boolean.valueOf(subitem[1]));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// URL arguments are read after the startPage query, so they win; the inputParams check in
		// the five-argument openGmu then overrides both.
		if (obj.has("args")) {
			JSONObject args = obj.optJSONObject("args");
			if (args != null && args.has("cache")) {
				String value = args.optString("cache");
				if (!TextUtils.isEmpty(value)) {
					bundle.putBoolean("bundle_key_need_cache", Boolean.parseBoolean(value));
				}
			}

			if (args != null && args.has("history")) {
				String value = args.optString("history");
				if (!TextUtils.isEmpty(value)) {
					bundle.putBoolean("bundle_key_pop_history", !Boolean.parseBoolean(value));
				}
			}
		}

		String templateName = obj.optString("template");
		String pageId = obj.optString("pageid");
		return openGmu(context, templateName, pageId, inputParams, bundle);
	}

	/**
	 * 打开GMU页面
	 *
	 * @param context
	 * @return 0表示成功，-2表示模板不存在，-1表示模板打开失败
	 */
	public int openGmu(Context context, String gmuUrl) {
		// Same as the four-argument overload with no extra parameters and no extras bundle.
		return this.openGmu(context, gmuUrl, null, null);
	}

	/**
	 * 将标准GMU样式应用到其他的GMU上
	 * @param standardGmuConfig
	 * @param otherGmuConfig
	 */
	public void applyStyle(GmuConfig standardGmuConfig, GmuConfig otherGmuConfig) {
		// Builds a fresh style with the standard config's style underneath and the other config's
		// style on top, so the other config wins on conflicts and the standard config is not
		// modified. A null style on either side just contributes nothing.
		if (standardGmuConfig == null || otherGmuConfig == null) {
			return;
		}

		try {
			JSONObject styleObj = new JSONObject();

			JSONObject standardObj = standardGmuConfig.getStyle();
			CopyProperties(standardObj, styleObj);

			JSONObject otherObj = otherGmuConfig.getStyle();
			CopyProperties(otherObj, styleObj);

			otherGmuConfig.setValue("style", styleObj);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将main.gmu中的样式应用到非顶层容器(main.gmu)上
	 * 优先级合并:
	 * main.gmu --> targetGmu
	 *
	 * @param gmuConfig
	 */
	public void applyMainStyle(GmuConfig gmuConfig) {
		// Precedence from lowest to highest: main's style.menu, style.standard and
		// style.navigationbar (kept under those same keys), then main's style.content spread at
		// the top level, then the target's own style. Example: main content {"bgColor":"#fff"} and
		// target {"bgColor":"#000"} give "#000". If main.gmu could not be loaded, the exception is
		// printed and the target's style stays as it was.
		if (gmuConfig == null) {
			return;
		}

		try {
			GmuConfig mainConfig = getMainGmuConfig();

			JSONObject styleObj = new JSONObject();

			JSONObject menuObj = new JSONObject();
			JSONObject standardObj = new JSONObject();
			JSONObject navigationbarObj = new JSONObject();
			CopyProperties(mainConfig.getJsonValue("style", "menu"), menuObj);
			CopyProperties(mainConfig.getJsonValue("style", "standard"), standardObj);
			CopyProperties(mainConfig.getJsonValue("style", "navigationbar"), navigationbarObj);

			styleObj.put("menu", menuObj);
			styleObj.put("standard", standardObj);
			styleObj.put("navigationbar", navigationbarObj);

			JSONObject contentObj = mainConfig.getJsonValue("style", "content");
			if (contentObj != null) {
				CopyProperties(contentObj, styleObj);
			}

			JSONObject otherObj = gmuConfig.getStyle();
			CopyProperties(otherObj, styleObj);

			gmuConfig.setValue("style", styleObj);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when main's style.standard or the key is missing, or when anything throws along
	 * the way (for example a null main config).
	 */
	private String getMainStandardStyle(String key) {
		GmuConfig gmuConfig = getMainGmuConfig();
		try {
			JSONObject style = gmuConfig.getStyle();
			JSONObject standardStyle = style.optJSONObject("standard");
			if (standardStyle != null) {
				return standardStyle.optString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private void processStyleReference(JSONObject json) {
		if (json == null) {
			return;
		}

		Iterator<?> it = json.keys();
		while (it.hasNext()) {
			String key = (String)it.next();
			Object value = json.opt(key);
			if(value == null){
				continue;
			}
			else if (value instanceof JSONObject) {
				processStyleReference((JSONObject)value);
			} else if (value instanceof String) {
				try {
					String strValue = (String)value;
					if (strValue.startsWith("@")) {
						json.put(key,
								getMainStandardStyle(strValue.replace("@", "")));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 跳转到指定模板
	 *
	 * @param extraParams 页面绑定的参数
	 * @param gmuExtra    其他附加参数，目前支持request_result_code (表示activity跳转时，需要返回值)
	 * @return 0表示成功，-2表示模板不存在，-1表示模板打开失败，-12表示需要先登录
	 */
	public int openGmu(Context context, String template, String pageId, JSONObject extraParams, Bundle gmuExtra) {

		//模板项，找到模板项之后才能继续其他动作
		TemplateItem item = HybridCore.getInstance().getTemplateParser().getTemplate(template);
		// The template must be registered with TemplateParser; an unknown template returns -2
		// before any file is read.
		if (item == null) {
			return -2;
		}

		//读取GmuConfig，如果提前已经设置了GmuConfig，则优先使用设置的GmuConfig
		GmuConfig gmuConfig = null;
		// Parsed before the target class is known, and may be null when there is no
		// <template>.gmu. In that case a supplied config, getGMUName or the fallback below fills
		// the gap.
		gmuConfig = parseGmuConfig(template, pageId, extraParams);
		//对小程序做单独适配
		if ("miniapp".equals(template) && null != gmuConfig) {
			// For mini apps, the MD5 of startPage becomes the key: it is put into gmuExtra and
			// into extraParams.pageid, and XUI mode is entered. If either argument is null, the
			// exception is printed and this step is skipped, which also leaves out the splash
			// redirect below.
			try {
				String startPage = gmuConfig.getInputParams().optString("startPage");
				String lma_key = H5ResourceMD5Utils.getInstance().getStringMD5(startPage);
				gmuExtra.putString("lma_key", lma_key);
				extraParams.put("pageid", lma_key);
				HybridCore.getInstance().enterXUIMode(lma_key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The "web" template honours mWebGmuActivityClass only when there is no containerId; every
		// other template uses its registered class name.
		String modeName = template;
        if ("web".equals(modeName) && !TextUtils.isEmpty(mWebGmuActivityClass)
								&& (extraParams == null || !extraParams.has("containerId"))) {
            modeName = mWebGmuActivityClass;
        } else {
            modeName = item.getClassname();
        }

		// A mini app whose key has no page manager yet is routed to its own splash activity from
		// the mini-app list.
		if ("miniapp".equals(template) && HybridCore.getInstance().getMiniAppPageManagers() != null && HybridCore.getInstance().getMiniAppList() != null
		&& gmuExtra != null && gmuExtra.containsKey("lma_key") && !HybridCore.getInstance().getMiniAppPageManagers().containsKey((gmuExtra.getString("lma_key")))) {
			modeName = (HybridCore.getInstance().getMiniAppList()).get(gmuExtra.getString("lma_key")).splashActivity;
		}

		Class<?> modeCls = null;
		try {
			// A class that cannot be loaded gives -2, the same code as an unregistered template.
			modeCls = Class.forName(modeName);
		} catch (ClassNotFoundException ex) {

			return -2;
		}

		//如果是Activity Fragment 则查找该GMU名称对应的GMU内容
		if (gmuConfig == null || (gmuExtra != null && gmuExtra.containsKey("bundle_key_gmu_config"))) {
			if (gmuExtra != null && gmuExtra.containsKey("bundle_key_gmu_config")) {
				GmuConfig config = gmuExtra.getParcelable("bundle_key_gmu_config");
				JSONObject json = config.getRawValue();
				try{
					if(json.has("inputParams")){
						CopyProperties(extraParams,json.getJSONObject("inputParams"));
						json.getJSONObject("inputParams");
					}else {
						json.put("inputParams",extraParams);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
				gmuConfig = new GmuConfig(json);
				gmuExtra.putParcelable("bundle_key_gmu_config", gmuConfig);


			} else if (gmuConfig == null && (IHybridPage.class.isAssignableFrom(modeCls) || IGMUAction.class.isAssignableFrom(modeCls))) {
				try {
					Method method = modeCls.getMethod("getGMUName");
					Object object = method.invoke(null);
					if (object != null && object instanceof String) {
						String gmuName = (String)object;
						gmuConfig = parseGmuConfig(gmuName, pageId, extraParams);
					}
				} catch (NoSuchMethodException e1) {
				} catch (InvocationTargetException e1) {
					Throwable target = e1.getTargetException();
					target.printStackTrace();
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				}
			}
		}

		// Last fallback: a config made only of the call's inputParams plus main's style.content,
		// so every opened page has some config.
		if(gmuConfig == null){
			JSONObject json = new JSONObject();
			try {
				json.put("inputParams",extraParams);
				if (mMainGmuConfig != null) {
					json.put("style",mMainGmuConfig.getJsonValue("style", "content"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			gmuConfig = new GmuConfig(json);
		}

		/**
		 * 应用颜色值的类型
		 * 1. value的值为一个整数，则使用原值
		 * 2. value的值为一个@开头的字符串则使用main中定义的值
		 */
		processStyleReference(gmuConfig.getStyle());

		//后面流程都需要extra
		Bundle bundle = gmuExtra;
		if (bundle == null) {
			bundle = new Bundle();
		}

		// The empty object is replaced by the config's inputParams just below; if the config has
		// none, the result is null and openFragmentPage returns false.
		JSONObject inputParams = new JSONObject();

		if (gmuConfig != null)
		{
			//判断模版跳转地址时候需要登录,如果是则进行登录操作
			try {
				// The login gate applies only when main has a config section and the scanned file
				// list holds a login.gmu under one of the two paths. In assets mode the list is
				// null, so the gate is skipped.
				if (GmuManager.getInstance().getMainGmuConfig() != null && GmuManager.getInstance().getMainGmuConfig().getConfig() != null && GmuUtils.getGmuFileNamesList() != null && GmuUtils.getGmuFileNamesList().size() > 0 && (GmuUtils.getGmuFileNamesList().contains("gmu/login.gmu") || GmuUtils.getGmuFileNamesList().contains("lightIn/App/Resource/gmu/login.gmu"))) {

					// Rule one: the target declares requireLogin:true and no user is logged in.
					// The login GMU opens with the target's name, page id, parameters (as a
					// string) and original bundle, so it can carry on afterwards, and -12 is
					// returned.
					if (gmuConfig.getConfig() != null && gmuConfig.getConfig().has("requireLogin") && gmuConfig.getConfig().getBoolean("requireLogin") && (!UserManager.userHasLogin())) {
						Bundle tempBundle = new Bundle();
						if(extraParams != null)
							tempBundle.putString("targetExtraParams", extraParams.toString());
						if(template != null)
							tempBundle.putString("targetGmuName", template);
						if(pageId != null)
							tempBundle.putString("targetPageId", pageId);
						if(bundle != null)
							tempBundle.putBundle("targetArguments", bundle);
						openGmu(context, "login", null, new JSONObject(), tempBundle);
						return -12;
					} else if (GmuManager.getInstance().getMainGmuConfig().getConfig().has("requireLoginGmuArray") && GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray") != null && GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").length() > 0) {
						for (int i = 0; i < GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").length(); i++) {
							if (GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains(template) && (!UserManager.userHasLogin())) {
									if((GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().equals(template) || GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains(template+"#"+pageId))) {//先跳转登录界面，并保存原跳转参数
										Bundle tempBundle = new Bundle();
										if(extraParams != null)
											tempBundle.putString("targetExtraParams", extraParams.toString());
										if(template != null)
											tempBundle.putString("targetGmuName", template);
										if(pageId != null)
											tempBundle.putString("targetPageId", pageId);
										if(bundle != null)
											tempBundle.putBundle("targetArguments", bundle);
										openGmu(context, "login", null, new JSONObject(), tempBundle);//跳转登录
										return -12;
									}
								} else if (GmuManager.getInstance().getMainGmuConfig().getMainMenus() != null && ( GmuManager.getInstance().getMainGmuConfig().getMainMenus().getJSONObject(0).getString("action").contains(GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString()))
										&& gmuConfig.getConfig() != null && gmuConfig.getConfig().has("requireLoginGmuArray")
										&& (!UserManager.userHasLogin())) {
										// Reached for an entry that does not contain the template:
										// redirect when main's first menu action contains the
										// entry and the target itself declares
										// requireLoginGmuArray. An empty menu array throws
										// JSONException, which ends the whole gate and lets the
										// page open.
										Bundle tempBundle = new Bundle();
										if(extraParams != null)
											tempBundle.putString("targetExtraParams", extraParams.toString());
										if(template != null)
											tempBundle.putString("targetGmuName", template);
										if(pageId != null)
											tempBundle.putString("targetPageId", pageId);
										if(bundle != null)
											tempBundle.putBundle("targetArguments", bundle);
										openGmu(context, "login", null, new JSONObject(), tempBundle);//跳转登录
										return -12;
									} else if (GmuManager.getInstance().getMainGmuConfig().getConfig().getJSONArray("requireLoginGmuArray").get(i).toString().contains("homepage")
										&& gmuConfig.getMainHomepage() != null && gmuConfig.getMainHomepage().has("action") && (!UserManager.userHasLogin())) {
										// Third branch: an entry mentioning "homepage" redirects
										// when the target config has a main homepage with an
										// action.
										Bundle tempBundle = new Bundle();
										if(extraParams != null)
											tempBundle.putString("targetExtraParams", extraParams.toString());
										if(template != null)
											tempBundle.putString("targetGmuName", template);
										if(pageId != null)
											tempBundle.putString("targetPageId", pageId);
										if(bundle != null)
											tempBundle.putBundle("targetArguments", bundle);
										openGmu(context, "login", null, new JSONObject(), tempBundle);//跳转登录
										return -12;
								}
							}
						}
					}
			}catch (JSONException e){
				e.printStackTrace();
			}

			//未设置GMU配置时使用此次解析的配置
			if (!bundle.containsKey("bundle_key_gmu_config"))
			{
				bundle.putParcelable("bundle_key_gmu_config", gmuConfig);
			}

			// The config's inputParams get the final word on the cache and history flags;
			// optBoolean also accepts "true" and "false" strings. Example: {"history":false} sets
			// pop_history to true, which later finishes and pops the current page on the
			// wrapper-activity path.
			inputParams = gmuConfig.getInputParams();
			if (inputParams != null && inputParams.has("cache")) {
				if (!inputParams.optBoolean("cache")) {
					bundle.putBoolean("bundle_key_need_cache", false);
				} else {
					bundle.putBoolean("bundle_key_need_cache", true);
				}
			}

			if (inputParams != null && inputParams.has("history")) {
				if (inputParams.optBoolean("history")) {
					bundle.putBoolean("bundle_key_pop_history", false);
				} else {
					bundle.putBoolean("bundle_key_pop_history", true);
				}
			}
		}


		//Fragment/Activity传入IHybridPage 与 API
		if (IHybridPage.class.isAssignableFrom(modeCls)) {
			openCommonPage(modeCls, context, inputParams, bundle);
			return 0;
		} else if (IGMUAction.class.isAssignableFrom(modeCls)) {
			try {
				// newInstance needs an accessible no-argument constructor; otherwise -1 is
				// returned.
				IGMUAction action = (IGMUAction)modeCls.newInstance();
				action.execute(context, inputParams, bundle);
				return 0;
			} catch (InstantiationException e) {
				e.printStackTrace();
				return -1;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return -1;
			}
		}
		return -1;
	}

	/**
	 * 公共的跳转接口
	 *
	 * @param modeCls
	 * @param context
	 * @param inputParams
	 * @param bundle
	 * @return
	 */
	protected int openCommonPage(Class<?> modeCls, Context context, JSONObject inputParams, Bundle bundle)
	{
		// Fragment subclasses take the fragment path and Activity subclasses the activity path;
		// any other hybrid page class leaves result false, giving -11.
		boolean result = false;
		if (Fragment.class.isAssignableFrom(modeCls))
		{
			result = this.openFragmentPage((Class<Fragment>) modeCls, context, inputParams, bundle);
		} else if (Activity.class.isAssignableFrom(modeCls))
		{
			result = this.openActivityPage((Class<Activity>) modeCls, context, inputParams, bundle);
		}
		return (result ? 0 : -11);
	}

	/**
	 * 打开fragment界面
	 *
	 * @param modeCls
	 * @param context
	 * @param inputParams
	 * @param bundle
	 * @return
	 */
	protected boolean openFragmentPage(Class<Fragment> modeCls, Context context, JSONObject inputParams, Bundle bundle)
	{
		// The context must be a FragmentActivity (it is cast). The bundle flags default to no
		// caching, a real page and no preloading. There are three outcomes: preload without
		// showing, show inside a container view, or host the fragment in a wrapper activity.
		boolean result = false;
		if (inputParams == null)
		{
			return result;
		}
		PageManager pageManager = HybridCore.getInstance().getPageManager();
		FragmentActivity fragmentContext = ((FragmentActivity) context);
		FragmentManager fragmentManager = fragmentContext.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// A missing containerId reads as 0, which sends the page to a wrapper activity.
		// preLoadGmuPage supplies 1 by default, which createFragmentGMUPage accepts as non-zero.
		int containerId = inputParams.optInt("containerId");
		String pageId = inputParams.optString("pageid");
		boolean needCache = false;
		boolean isPage = true;
		boolean isPreLoad = false;
		if (bundle.containsKey("bundle_key_need_cache")) {
			needCache = bundle.getBoolean("bundle_key_need_cache");
		}
		if (bundle.containsKey("bundle_key_is_page")) {
			isPage = bundle.getBoolean("bundle_key_is_page");
		}
		if (bundle.containsKey("bundle_key_preload")) {
			isPreLoad =  bundle.getBoolean("bundle_key_preload");
		}
		if (isPreLoad){
			// A preload builds and stores the fragment and, when it is a page, adds it. Ids 0 and
			// 1 add it by tag without a container view; any other id adds it into that view.
			Fragment fragmentGMUPage = createFragmentGMUPage(modeCls, context, inputParams, bundle);
			if (null != fragmentGMUPage && fragmentGMUPage instanceof IHybridPage){
				((IHybridPage) fragmentGMUPage).setCached(needCache);
			}
			HybridCore.getInstance().getPageManager().storePage(fragmentGMUPage, pageId, needCache);
			if (!fragmentGMUPage.isAdded()) {
				if (isPage) {
					if (containerId == 1 || containerId == 0 ) {
						fragmentTransaction.add(fragmentGMUPage,pageId);
					} else {
						fragmentTransaction.add(containerId, fragmentGMUPage, pageId);
					}
					// commitAllowingStateLoss lets the commit go through after the activity has
					// saved its state, at the cost of that change possibly being lost if the state
					// is restored.
					fragmentTransaction.commitAllowingStateLoss();
				}
			}
			result = true;
		}else {
			// Before showing a new page, the current fragment page is handed to
			// PageManager.hidePage when caching is requested. If the new fragment is a page, the
			// current one is hidden when cached (virtual) and detached otherwise.
			Object page = pageManager.getCurrentPage();
			boolean isVirtual = false;
			if (page != null && page instanceof Fragment) {
				isVirtual = pageManager.isCachedPage(page);
				Fragment currentFragment = (Fragment) page;
				// Assumes any fragment held as the current page implements IHybridPage.
				if (((IHybridPage) currentFragment).isPage()) {
					if (needCache) {
						HybridCore.getInstance().getPageManager().hidePage(page);
					}
					if (isPage) {
						if (isVirtual) {
							fragmentTransaction.hide(currentFragment);
						} else {
							fragmentTransaction.detach(currentFragment);
						}
					}
				}
			}
			// A cached current page leads to add (if needed) and show, keeping other fragments in
			// the container. Otherwise the container is replaced, and attach undoes an earlier
			// detach when a reused fragment comes back.
			if (containerId != 0) {
				Fragment fragmentGMUPage = createFragmentGMUPage(modeCls, context, inputParams, bundle);
				if (null != fragmentGMUPage && fragmentGMUPage instanceof IHybridPage){
					((IHybridPage) fragmentGMUPage).setCached(needCache);
					((IHybridPage) fragmentGMUPage).setPreLoad(false);
				}
				if (isVirtual) {
					if (!fragmentGMUPage.isAdded()) {
						fragmentTransaction.add(containerId, fragmentGMUPage, pageId);
					}
					fragmentTransaction.show(fragmentGMUPage);
				} else {
					fragmentTransaction.replace(containerId, fragmentGMUPage, pageId);
					fragmentTransaction.show(fragmentGMUPage);
					fragmentTransaction.attach(fragmentGMUPage);
				}
				fragmentTransaction.commitAllowingStateLoss();
				result = true;
			} else {
				// With no container, the fragment class name goes into the bundle for the wrapper:
				// the ad fragment gets the full-screen wrapper, and every other class gets
				// FragmentWrapperActivity because no component has been set yet.
				Activity currentActivity = (Activity) context;
				Intent intent = new Intent();
				if (modeCls!= null && modeCls.getName().equalsIgnoreCase("com.wellebex.ad.fragment.AdWebGmuFragment")){
					intent.setClass(currentActivity,FullScreenFragmentWrapperActivity.class);
				}
				bundle.putString("bundle_key_fragment_class", modeCls.getName());
				intent.putExtras(bundle);
				if (intent.getComponent() == null) {
					intent.setClass(currentActivity,FragmentWrapperActivity.class);
				}
				// Any value under the request-result key starts the wrapper for a result, with
				// request code 0.
				if (bundle.get("bundle_key_request_result_code") != null){
					currentActivity.startActivityForResult(intent,0);
				}else {
					currentActivity.startActivity(intent);
				}
				// An explicit pop_history=true finishes the current activity and pops the page;
				// pop_history=false keeps it. With no flag, it is finished unless it is cached.
				if (currentActivity instanceof IHybridPage) {
					if(bundle.containsKey("bundle_key_pop_history")){
						if(bundle.getBoolean("bundle_key_pop_history")) {
							currentActivity.finish();
							HybridCore.getInstance().getPageManager().popPage(page);
						}
					} else if (!((IHybridPage) currentActivity).isCached()) {
						currentActivity.finish();
					}
				}
				result = true;
			}
		}
		return result;
	}

	/**
	 * 打开Activity界面
	 *
	 * @param modeCls
	 * @param context
	 * @param inputParams
	 * @param bundle
	 * @return
	 */
	protected boolean openActivityPage(Class<Activity> modeCls, Context context, JSONObject inputParams, Bundle bundle) {

		// A finishing activity cannot start another, so true is returned without launching
		// anything. The input parameters travel as a JSON string under GMU_JSON_OBJECT_PARAM.
		Activity currentActivity = (Activity) context;
		if (currentActivity.isFinishing()){
			return true;
		}
		Intent intent = new Intent();
		intent.setClass(currentActivity, modeCls);
		if(inputParams != null)
			bundle.putSerializable("GMU_JSON_OBJECT_PARAM", inputParams.toString());
		intent.putExtras(bundle);


		// Mini-app splash screens: with no open pages, more than five known mini apps trigger
		// eviction of the one with the smallest createTime (with 6 apps created at 100 to 600, the
		// one at 100 goes). Its pages are cleared, XUI mode is entered again for the key being
		// opened, and the splash starts in a new task.
		if (modeCls.getSimpleName().contains("LMASplashActivity"))
		{//小程序启动页
			int pageNumber = HybridCore.getInstance().getPageManager().getPageCount();
			if (pageNumber < 1)
			{
				if (HybridCore.getInstance().getMiniAppList().size() > 5)
				{//超过5个小程序时移除最早创建的
					long minTime = System.currentTimeMillis();
					String lma_key = "";
					Iterator iter = HybridCore.getInstance().getMiniAppList().entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry entry = (Map.Entry) iter.next();
						HybridCore.MiniAppInfo info = (HybridCore.MiniAppInfo) entry.getValue();
						if (info.createTime < minTime)
						{
							minTime = info.createTime;
							lma_key = info.id;
						}
					}
					((XUIPageManager) HybridCore.getInstance().getMiniAppPageManagers().remove(lma_key)).clearAllPages();
					HybridCore.getInstance().enterXUIMode(bundle.getString("lma_key"));
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				currentActivity.startActivity(intent);
				currentActivity.overridePendingTransition(R.anim.hlgb_miniapp_enter,R.anim.hlgb_miniapp_hold);
				return true;
			} else {
				// With pages open, up to 30 running tasks are scanned. If a task of this package
				// has the current activity on top, it is moved to the front and no new activity
				// starts; otherwise the normal start below runs.
				ActivityManager manager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
				List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(30);
				String packageName = context.getPackageName();
				for (int i = 0; i < tasks.size(); i++)
				{
					if (packageName.equals(tasks.get(i).topActivity.getPackageName())) //任务栈顶为本app
					{
						if (tasks.get(i).topActivity.equals(HybridCore.getInstance().getPageManager().getCurrentActivity().getComponentName()))//栈顶为当前Activity
						{
							manager.moveTaskToFront(tasks.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
							currentActivity.overridePendingTransition(R.anim.hlgb_miniapp_enter,R.anim.hlgb_miniapp_hold);
							return true;
						}
					}
				}
			}
		}
		// Same start-for-result rule as the wrapper path; a caller that is a hybrid page is then
		// finished unless it is cached.
		if (bundle.get("bundle_key_request_result_code") != null){
			currentActivity.startActivityForResult(intent, 0);
		}else{
			currentActivity.startActivity(intent);
		}
		if (currentActivity instanceof IHybridPage) {
			if (!((IHybridPage) currentActivity).isCached()) {
				currentActivity.finish();
			}
		}
		return true;
	}

	/**
	 * Returns null when containerId is 0. Reuse order: PageManager's instance for this page id and
	 * class, if its view is not sitting in another container; then a fragment with this tag in the
	 * FragmentManager, which is removed if it sits in another container; then a new instance. When
	 * the reused PageManager instance is accepted, the method returns right after registering it,
	 * skipping the preload check.
	 */
	public Fragment createFragmentGMUPage(Class<Fragment> modeCls, Context context, JSONObject inputParams, Bundle bundle){

		PageManager pageManager = HybridCore.getInstance().getPageManager();
		FragmentActivity fragmentContext = ((FragmentActivity) context);
		FragmentManager fragmentManager = fragmentContext.getSupportFragmentManager();

		int containerId = inputParams.optInt("containerId");
		String pageId = inputParams.optString("pageid");
		boolean needCache = false;
		if(bundle != null) {
			if (bundle.containsKey("bundle_key_need_cache")) {
				needCache = bundle.getBoolean("bundle_key_need_cache");
			}
		}
		if (containerId == 0){
			return null;
		}
		Object virtualFragment = pageManager.pageIsCreated(pageId, modeCls);
		Fragment fragmentGMUPage;
		if (null != virtualFragment) {
			fragmentGMUPage = (Fragment) virtualFragment;
			if (((checkFragment(fragmentContext,containerId,fragmentGMUPage)))) {
				if (bundle.containsKey("bundle_key_is_page")) {
					if (bundle.getBoolean("bundle_key_is_page")) {
						pageManager.pushPage(fragmentGMUPage, pageId, needCache);
					} else {
						mOnlyCreatePage = fragmentGMUPage;
					}
				} else {
					pageManager.pushPage(fragmentGMUPage, pageId, needCache);
				}
				return fragmentGMUPage;
			}
		}
		fragmentGMUPage = fragmentManager.findFragmentByTag(pageId);
		if(fragmentGMUPage != null){
			if(!checkFragment(fragmentContext,containerId,fragmentGMUPage)){
				HybridCore.getInstance().getPageManager().removePage(fragmentGMUPage);
				FragmentTransaction ft = fragmentManager.beginTransaction();
				if (fragmentGMUPage.isAdded()) {
					ft.remove(fragmentGMUPage);
					ft.detach(fragmentGMUPage);
					ft.commitAllowingStateLoss();
				}
				fragmentGMUPage = null;
			}
		}
		if (fragmentGMUPage == null) {
			try {
				fragmentGMUPage = modeCls.newInstance();
				if (fragmentGMUPage == null) {
					return null;
				}
				// The same bundle object becomes the fragment's arguments, so the cache, preload
				// and page flags are visible to the fragment, and the input parameters are added
				// as a JSON string.
				bundle.putSerializable("bundle_key_gmu_input_params",inputParams.toString());
				((Fragment) fragmentGMUPage).setArguments(bundle);
				if (((Fragment) fragmentGMUPage) instanceof IHybridPage) {
					((IHybridPage) fragmentGMUPage).setPageId(pageId);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return null;
			} catch (InstantiationException e) {
				e.printStackTrace();
				return null;
			}
		}
		// A preloaded fragment is only remembered in mOnlyCreatePage; it is not pushed onto the
		// page stack.
		if (bundle.containsKey("bundle_key_preload")){
			if (bundle.getBoolean("bundle_key_preload")){
				mOnlyCreatePage = fragmentGMUPage;
				return fragmentGMUPage;
			}
		}
		// Only an explicit is_page=false keeps a fragment off the stack; otherwise it is pushed
		// and mOnlyCreatePage is cleared.
		if (bundle.containsKey("bundle_key_is_page")) {
				if (bundle.getBoolean("bundle_key_is_page")) {
					mOnlyCreatePage = null;
					pageManager.pushPage(fragmentGMUPage, pageId, needCache);
				} else {
					mOnlyCreatePage = fragmentGMUPage;
				}
		} else {
			mOnlyCreatePage = null;
			pageManager.pushPage(fragmentGMUPage, pageId, needCache);
		}
		return fragmentGMUPage;
	}

	//Fragment的视图已挂在其他容器上时返回false
	private boolean checkFragment(FragmentActivity fragmentActivity,int containerId,Fragment fragment){
		// True when the fragment has no view, the view has no parent, or the parent's id equals
		// containerId. Example: a view inside container 7, checked against container 9, gives
		// false.
		fragmentActivity.getSupportFragmentManager();
		if (fragment != null && fragment.getView() != null && fragment.getView().getParent() != null && ((ViewGroup) fragment.getView().getParent()).getId() != containerId){
			return false;
		}else {
			return true;
		}
	}

	/**
	 * The last fragment created without being pushed as a page (preloaded or is_page=false); a
	 * newly created page that is pushed sets it back to null.
	 */
	private Fragment mOnlyCreatePage;

	public Fragment getOnlyCreatePage(){
		return mOnlyCreatePage;
	}

	/**
	 * Builds the bundle from the URL, its template and, when the template is registered, the
	 * template's class. The URL is parsed a second time inside parseGmuConfig, and the config is
	 * added only when one was found.
	 */
	public Bundle getGmuBundle(String url){
		Bundle bundle = new Bundle();
		bundle.putString("bundle_key_gmu_url", url);
		JSONObject obj = parseGmuUrl(url);
		String templateName = obj.optString("template");
		String pageId = obj.optString("pageid");

		TemplateItem item = HybridCore.getInstance().getTemplateParser().getTemplate(templateName);

		if (item != null) {
			bundle.putString("bundle_key_gmu_class", item.getClassname());
		}
		bundle.putString("bundle_key_gmu_name", templateName);

		GmuConfig config = parseGmuConfig(url);
		if ( config != null ) {
			bundle.putParcelable("bundle_key_gmu_config", config);
		}
		return bundle;
	}

	/**
	 * get GMUEvent interface
	 * @param url
	 * @return  IGMUEvent
	 */
	public IGMUEvent getGMUEventInterface(String url)
	{
		// The argument is passed to TemplateParser as a template name. The result is the live
		// instance of that template's class held by PageManager, returned only when it implements
		// IGMUEvent; otherwise null.
		if (url == null || TextUtils.isEmpty(url)){
			return null;
		}
		PageManager pageManager = HybridCore.getInstance().getPageManager();

		TemplateItem item = HybridCore.getInstance().getTemplateParser().getTemplate(url);
		if (item == null){
			return null;
		}
		Class<?> modeCls = null;
		try {
			modeCls = Class.forName(item.getClassname());
		}catch (ClassNotFoundException ex){
			return null;
		}
		Object targetGmuUrl = pageManager.getPageInstance(modeCls);
		if (targetGmuUrl == null){
			return null;
		}
		if (targetGmuUrl instanceof IGMUEvent){
			return (IGMUEvent)targetGmuUrl;
		}
		return null;

	}

	/**
	 * 设置GMU回调，callback为null时移除
	 * @param key 回调标识
	 * @param callback 回调对象
	 */
	public void setGMUCallback(String key, Object callback)
	{
		// Backed by a Hashtable, which rejects null values, so a null callback removes the key
		// instead. Empty keys are ignored.
		if (key == null || TextUtils.isEmpty(key)){
			return;
		}
		if (callback == null){
			mGmuCallbackMap.remove(key);
		}else {
			mGmuCallbackMap.put(key, callback);
		}
	}

	/**
	 * 获取GMU回调
	 * @param key 回调标识
	 * @return 回调对象
	 */
	public Object getGMUCallback(String key)
	{
		if (key == null || TextUtils.isEmpty(key)){
			return null;
		}
		return mGmuCallbackMap.get(key);
	}

	/**
	 * 通过GMU URL获取GMU 配置信息
	 * @param gmuUrl gmu URL
	 * @return GmuConfig实例
	 */
	public GmuConfig parseGmuConfig(String gmuUrl)
	{
		// URL arguments become the inputParams of the resulting config.
		JSONObject obj = parseGmuUrl(gmuUrl);
		if (obj == null)
		{
			return null;
		}

		String template = obj.optString("template");
		String pageId = obj.optString("pageid");
		JSONObject inputParams = obj.optJSONObject("args");
		return parseGmuConfig(template, pageId, inputParams);
	}

	/**
	 * 根据模板ID以及pageID解析出GmuConfig
	 * 解析规则 : MainGmuConfig --> TemplateConfig --> PageConfig --> InputParams
	 *
	 * @return GmuConfig实例
	 */
	public GmuConfig parseGmuConfig(String template, String pageId, JSONObject inputParams)
	{

		//原始gmu容器标识
		boolean forceOriginalGmu = false;

		// A forceOriginalGmu value that is not a boolean counts as false, so the normal (possibly
		// downloaded) definition is read.
		if (inputParams != null && inputParams.has("forceOriginalGmu")) {
			try {
				forceOriginalGmu = inputParams.getBoolean("forceOriginalGmu");
			} catch (JSONException e) {
				forceOriginalGmu = false;
				e.printStackTrace();
			}
		}

		JSONObject templateObj = null;
		if (forceOriginalGmu) {
			/**
			 * 加载原始GMU定义
			 */
			templateObj = loadOriGmuConfig(template);

		} else {

			/**
			 * 加载模板容器
			 */
			templateObj = loadGmuConfig(template);
		}

		// No definition file means no config; openGmu then tries getGMUName or the fallback
		// config.
		if (templateObj == null)
		{
			return null;
		}

		try
		{
			// The top-level "pages" array is removed before merging. Every page whose pageid
			// matches is merged in array order, so later matches win. getString turns a numeric
			// pageid like 5 into "5" before comparing. A "pages" value that is not an array throws
			// JSONException, and the method returns null.
			JSONArray pagesArray = null;
			if (templateObj.has("pages"))
			{
				pagesArray = templateObj.getJSONArray("pages");
			}

			if (pagesArray != null)
			{
				templateObj.remove("pages");
			}

			/**
			 * 合并PageConfig
			 */
			if (TextUtils.isEmpty(pageId) != true && pagesArray != null)
			{

				int length = pagesArray.length();
				for (int i = 0; i < length; ++i)
				{
					JSONObject pageObj = pagesArray.optJSONObject(i);
					if (pageObj == null)
					{
						continue;
					}
					if (pageObj.opt("pageid") == null){
						continue;
					}
					if (pageId.equals(pageObj.getString("pageid")))
					{
						CopyProperties(pageObj, templateObj);
					}
				}
			}

			/**
			 * 合并InputParams
			 */
			if (inputParams != null)
			{
				// The caller's parameters overwrite those declared in the template; if the
				// template declares none, the caller's object is stored itself, so later changes
				// to it show up here. Example: template {"x":"1"} and caller {"x":"2","y":"3"}
				// give {"x":"2","y":"3"}.
				JSONObject oldObj = templateObj.optJSONObject("inputParams");
				if (oldObj == null)
				{
					templateObj.put("inputParams", inputParams);
				}
				else
				{
					CopyProperties(inputParams, oldObj);
				}
			}

			//构建GmuConfig
			GmuConfig config = new GmuConfig(templateObj);
			// main itself is styled in init(); every other template gets main's style merged in,
			// then "@" references resolved across the whole template object, not only its style.
			if (!"main".equals(template)) {
				applyMainStyle(config);
				processStyleReference(templateObj);
			}

			return config;

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	public String getGMUIconDirectory(String name) {
		if(null!=mGmuFilePath){

			// 先从预览的gmu文件目录下读取资源
			if( getInstance().getPreviewStatus()){
				if(new File(mGmuFilePath+ String.format("gmu/gmu_icon/%s@2x.png", name)).exists()){
					return  mGmuFilePath+ String.format("gmu/gmu_icon/%s@2x.png", name);
				}
				return mGmuFilePath+ String.format("gmu/gmu_icon/%s.png", name);
			}else {
				if(new File(AppConfig.QII_LOCAL_GMU_PATH).exists()){
					return mGmuFilePath+ String.format("gmu/gmu_icon/%s.png", name);
				}
				return String.format(mGmuAssetsPath+"/gmu_icon/%s.png", name);
			}
		}else{

			if( getInstance().getPreviewStatus()){
				return String.format(mGmuAssetsPath+"/gmu_icon/%s@2x.png", name);
			}else {
				return String.format(mGmuAssetsPath+"/gmu_icon/%s.png", name);
			}
		}
	}

	/**
	 * Drops the singleton and the main config; the file paths, mInit and initCallback are static
	 * and stay. The callback map becomes null, so this instance must not be used again; the next
	 * getInstance builds a new one, which runs init() again.
	 */
	public void destroyGmuManager()
	{
		mInstance = null;
		mMainGmuConfig = null;
		mGmuCallbackMap.clear();
		mGmuCallbackMap = null;
		System.gc();
	}

	/**
	 * 判断应用是否在前台
	 *
	 * @param activity 上下文
	 * @return 前台true  后台false
	 */
	public static boolean isAppForeground(Activity activity) {
		// True only when a process named exactly like the package has foreground importance;
		// processes with other names (such as ":remote" ones) are not counted.
		if (activity == null) {
			return false;
		}

		String packageName = activity.getPackageName();
		ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		if (runningProcesses.size() == 0) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
			if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				if (processInfo.processName.equals(packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取离线更新模块
	 * @return
	 */
	public IOfflineUpdateManager getOfflineUpdateManager() {

		// The module is found by reflection through a static getInstance, so it may be absent from
		// the build. Only a successful lookup is cached, under "offline"; a failure returns null
		// without caching, so the lookup is retried on every call.
		if(mInterfaces!=null&&mInterfaces.containsKey("offline")){
			return (IOfflineUpdateManager) mInterfaces.get("offline");
		}else {
			IOfflineUpdateManager mananger = null;
			try {
				Class<?> cls = Class.forName("com.wellebex.servicegmu.OfflineUpdateManager");
				if (cls == null) {
					return mananger;
				}

				Method method = cls.getMethod("getInstance");
				Object object = method.invoke(null);
				if (!(object instanceof IOfflineUpdateManager)) {
					return mananger;
				}

				mananger = (IOfflineUpdateManager) object;

			} catch (ClassNotFoundException e) {
				return mananger;
			} catch (NoSuchMethodException e) {
				return mananger;
			} catch (IllegalAccessException e) {
				return mananger;
			} catch (InvocationTargetException e) {
				return mananger;
			}
			mInterfaces.put("offline", mananger);
			return mananger;
		}
	}

	/**
	 * 在线更新功能
	 * @return
     */
	public ILiveUpdateManager getLiveUpdateManager() {
		// Same lookup-and-cache pattern as the offline module, cached under "liveup".
		if(mInterfaces!=null&&mInterfaces.containsKey("liveup")){
			return (ILiveUpdateManager) mInterfaces.get("liveup");
		}else {
			ILiveUpdateManager manager = null;
			try {
				Class<?> cls = Class.forName("com.wellebex.servicegmu.LiveUpdateManager");
				if (cls == null) {
					return manager;
				}

				Method method = cls.getMethod("getInstance");
				Object object = method.invoke(null);
				if (!(object instanceof ILiveUpdateManager)) {
					return manager;
				}

				manager = (ILiveUpdateManager) object;

			} catch (ClassNotFoundException e) {
				return manager;
			} catch (NoSuchMethodException e) {
				return manager;
			} catch (IllegalAccessException e) {
				return manager;
			} catch (InvocationTargetException e) {
				return manager;
			}
			mInterfaces.put("liveup", manager);
			return manager;
		}
	}

	/**
	 * RPC 网关请求
	 * @return RPC网关
	 */
	public IRpcMananger getRpcManager() {
		// Same pattern for the RPC gateway module, cached under "mgw_rpc".
		if(mInterfaces!=null&&mInterfaces.containsKey("mgw_rpc")){
			return (IRpcMananger) mInterfaces.get("mgw_rpc");
		}else{
			IRpcMananger mananger = null;
			try {
				Class<?> cls = Class.forName("com.wellebex.servicegmu.RpcManager");
				if(cls == null) {
					return mananger;
				}

				Method method = cls.getMethod("getInstance");
				Object object = method.invoke(null);
				if(!(object instanceof IRpcMananger)) {
					return mananger;
				}

				mananger = (IRpcMananger) object;

			} catch (ClassNotFoundException e) {
				return mananger;
			} catch (NoSuchMethodException e) {
				return mananger;
			} catch (IllegalAccessException e) {
				return mananger;
			} catch (InvocationTargetException e) {
				return mananger;
			}
			mInterfaces.put("mgw_rpc",mananger);
			return mananger;
		}
	}

	/**
	 * 获取在线更新模块
	 * @return
     */
	public IOnlineUpdateManager getOnlineUpdateManager() {

		// Same pattern for the online update module, cached under "online".
		if(mInterfaces!=null&&mInterfaces.containsKey("online")){
			return (IOnlineUpdateManager) mInterfaces.get("online");
		}else {
			IOnlineUpdateManager mananger = null;
			try {
				Class<?> cls = Class.forName("com.wellebex.servicegmu.OnlineUpdateManager");
				if (cls == null) {
					return mananger;
				}

				Method method = cls.getMethod("getInstance");
				Object object = method.invoke(null);
				if (!(object instanceof IOnlineUpdateManager)) {
					return mananger;
				}

				mananger = (IOnlineUpdateManager) object;

			} catch (ClassNotFoundException e) {
				return mananger;
			} catch (NoSuchMethodException e) {
				return mananger;
			} catch (IllegalAccessException e) {
				return mananger;
			} catch (InvocationTargetException e) {
				return mananger;
			}
			mInterfaces.put("online", mananger);
			return mananger;
		}
	}

	/**
	 * 获取应用日志模块
	 * @return
     */
	public IAppLogManager getAppLogManager() {
		// Same pattern for the app log module, cached under "applog".
		if(mInterfaces!=null&&mInterfaces.containsKey("applog")){
			return (IAppLogManager) mInterfaces.get("applog");
		}else {

			IAppLogManager mananger = null;
			try {
				Class<?> cls = Class.forName("com.wellebex.servicegmu.AppLogManager");
				if (cls == null) {
					return mananger;
				}

				Method method = cls.getMethod("getInstance");
				Object object = method.invoke(null);
				if (!(object instanceof IAppLogManager)) {
					return mananger;
				}

				mananger = (IAppLogManager) object;

			} catch (ClassNotFoundException e) {
				return mananger;
			} catch (NoSuchMethodException e) {
				return mananger;
			} catch (IllegalAccessException e) {
				return mananger;
			} catch (InvocationTargetException e) {
				return mananger;
			}
			mInterfaces.put("applog", mananger);
			return mananger;
		}
	}

	/**
	 * With no homepage action, main's own menus are returned. For an action containing "menu_tab",
	 * the menus are the config.tab of the menu_tab.gmu page whose pageid equals the action's
	 * fragment, or "homepage" when there is none; the last match wins and no match gives null. Any
	 * other action becomes a one-entry array {title:"", action}. Returns null before main is
	 * loaded.
	 */
	public JSONArray getMainMenus(){
		JSONArray menus = null;
		if(mMainGmuConfig == null){
			return null;
		}
		if(mMainGmuConfig.getMainHomepage() != null && mMainGmuConfig.getMainHomepage().has("action")){
			String action = mMainGmuConfig.getMainHomepage().optString("action");
			if(action.contains("menu_tab")){
				// Each loadGmuConfig call reads and parses the file again. A page without a pageid
				// throws JSONException, which stops the search and keeps whatever was found so
				// far.
				if(getInstance().loadGmuConfig("menu_tab") != null && getInstance().loadGmuConfig("menu_tab").has("pages") && getInstance().loadGmuConfig("menu_tab").has("pages")){
					try{
						JSONArray pages = getInstance().loadGmuConfig("menu_tab").getJSONArray("pages");
						int pageLength =  pages.length();
						JSONObject uri = getInstance().parseGmuUrl(action);
						String pageId = null;
						if(uri != null && !TextUtils.isEmpty(uri.optString("pageid",""))){
							pageId = uri.optString("pageid","");
						}
						if(TextUtils.isEmpty(pageId)){
							for(int index = 0;index < pageLength; index ++){
								JSONObject tmpObj = pages.optJSONObject(index);
								if(tmpObj.getString("pageid").toString().equals("homepage")){
									menus = tmpObj.getJSONObject("config").getJSONArray("tab");
								}
							}
						}else{
							for(int index = 0;index < pageLength; index ++){
								JSONObject tmpObj = pages.optJSONObject(index);
								if(tmpObj.getString("pageid").toString().equals(pageId)){
									menus = tmpObj.getJSONObject("config").getJSONArray("tab");
								}
							}
						}
					}catch(JSONException ex ){
						ex.printStackTrace();
					}
				}
			}else{
				menus = new JSONArray();
				JSONObject actionObj = new JSONObject();
				try{
					actionObj.put("title","");
					actionObj.put("action",action);
					menus.put(0,actionObj);
				}catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else{
			menus = mMainGmuConfig.getMainMenus();
		}
		return menus;
	}

	/**
	 * 预加载GMU页面
	 * @param context
	 * @param url
	 * @param inputData
	 */
	public void preLoadGmuPage(Context context, String url, JSONObject inputData, Bundle outputParams) {
		// The caller's extras are copied into a new Bundle and the caller's JSON is copied through
		// a string round trip, so neither is changed by openGmu's merges. containerId defaults to
		// 1, which gives the headless preload add in openFragmentPage. openGmu's result code is
		// discarded.
		Bundle bundle = new Bundle();
		JSONObject param = new JSONObject();
		if (outputParams != null) {
			bundle = new Bundle(outputParams);
		}
		bundle.putBoolean("bundle_key_preload",true);
		if (inputData != null) {
			try {
				param = new JSONObject(inputData.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			if (!param.has("containerId")) {
				param.put("containerId",1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		openGmu(context, url, param, bundle);
	}

	/**
	 * 获取GMU版本号
	 *
	 */
	public String getGMUVersion() {
		return ModuleVersion.version;
	}

	/**
	 * 设置预览模式标识
	 *
	 * @param flag 预览模式标识
	 */
	public void setPreviewStatus(boolean flag) {
		// The flag is saved to preferences, but this class never reads it back; every new instance
		// starts with preview off until this is called.
		isPreviewMode = flag;
		SharedPreferencesManager.setPreferenceValue("preMode", KEY_PreMode, flag);
	}

	/**
	 * 获取预览模式标识
	 *
	 * @return 预览模式开启状态
	 */
	public boolean getPreviewStatus() {
		return isPreviewMode;
	}

	public static void initService(Activity activity){
		LightRequestHelper.getInstance().init(activity);
	}

	/**
	 * Calls JsNativeManager.getInstance().init(app) by reflection, so the module is optional;
	 * reflection failures are logged under the splash activity's class name.
	 */
	public static void initJSN(Application app){
		try {
			Class<?> cls = Class.forName("com.wellebex.jsnative.JsNativeManager");
			Method method = cls.getMethod("getInstance");

			Object object = method.invoke(null);
			method = cls.getMethod("init",Application.class);


			method.invoke(object,app);
		} catch (ClassNotFoundException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: NoSuchMethodException");
		} catch (IllegalAccessException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: IllegalAccessException");
		} catch (InvocationTargetException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: InvocationTargetException");
		}

	}

	/**
	 * Calls the static RpcManager.initClient(Context); returns true only when the call completes
	 * without throwing.
	 */
	public static boolean initRpcClient(Context context) {
		boolean signal = false;
		try {
			Class<?> cls = Class.forName("com.wellebex.servicegmu.RpcManager");
			Method method = cls.getMethod("initClient", new Class[]{Context.class});
			method.invoke(null,new Object[]{context});
			signal = true;
		} catch (ClassNotFoundException e) {
			LogUtils.d(GmuManager.class.getName(),"initRpcClient: ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			LogUtils.d(GmuManager.class.getName(),"initRpcClient: NoSuchMethodException");
		} catch (IllegalAccessException e) {
			LogUtils.d(GmuManager.class.getName(),"initRpcClient: IllegalAccessException");
		} catch (InvocationTargetException e) {
			LogUtils.d(GmuManager.class.getName(),"initRpcClient: InvocationTargetException");
		} catch (Exception e){
			if(e.getMessage() != null){
				LogUtils.d(GmuManager.class.getName(),e.getMessage());
			}
		}
		return signal;
	}
	/**
	 *
	 * 初始化友盟统计
	 *
	 */
	public static void initAnaly(Context context) {
		// Reads config.UM_Android_AppKey from analytics.gmu. Only a non-empty key initialises the
		// collector singleton, with fixed parameters: 30 for intervalTime, channel "DEV", isDebug
		// false and an empty consumeId. Runtime exceptions outside the caught types propagate.
		try {
			JSONObject json = GmuManager.getInstance().loadGmuConfig("analytics");
			if (json != null && json.has("config")) {
				JSONObject config = json.getJSONObject("config");
				String key = config.optString("UM_Android_AppKey", "");
				if (!TextUtils.isEmpty(key)) {
					Class<?> cls = Class.forName("com.wellebex.analyticsumgmu.umeng.service.UBASInformationCollectionImpl");
					Object object = cls.getMethod("getInstance").invoke(null);
					Method method = cls.getMethod("init", Context.class, String.class, Map.class);
					HashMap<String, Object> statPara = new HashMap<String, Object>();
					statPara.put("intervalTime", 30);
					statPara.put("channel", "DEV");
					statPara.put("isDebug", false);
					statPara.put("consumeId", "");
					method.invoke(object, context, key, statPara);
				}
			}


		}catch (ClassNotFoundException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: NoSuchMethodException");
		} catch (IllegalAccessException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: IllegalAccessException");
		} catch (InvocationTargetException e) {
			LogUtils.d(CommonSplashActivity.class.getName(),"init: InvocationTargetException");
		}catch (JSONException ex){
			ex.printStackTrace();
		}


	}



	public static void initUMAnaly() {
		try {
			// Only calls getInstance on the collector class, so any setup happens in that class's
			// own construction; no key or parameters are passed.
			JSONObject json = GmuManager.getInstance().loadGmuConfig("analytics");
			if(json != null && json.has("config")){
				JSONObject config = json.getJSONObject("config");
				String key = config.optString("UM_Android_AppKey", "");
				if (!TextUtils.isEmpty(key)) {
					try {
						Class<?> cls = Class.forName("com.wellebex.analyticsumgmu.umeng.service.UMengInformationCollectionImpl");
						cls.getMethod("getInstance").invoke(null);

					} catch (NoSuchMethodException e) {
						LogUtils.e("initUMAnaly", ": NoSuchMethodException");
					} catch (IllegalAccessException e) {
						LogUtils.e("initUMAnaly", ": IllegalAccessException");
					} catch (InvocationTargetException e) {
						Throwable throwable = e.getCause();
						throwable.printStackTrace();
						LogUtils.e("umTrace" , "Throwable" +throwable.toString());
						LogUtils.e("initUMAnaly", ": InvocationTargetException");
					}  catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}catch (JSONException ex){
			ex.printStackTrace();
		}
	}


	/**
	 * Android 9.0及以上，关闭系统的隐藏API警告弹框
	 */
	public void closeAndroidPDialog(){
		// Does nothing below API 28. Above that, it first makes a hidden PackageParser$Package
		// constructor accessible, then sets ActivityThread.mHiddenApiWarningShown to true on the
		// current ActivityThread. Each step fails on its own with only a stack trace printed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P){return;}
		try {
			Class clazz = Class.forName("android.content.pm.PackageParser$Package");
			Constructor mConstructor = clazz.getDeclaredConstructor(String.class);
			mConstructor.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			Class cls = Class.forName("android.app.ActivityThread");
			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
			declaredMethod.setAccessible(true);
			Object activityThread = declaredMethod.invoke(null, new Object[0]);
			Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static, so it applies to every instance; it affects only how the "web" template is routed in
	 * openGmu.
	 */
	public static void setWebGmuActivityClass(String webGmuActivityClass) {
        mWebGmuActivityClass = webGmuActivityClass;
    }

    public static String getWebGmuActivityClass() {
        return mWebGmuActivityClass;
    }
}
