/*
 * Keeps a static stack of ready-built WebViewContainer instances so a page can take one instead of
 * building it on demand. createCache fills the stack up to cacheCount, building each container on
 * the application context wrapped in a MutableContextWrapper. getWebViewContainerCache pops one,
 * rebinds both contexts to the caller's context, and schedules a refill one second later on the
 * container's view. Every access to the stack goes through a synchronized method.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.support.annotation.MainThread;
import android.util.Log;

import com.wellebex.gmubase.utils.LogUtils;

import java.util.Stack;

public class WebViewContainerFactory {


	static final String TAG= WebViewContainerFactory.class.getName();

	private static Stack<IWebViewContainer> cache = new Stack<>();

	private static int cacheCount = 1;

	//可以在进入之前调用，预先创建缓存
	public static void prepare(Context context) {
		try {
			createCache(context);
		}catch (Exception e) {
			LogUtils.e(TAG,"prepare createCache error",e);
		}
	}
	/**
	 * 设置缓存大小，默认为1
	 * @param count
	 */
	public synchronized static void setCacheCount(int count) {
		cacheCount = count;
	}

	/**
	 * 创建WebView容器缓存，需要配合clearCache()使用
	 * @param context
	 */
	@MainThread
	public synchronized static void createCache(Context context) throws Exception {
		// Builds only the shortfall, e.g. size 0 and count 3 gives three cacheOne calls; a count
		// lowered below the size removes nothing, and a failed cacheOne leaves the stack one
		// short.
		for (int length = cache.size(); length < cacheCount; length++) {
			cacheOne(context);
		}
	}

	/**
	 * 清除缓存
	 * @throws Exception
	 */
	public synchronized static void clearCache() throws Exception{
		// Only drops the stack's references; no container is destroyed here.
		cache.clear();
	}

	/**
	 * 获取预先cache的WebView容器
	 * @param context 外部的context
	 * @return 预缓存的容器，移出堆栈；缓存为空时返回null
	 * @throws Exception
	 */
	public synchronized  static IWebViewContainer getWebViewContainerCache(final Context context) throws Exception{
		//判断缓存池是否为空
		if (cache.size() > 0) {
			final IWebViewContainer webViewContainer = cache.pop();
			((MutableContextWrapper) webViewContainer.getContainerView().getContext()).setBaseContext(context);
			((MutableContextWrapper) webViewContainer.getWebView().getContext()).setBaseContext(context);
			webViewContainer.getView().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						WebViewContainerFactory.createCache(context);
					} catch (Exception exc) {
						LogUtils.e(TAG,"exception null package",exc);
					}
				}
			}, 1000);
			return webViewContainer;
		}
		// An empty stack yields null here; unlike WebViewFactory, nothing is built on demand.
		return null;
	}

	private synchronized static void cacheOne(Context context) {
		LogUtils.d(TAG,"cacheOne start");
		MutableContextWrapper applicationContext = new MutableContextWrapper(context.getApplicationContext());
		try {
			IWebViewContainer webViewContainer = new WebViewContainer();
			webViewContainer.init(applicationContext);
			cache.push(webViewContainer);
			Log.v(TAG, "cache pool size" + cache.size());//日志
		} catch (Exception exc) {
			LogUtils.e(TAG,"base cache error",exc);
		}
		LogUtils.d(TAG,"cacheOne finish");
	}
}
