/*
 * Keeps a static stack of pre-created LightWebView instances, each built on the application
 * context inside a MutableContextWrapper. getWebViewCache pops one, rebinds it to the caller's
 * context and schedules a refill a second later; preLoadUrl lets the top one start loading a page
 * while it stays cached. Every access to the stack goes through a synchronized method.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.support.annotation.MainThread;

import com.wellebex.gmubase.utils.LogUtils;

import java.util.Stack;

public class WebViewFactory {

	static final String TAG= WebViewFactory.class.getName();

	private static Stack<LightWebView> cache = new Stack<>();

	private static int cacheCount = 1;

	//可以在进入之前调用，预先创建缓存
	public static void prepare(Context con) {
		try {
			createCache(con);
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
	 * 创建LightWebView缓存，需要配合clearCache()使用
	 * @param context
	 */
	@MainThread
	public synchronized static void createCache(Context context) throws Exception {
		for (int length = cache.size(); length < cacheCount; length++) {
			cacheOne(context);
		}
	}

	/**
	 * 清除缓存
	 * @throws Exception
	 */
	public synchronized static void clearCache() throws Exception{
		cache.clear();
	}

	/**
	 * 获取预先cache的 LightWebView
	 * @param context 外部的context
	 * @return 获取预缓存的WebView，移出堆栈，不回滚
	 * @throws Exception
	 */
	public synchronized  static LightWebView getWebViewCache(final Context context) throws Exception{
		//判断缓存池是否为空
		//如果为空，则新建一个，直接返回
		if (cache == null || cache.isEmpty()) {
			// 添加一个webview到缓存列表
			cacheOne(context);
			// If cacheOne failed, the fallback is built straight on the given context rather than
			// in a MutableContextWrapper, so it never reaches the cast below.
			if (cache.size() == 0) {
				return new LightWebView(context);
			}
		}
		LightWebView webView = cache.pop();
		((MutableContextWrapper) webView.getContext()).setBaseContext(context);
		// The delayed refill captures only the application context, not the caller's context.
		final Context applicationContext = context.getApplicationContext();
		webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					WebViewFactory.createCache(applicationContext);
				} catch (Exception exc) {
					LogUtils.e(TAG,"exception null package",exc);
				}
			}
		}, 1000);
		return webView;
	}

	/**
	 * 预加载url
	 * @param url
	 * @return 预加载的WebView在缓存中的位置，缓存为空时返回-1
	 */
	public synchronized static int preLoadUrl(String url) {
		if(cache != null && !cache.isEmpty()) {
			LightWebView cacheWebView = cache.peek();//取栈顶但不移出，保持预缓存
			cacheWebView.loadUrl(url);
			// The peeked view is the top, so the index is the size minus one, e.g. 1 with two
			// cached views; the next getWebViewCache pops this same preloaded view.
			return cache.indexOf(cacheWebView);
		}
		return -1;
	}

	private synchronized static void cacheOne(Context context) {
		LogUtils.d(TAG,"cacheOne start");
		LightWebView cacheWebView;
        Context applicationContext;
		applicationContext = context.getApplicationContext();
		try {
            LogUtils.w(TAG,"webview data loading start");
			// Wrapping in MutableContextWrapper is what lets getWebViewCache swap the base context
			// later.
			cacheWebView = new LightWebView(new MutableContextWrapper(applicationContext));
			cache.push(cacheWebView);
            LogUtils.v(TAG, "cache pool size" + cache.size());//日志
		} catch (Exception exc) {
			LogUtils.e(TAG,"base cache error",exc);
		}
		LogUtils.d(TAG,"cacheOne finish");
	}
}
