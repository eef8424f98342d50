/*
 * Wraps a WebView in an inflated layout together with a network error panel, and routes page loads
 * through loadUrl, where the ERROR_TAG marker swaps the page for that panel. WinnerWebViewClient
 * reports load errors back into loadUrl, while currentUrl keeps the last real address for reload
 * and refresh to return to. A list of compiled URL patterns, filled by addAllowedPattern and read
 * by isUrlAllowed, decides which addresses pass, and positive answers are cached. release destroys
 * the inner WebView and drops the reference to it, so it belongs at the end of the view's use.
 */
package com.wellebex.business.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class WinnerWebView extends LinearLayout {
	public static final String ERROR_TAG = "winner_web_error";
	public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/404x.html";
	private WebView webView;
	private WinnerWebViewClient webViewClient;
	private WinnerChromeClient chromeClient;
	private FrameLayout networkErrorLayout;
	private CallBack callBack;
	/**
	 * Each pattern is tested with find and anchored at the start by ^, except the match-all
	 * pattern added for "*".
	 */
	private ArrayList<Pattern> allowedPatterns = new ArrayList<Pattern>();
	/**
	 * Holds only URLs that passed; a URL that failed is tested against every pattern again on each
	 * call.
	 */
	private HashMap<String, Boolean> matchCache = new HashMap<String, Boolean>();
	private Context context;
	/**
	 * Last address loaded other than ERROR_TAG; reload and the error-page branch of refresh go
	 * back to it.
	 */
	String currentUrl;

	public WinnerWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public WinnerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public WinnerWebView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {


		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);
		View view = LayoutInflater.from(context).inflate(
				R.layout.winner_webview_layout, null);
		addView(view);

		webView = (WebView) view.findViewById(R.id.winner_webview);
		networkErrorLayout = (FrameLayout) view
				.findViewById(R.id.FL_network_error);

		OnClickListener onClickListener = new OnClickListener() {//网页重新加载事件

			@Override
			public void onClick(View v) {
				reload();
			}
		};

		view.findViewById(R.id.BT_reload).setOnClickListener(onClickListener);

		// The client gets this wrapper so its error callback can call loadUrl(ERROR_TAG) and bring
		// up the error panel.
		webViewClient = new WinnerWebViewClient(context, WinnerWebView.this);
		chromeClient = new WinnerChromeClient();
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);

		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);//设置web支持Dom
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);//设置内置的缩放控件。
		settings.setDisplayZoomControls(false);
		settings.setSavePassword(false);
	}

	public WebSettings getSettings() {
		return webView.getSettings();
	}

	/**
	 * Replacing the client drops the WinnerWebViewClient set in initView, so load errors no longer
	 * switch to the error panel.
	 */
	public void setWebViewClient(WebViewClient webViewClient) {
		webView.setWebViewClient(webViewClient);
	}
	public void setWebChromeClient(WebChromeClient webChromeClient) {
		webView.setWebChromeClient(webChromeClient);
	}
	public void setDownloadListener(DownloadListener listener) {
		webView.setDownloadListener(listener);
	}
	/**
	 * Shares the single view tag with setTagValue, so either call overwrites what the other
	 * stored.
	 */
	public void setOpenNewPage(boolean isOpenNewPage) {
		if (true == isOpenNewPage) {
			webView.setTag("isOpenNewPage");
		} else {
			webView.setTag(null);
		}
	}

	public void setTagValue(Object object) {
		webView.setTag(object);
	}

	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(Object object, String name) {
		webView.addJavascriptInterface(object, name);
	}
	public void loadUrl(String url) {
		if (url == null) {
			return;
		}
		// ERROR_TAG is a marker, not an address: currentUrl is left unchanged so that reload
		// returns to the last real address.
		if (url.equals(ERROR_TAG)) {
			webView.loadUrl(ERROR_PAGE_URL);
			networkErrorLayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		} else {
			// Any normal load undoes the error state by hiding the panel and showing the WebView
			// again.
			if (networkErrorLayout.getVisibility() == View.VISIBLE) {
				networkErrorLayout.setVisibility(View.GONE);
			}
			if (webView.getVisibility() == View.GONE) {
				webView.setVisibility(View.VISIBLE);
			}
			this.currentUrl = url;
			webView.loadUrl(currentUrl);
		}
	}
	public void reload() {
		// Posted to this view's message queue, so the load runs on the UI thread after the current
		// event, whether called from the reload button or another thread.
		post(new Runnable() {
			@Override
			public void run() {
				loadUrl(currentUrl);
			}
		});
	}

	@SuppressWarnings("unused")
	private void addDefaultPattern() {
		allowedPatterns.add(Pattern.compile("^https?://203.0.113.10:9325"));
	}

	public void addAllowedPattern(String url, boolean enableSubdomain) {//访问权限设置
		try {
			if (url.compareTo("*") == 0) {//不加权限控制
				allowedPatterns.add(Pattern.compile(".*"));
				return;
			}
			// With subdomains, "example.com" also lets "a.example.com" pass. The URL is matched
			// literally and must be followed by a port, path, query, fragment or the end.
			if (enableSubdomain) {
				if (url.startsWith("http")) {
					allowedPatterns.add(Pattern.compile("^https?://([^/?#]*\\.)?"
							+ literalPattern(url.replaceFirst("^https?://", ""))));
				} else {
					allowedPatterns.add(Pattern.compile("^https?://([^/?#]*\\.)?"
							+ literalPattern(url)));
				}
			} else {
				if (url.startsWith("http")) {
					allowedPatterns.add(Pattern.compile("^https?://"
							+ literalPattern(url.replaceFirst("^https?://", ""))));
				} else {
					allowedPatterns.add(Pattern.compile("^https?://" + literalPattern(url)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Quotes the entry so dots and other characters match literally; an entry ending in "/" is
	 * already bounded by that slash, otherwise the lookahead requires a port, path, query,
	 * fragment or the end right after it without consuming it.
	 */
	private static String literalPattern(String entry) {
		String quoted = Pattern.quote(entry);
		return entry.endsWith("/") ? quoted : quoted + "(?=[:/?#]|$)";
	}

	public boolean isUrlAllowed(String url) {
		// A cached hit returns true without scanning; patterns are tried in insertion order and
		// the first match ends the loop, so with no patterns every URL is refused.
		if (matchCache.get(url) != null) {
			return true;
		} else {
			for (Pattern pattern : allowedPatterns) {
				if (pattern.matcher(url).find()) {
					matchCache.put(url, true);
					return true;
				}
			}
			return false;
		}
	}

	public void setKeyedTag(int key, Object tag) {
		webView.setTag(key, tag);
	}

	/**
	 * Reloading while the error page is shown would only reload that asset, so the last real
	 * address is loaded instead; with no WebView or no current URL nothing happens.
	 */
	public void refresh() {
		if (webView != null && webView.getUrl() != null) {
			if (webView.getUrl().equals(ERROR_PAGE_URL)) {
				loadUrl(currentUrl);
			} else {
				webView.reload();
			}
		}
	}

	public WebView getWebView() {
		return webView;
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public CallBack getCallBack() {
		return callBack;
	}

	public interface CallBack {
		void onResult(int result);
	}

	/**
	 * Reachable from page script only once registered through addJavascriptInterface; the string
	 * passed in is parsed as an int and handed to the CallBack, and values that are not integers
	 * or a missing CallBack are silently ignored.
	 */
	public class HtmlObject {
		@JavascriptInterface
		public void onValueReceived(String value) {
			try {
				int result = Integer.parseInt(value);
				if (callBack != null) {
					callBack.onResult(result);
				}
			} catch (Exception ignored) {
			}
		}

		/**
		 * Annotated so script can call it as well; it returns a fixed string instead of the
		 * default class name and hash.
		 */
		@Override
		@JavascriptInterface
		public String toString() {
			return "egos";
		}
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}

	/**
	 * Clears history and cache and loads about:blank before pausing timers and destroying;
	 * pauseTimers affects every WebView in the process. Nulling the field turns a later refresh
	 * into a no-op.
	 */
	public void release() {//页面销毁时的操作事件
		if (webView != null) {

			webView.clearHistory();
			webView.clearCache(true);
			webView.loadUrl("about:blank");
			webView.freeMemory();
			webView.pauseTimers();
			webView.destroy();
			webView = null;
		}

	}

	/**
	 * With a null base URL the markup gets about:blank as its base, so relative links in it have
	 * no origin to resolve against.
	 */
	public void loadHtml(String html) {
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		webView.getSettings().setJavaScriptEnabled(true);

	}

	/** 同 loadUrl */
	public void loadPage(String url) {
		loadUrl(url);
	}

	/** 同 addJavascriptInterface */
	public void addJsInterface(Object object, String name) {
		addJavascriptInterface(object, name);
	}
}
