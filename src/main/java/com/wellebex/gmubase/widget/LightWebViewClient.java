package com.wellebex.gmubase.widget;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.plugin.JSFileConstants;

import org.json.JSONObject;

import java.util.List;

public class LightWebViewClient extends WebViewClient {
    /**
     * Set by clearHistory() and consumed in onPageFinished, so history is wiped after the next
     * page completes rather than at once.
     */
    private boolean clearHistory = false;
    private boolean isLoading = false;
    /**
     * Package-private; stays true when the config, its "config" object or the "asyncLoadEnabled"
     * key is missing.
     */
    boolean asyncLoadEnabled = true;
    private OnPageLoadingListener mOnPageLoading = null;
    /**
     * May be null when no "web" config is found, in which case onPageFinished injects no scripts.
     */
    private JSONObject mGmuConfig = null;

    /**
     * Receives true when a page starts and false when it finishes, always called while this
     * client's lock is held.
     */
    public interface OnPageLoadingListener {
        public void onLoading(boolean loadingState);
    }

    public LightWebViewClient() {
        this.mGmuConfig = GmuManager.getInstance().loadGmuConfig("web");
        if ((mGmuConfig != null) && mGmuConfig.has("config")) {
            JSONObject config = mGmuConfig.optJSONObject("config");
            if (config != null) {
                // optBoolean falls back to true when the key is absent or its value cannot be read
                // as a boolean.
                this.asyncLoadEnabled = config.optBoolean("asyncLoadEnabled", true);
            }
        }

    }

    public void clearHistory() {
        // Only sets a flag; WebView.clearHistory keeps the current entry, so deferring it to
        // onPageFinished leaves the newly loaded page as the one remaining entry.
        this.clearHistory = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // The listener call and the flag update share the lock used in onPageFinished, so start
        // and finish notifications do not interleave.
        synchronized (this) {
            if (mOnPageLoading != null) {
                mOnPageLoading.onLoading(true);
            }
            isLoading = true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Reset before clearing so one clearHistory() request affects exactly one finished page.
        if (this.clearHistory) {
            this.clearHistory = false;
            view.clearHistory();
        }
        synchronized (this) {
            if (mOnPageLoading != null) {
                mOnPageLoading.onLoading(false);
            }
            isLoading = false;
        }


        if ((this.mGmuConfig != null) && this.mGmuConfig.has("config")) {
            JSONObject config = this.mGmuConfig.optJSONObject("config");

            // Injection runs when "injectHybridJs" is absent or true; an explicit false, or any
            // non-boolean value, turns it off.
            if (config != null && (!config.has("injectHybridJs") || config.optBoolean("injectHybridJs"))) {

                // evaluateJavascript exists from API 19; older versions run the same script
                // through a javascript: URL.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // The script returns early when window.LightJSBridge already exists, so
                    // repeated finish events do not redefine it or reset its callbacks. Otherwise
                    // call() stores the callback under ids "hsbcb_1", "hsbcb_2" and so on, and
                    // hands URL, action, id and JSON-encoded param to hsbridge.exec. Native code
                    // answers through callbackFromNative(id, result), which ignores unknown ids.
                    // Finally a "deviceready" event is dispatched on the document.
                    view.evaluateJavascript("(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();", null);
                } else {
                    view.loadUrl("javascript:(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();");
                }

                // The console script is added only inside the injection branch, so it also needs
                // injectHybridJs to be enabled.
                if (config.has("enableConsole") && config.optBoolean("enableConsole")) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript(JSFileConstants.Console, null);
                    } else {
                        view.loadUrl("javascript:" + JSFileConstants.Console);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Returning true means the URL was handled here and the WebView does not load it; false leaves
     * loading to the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("gmu://")) {
            GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), url);
            return true;
        }
        if (url.startsWith(WebView.SCHEME_TEL)) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.e("lightweb", "Call tel " + e.getMessage());
            }
            // Returns true even when no dialer exists; the failure is only logged and the WebView
            // stays on its page.
            return true;
        } else if (url.startsWith("geo:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.e("lgihtweb", "Error showing map " + url + ": " + e.toString());
            }
            return true;
        } else if (url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.e("lgihtweb", "Error sending email " + url + ": " + e.toString());
            }
            return true;
        } else if (url.startsWith("sms:")) {
            try {
                // Parse sms: uri
                int parmIndex = url.indexOf('?');
                Uri uri;
                if (parmIndex == -1) {
                    // Example: "sms:12345?body=hi" becomes "smsto:12345", taking the text between
                    // the four-character "sms:" prefix and the "?".
                    uri = Uri.parse("smsto:" + url.substring(4));
                } else {
                    uri = Uri.parse("smsto:" + url.substring(4, parmIndex));
                }

                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                String query = Uri.parse(url).getQuery();
                if (query != null) {
                    // Extract 'body' param from query string
                    if (query.startsWith("body=")) {
                        intent.putExtra("sms_body", query.substring(5));
                    }
                }
                HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.e("lgihtweb", "Error sending sms " + url + ":" + e.toString());
            }
            return true;
        } else if (url.startsWith("market:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.e("lgihtweb", "Error loading Google Play Store: " + url, e);
            }
            return true;
        } else if (url.startsWith("file://") || url.startsWith("data:")) {
            // let the WebView load files and data urls itself
            return false;
        } else if (url.startsWith("http") || url.startsWith("gap") || url.startsWith("file")) {
            LogUtils.d("lightweb", "无法处理了，走系统url = " + url);
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Any other scheme is handed to the system only when some activity resolves it; parse
            // or start failures are printed, and in every case true keeps the WebView from loading
            // it.
            try {
                Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (isIntentAvailable(HybridCore.getInstance().getPageManager().getCurrentActivity(), intent)) {
                    HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public void setPageLoadingListener(OnPageLoadingListener listener) {
        // Only the first listener is kept; later calls, including one with null, leave it
        // unchanged.
        if (this.mOnPageLoading == null) {
            this.mOnPageLoading = listener;
        }
    }

    public  OnPageLoadingListener getPageLoadingListener(){
        return mOnPageLoading;
    }

    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY, the set an implicit
     * startActivity can reach.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
