/*
 * A full-screen page that loads the configured future_calendar_url in a WebView with JavaScript,
 * DOM storage, zoom and overview fit turned on. Links load in the same WebView, and the back key
 * steps back through its history before it leaves the activity.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

public class MonneyCalendarActivity extends AbstractBaseActivity {

    WebView webView;
    /**
     * Read once when the activity is built, so later changes to the config don't reach this
     * instance.
     */
    String calendarUrl = HsConfiguration.getInstance().getParamConfig().getConfig("future_calendar_url");

    @Override
    protected void initContentView() {
        // Dark status bar icons, with the page laid out under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        webView = (WebView) findViewById(R.id.monneycalendar);
        //实例化Webview中的WebSettings类
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // 这里的接口防止注入漏洞使用
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // 允许执行JS
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden; the WebView won't offer to save passwords.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        // 设置为true，可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 可以读取本地存储
        webSettings.setDomStorageEnabled(true);
        // 缩小至屏幕大小显示
        webSettings.setLoadWithOverviewMode(true);
        //加载需要显示的网页
        webView.loadUrl(calendarUrl);
        //处理网页里的链接，用户自己点击的时候就可以自动在WebView中加载
        webView.setWebViewClient(new WebViewClient(){
            // This client replaces the plain one set earlier and is installed after loadUrl.
            // Loading the url here and returning true keeps every navigation in this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                //设置返回true时，便是在WebView内加载
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
        View.inflate(context, R.layout.monneycalendar, getMainLayout());
    }

    /**
     * 点击返回键时返回上一网页而不是退出页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webView is assigned in initContentView, so this relies on that having run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
