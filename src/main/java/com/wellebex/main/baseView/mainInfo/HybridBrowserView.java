/*
 * Shows a web page in a WebView under a HybridBrowserTitle bar and lets the page's script open
 * further screens. The constructor stores the context and builds the view at once. It configures
 * the WebView, registers a script bridge, builds the address from settings when the view name is
 * "1-18", and loads it. Each later onShow reloads that address. Calls from the page through the
 * bridge become forwards to other screens, carrying the link and a title or name.
 */
package com.wellebex.main.baseView.mainInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * 内容列表、期货资讯页面
 */
public class HybridBrowserView extends BaseView {

    /**
     * True until the first onShow, which skips its reload because the constructor has already
     * loaded the page.
     */
    private boolean firstResume = true;

    private WebView webView;
    private Dialog dialog;
    private String url;
    private Context context2;

    public HybridBrowserView(Context context, String viewName, Bundle bundle) {
        super(context, viewName, bundle);
        // Stored before initView runs, since initView and the bridge methods pass this context on.
        this.context2 = context;
        initDisplayMetrics(context);
        initView();
    }

    @Override
    protected void initView() {
        rootView = (LinearLayout) inflater.inflate(R.layout.info_hybrid_main_activity, null);

        // 自定义标题栏
        HybridBrowserTitle titleWidget = new HybridBrowserTitle(context2);
        // Index 0 puts the title bar above the WebView from the inflated layout.
        rootView.addView(titleWidget, 0);

        webView = (WebView) findView(R.id.gapview);
        // Drops any objects registered under these three names, leaving the bridge added below as
        // the page's script interface.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Page script reaches the inner class as window.WebViewJavascriptBridge; only its methods
        // marked @JavascriptInterface can be called.
        webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
        if (viewName.equals("1-18")) {
            String openId = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();
            url = HsConfiguration.getInstance().getParamConfig().getConfig("composite_information_url");
            // The suffix starts with "&", so the configured address must already carry a "?"
            // query; a value ending "?a=1" becomes "?a=1&user_impType=android&openid=" followed by
            // the id.
            url = url + "&user_impType=android&openid=" + openId;
        }
        webView.loadUrl(url);
    }

    private void initDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void setupView() {

    }

    @Override
    public void onShow() {
        super.onShow();
        if (firstResume) {
            firstResume = false;
        } else {
            // Reloads from the stored address, so each return to this view starts the page afresh.
            webView.loadUrl(url);
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread; each builds
     * an Intent and forwards with the view's context.
     */
    class jsFunction {

        @JavascriptInterface
        public void viewgone(String URL, String title) {
            Intent intent = new Intent();
            // An empty title falls back to the fixed default title.
            if (Tool.isEmpty(title)) {
                intent.putExtra("title", "\u671f\u8d27\u8d44\u8baf");
            } else {
                intent.putExtra("title", title);
            }
            intent.putExtra("URL", URL);
            ForwardUtils.forward(context2, "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void viewvisible(String URL) {
            Intent intent = new Intent();
            intent.putExtra("title", "\u671f\u8d27\u8d44\u8baf");
            intent.putExtra("URL", URL);
            ForwardUtils.forward(context2, "1-18-1-1", intent);
        }

        /**
         * Overloaded by argument count: one argument uses the default name, two take the name from
         * the page.
         */
        @JavascriptInterface
        public void ShowPdf(String url) {
            Intent intent = new Intent();
            intent.putExtra("name", "\u671f\u8d27\u8d44\u8baf");
            intent.putExtra("link", url);
            ForwardUtils.forward(context2, "1-80-2", intent);
        }

        @JavascriptInterface
        public void ShowPdf(String url, String name) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("link", url);
            ForwardUtils.forward(context2, "1-80-2", intent);
        }
    }

}
