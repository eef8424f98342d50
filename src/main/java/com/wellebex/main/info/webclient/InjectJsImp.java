/*
 * A singleton that prepares WebViews. configureWebView removes three named JavaScript interfaces
 * and extends the user agent with device, OS, identifier and screen-size tokens. injectBridge runs
 * BRIDGE_SCRIPT in the current page. Both methods return immediately for a null WebView.
 */
package com.wellebex.main.info.webclient;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.ScreenUtils;

/**
 * 功能描述：注入js实现
 */
public class InjectJsImp implements InjectJsInterface {

    @Override
    public void injectBridge(WebView webView) {
        if (webView == null) {
            return;
        }
        // evaluateJavascript is only available from API 19, so older systems run the same script
        // through a javascript: URL.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(JsConstant.BRIDGE_SCRIPT, null);
        } else {
            webView.loadUrl("javascript:" + JsConstant.BRIDGE_SCRIPT);
        }
    }

    @Override
    public void configureWebView(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        // 删除系统default注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSettings = webView.getSettings();
        // The result is the existing agent plus " dev/<model> sys/android sysv/<release>
        // did/<uuid> fwv/1.0.0 rt/<width>*<height> (LightOS/Web)". Because it starts from the
        // current agent string, a second call on the same WebView appends the tokens again.
        String uaString = new StringBuffer(webSettings.getUserAgentString())
                .append(" dev/" + Build.MODEL)
                .append(" sys/android")
                .append(" sysv/" + Build.VERSION.RELEASE)
                .append(" did/" + AppConfig.getDeviceUUID())
                .append(" fwv/" + "1.0.0")
                .append(" rt/" + ScreenUtils.getScreenWidth(context) + "*" + context.getResources().getDisplayMetrics().heightPixels)
                .append(" (LightOS/Web)")
                .toString();
        webSettings.setUserAgentString(uaString);
    }

    public static InjectJsImp getInstance() {
        return SingleInstance.instance;
    }

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingleInstance {
        private static InjectJsImp instance = new InjectJsImp();
    }
}
