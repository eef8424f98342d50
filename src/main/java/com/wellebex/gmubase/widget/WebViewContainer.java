/*
 * Builds and releases the view tree that hosts one LightWebView. init inflates the base layout,
 * looks up its content layout and pull-refresh view, and wraps a new full-size LightWebView in a
 * RelativeLayout set as the pull-refresh content. The getters expose these parts, and destroy
 * empties and drops them. init must run before any getter or destroy, since destroy dereferences
 * every view field except the web view without a null check.
 */
package com.wellebex.gmubase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;

public class WebViewContainer implements IWebViewContainer {
	private static final String TAG = WebViewContainer.class.getName();
	private LightWebView mWebView;

	private View mView;
	private RelativeLayout mContainerView;
	private LinearLayout webGmuContentLayout;
	private XPullRefreshView mXPullRefreshView;

	@Override
	public LightWebView getWebView() {
		return mWebView;
	}

	@Override
	public View getView() {
		return mView;
	}

	@Override
	public RelativeLayout getContainerView() {
		return mContainerView;
	}

	@Override
	public LinearLayout getWebGmuContentLayout() {
		return webGmuContentLayout;
	}

	@Override
	public XPullRefreshView getXPullRefreshView() {
		return mXPullRefreshView;
	}

	public void destroy() {
		mView.destroyDrawingCache();
		mView = null;
		webGmuContentLayout.removeAllViews();
		webGmuContentLayout = null;
		mXPullRefreshView.removeAllViews();
		mXPullRefreshView = null;
		mContainerView.removeAllViews();
		mContainerView = null;
		if (mWebView == null) return;
		mWebView.clearHistory();
		mWebView.clearCache(true);
		// The page is swapped for a blank one and child views are removed before destroy is
		// called; the clients are cleared after it.
		mWebView.loadUrl("about:blank");
		mWebView.removeAllViews();
		mWebView.destroy();
		mWebView.setWebChromeClient(null);
		mWebView.setWebViewClient(null);
		mWebView = null;
	}
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@MainThread
	public void init(Context context){
		mView = View.inflate(context,R.layout.hlgb_web_gmu, null);//先初始化出大致框架
		webGmuContentLayout = (LinearLayout) mView.findViewById(R.id.webgmu_content);
		mXPullRefreshView = (XPullRefreshView) mView.findViewById(R.id.webgmu_scrollview);

		Log.w(TAG,"webview data loading start");

		//WebView包裹在RelativeLayout中，再放入下拉刷新视图
		mWebView = new LightWebView(context);

		mWebView.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams webParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mWebView.setLayoutParams(webParam);

		// The context given to init becomes the context of both this RelativeLayout and the web
		// view; WebViewContainerFactory passes a MutableContextWrapper and later casts both back
		// to that type, so callers going through the factory rely on this.
		mContainerView  = new RelativeLayout(context);
		mContainerView.addView(mWebView);

		mXPullRefreshView.setContentView(mContainerView);
	}
}
