/*
 * Shows a full-size, transparent WebView overlay on top of a page's base layout and reports the
 * outcome to a plugin callback. The overlay loads either an HTML string or a resolved URL. show
 * validates the JSON parameters into the m-fields, then posts to the main thread, which finds the
 * page's BaseLayout and hands it to initWebView. Load errors, timeouts and error titles call
 * dismiss and send a failure. When the page calls gmuOverlay.dismiss(data), OverlayViewJSBridge
 * forwards it to sendResult, which reports success and dismisses. The fields are shared state, so
 * one instance drives one overlay at a time and a later show replaces the earlier view.
 */
package com.wellebex.JSAPI;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UAManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.BaseLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayJSAPI {

    /**
     * Raw data parameter: HTML text when mDataType is "strh5", or a location that getUrl resolves
     * when it is "url".
     */
    String mData;
    String mDataType;
    /**
     * Either "text" or "json" once show has validated it; decides whether sendResult passes the
     * page's reply on as a string or as a parsed JSONObject.
     */
    private String mCallbackDataType;
    /**
     * Page that hosts the overlay; it is also set as the WebView tag so the client callbacks can
     * tell whether an error belongs to the current overlay.
     */
    String mPageId;

    /**
     * Receives every success and failure; each call site checks it for null, so without a
     * callback, reports are dropped.
     */
    IPluginCallback mPluginCallback = null;
    /**
     * The single overlay view; initWebView replaces it and the posted dismiss runnable sets it to
     * null, both on the main thread.
     */
    WebView mWebView = null;

    public void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * Validates params in order and stops at the first problem with one failure report, so fields
     * already assigned (for example mData) keep their new values. Example: {"data":"<p>x</p>"}
     * defaults to dataType "strh5" and callbackDataType "text" and passes, while
     * {"data":"a","dataType":"pdf"} fails with 10002 on [dataType].
     */
    public void show(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.toString())) {
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10002", "参数格式不正确:Params are empty!");
            }
            return;
        }
        // has() is also true for a JSON null, so that case is caught by the isNull test further
        // down rather than here.
        if (params.has("data")) {
            mData = params.optString("data");
        } else {
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10001", "缺少必要的参数:[data]");
            }
            return;
        }
        mDataType = params.optString("dataType", "strh5");
        mCallbackDataType = params.optString("callbackDataType", "text");

        // optString turns a JSON null into a non-empty string, hence the separate isNull test;
        // whitespace-only data is rejected too.
        if (TextUtils.isEmpty(mData.trim()) || params.isNull("data")) {
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10002", "参数格式不正确:[data]");
            }
            return;
        }
        if (TextUtils.isEmpty(mDataType)
                || (!mDataType.equals("strh5") && !mDataType.equals("url"))) {
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10002", "参数格式不正确:[dataType]");
            }
            return;
        }
        if (TextUtils.isEmpty(mCallbackDataType) || (!mCallbackDataType.equals("text") && !mCallbackDataType.equals("json"))) {
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10002", "参数格式不正确:[callbackDataType]");
            }
            return;
        }
        mPageId = params.optString("pageid");
        // Without an explicit pageid the current activity's page id is used; the cast requires
        // that activity to be a PageBaseActivity.
        if (TextUtils.isEmpty(mPageId)) {
            mPageId = ((PageBaseActivity) HybridCore.getInstance().getPageManager().getCurrentActivity())
                    .getPageId();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                BaseLayout view = null;
                // A fragment page uses its host activity's BaseLayout; a fragment with no activity
                // leaves view null and ends in the 10004 failure.
                Object object = HybridCore.getInstance().getPageManager().getPage(mPageId);
                if (object != null && object instanceof PageBaseActivity) {
                    view = ((PageBaseActivity) object).getBaseLayout();
                } else if (object != null && object instanceof PageBaseFragment) {
                    FragmentActivity activity = ((PageBaseFragment) object).getActivity();
                    if (activity != null && activity instanceof PageBaseActivity) {
                        view = ((PageBaseActivity) activity).getBaseLayout();
                    }
                }
                if (view == null) {
                    if (mPluginCallback != null) {
                        mPluginCallback
                                .sendFailInfoJavascript(null, "10004", "API内部错误:需要继承于Light基类");
                    }
                    return;
                }
                // mData and mDataType are read when this runnable runs, not when show was called,
                // so a second show before it runs determines what is loaded.
                initWebView(view.getContext().getApplicationContext(), view, mData, mDataType);
            }

        });
    }

    /**
     * Builds a fresh WebView on every call and detaches and destroys any previous one first, so at
     * most one overlay from this instance is on screen. Any exception during setup is reported as
     * 10004 with the exception message and followed by dismiss.
     */
    final void initWebView(final Context context, final BaseLayout view,
                           final String html, final String dataType) {
        try {
            if (mWebView != null) {
                if (mWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            }
            mWebView = new WebView(context);
            WebSettings setting = mWebView.getSettings();
            setting.setJavaScriptEnabled(true);
            // set layout algorithm
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            // set html5 storaget
            setting.setDomStorageEnabled(true);
            // Wide viewport with overview mode fits the page to the view width; a text zoom of 100
            // keeps text at 100 percent regardless of the system font scale.
            setting.setLoadWithOverviewMode(true);
            setting.setUseWideViewPort(true);
            setting.setTextZoom(100);
            // set Zoom
            setting.setSupportZoom(true);
            setting.setBuiltInZoomControls(true);
            setting.setDisplayZoomControls(false);

            setting.setSavePassword(false);
            setting.setAllowFileAccess(true);
            // for Android 4.1+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setting.setAllowFileAccessFromFileURLs(false);
                setting.setAllowUniversalAccessFromFileURLs(false);
            }
            setting.setAllowContentAccess(true);
            setting.setDatabaseEnabled(true);
            // Database and AppCache share one directory under the app's private files directory.
            String dbPath = context.getFilesDir().getAbsolutePath()
                    + "/webcache";
            setting.setDatabasePath(dbPath);
            setting.setAppCachePath(dbPath);
            setting.setAppCacheEnabled(true);
            setting.setDefaultTextEncodingName("UTF -8");
            String userAgent = setting.getUserAgentString();
            String ua = UAManager.getLightUA(userAgent, "");
            setting.setUserAgentString(ua);
            // enable HTML5 Geolocation
            setting.setGeolocationDatabasePath(context
                    .getDir("database", Context.MODE_PRIVATE).getPath());
            setting.setGeolocationEnabled(true);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
                mWebView.removeJavascriptInterface("accessibility");
            }

            // Remote debugging is on only when the app is built debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(
                        (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            }
            // The transparent background, with the drawable alpha also zeroed, lets the page
            // beneath show wherever the overlay HTML draws nothing.
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            if (mWebView.getBackground() != null)
                mWebView.getBackground().setAlpha(0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(params);
            // The tag carries the page id, so callbacks can compare it with mPageId and ignore
            // events from a WebView that no longer matches.
            mWebView.setTag(mPageId);

            mWebView.setWebViewClient(new WebViewClient() {

                // Started in onPageStarted; cancelled in onPageFinished or after it fires once.
                Timer timer;
                private long timeout = 5000;
                // Created while initWebView runs on the main thread, so handleMessage runs on the
                // main looper even though the timer task runs on the timer's own thread.
                Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 0x101:
                                // Acts only if the page is still below 100 percent progress and
                                // the message's tag equals the current page id; a late message for
                                // a finished page does nothing.
                                if (mWebView != null && mWebView.getProgress() < 100 && mPageId != null && mPageId.equals(msg.obj)) {
                                    dismiss();
                                    if (mPluginCallback != null) {
                                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                                    }
                                }
                                break;
                        }
                    }
                };

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view,
                                            WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Subresource failures such as a missing image are ignored, and only a
                    // main-frame failure closes the overlay. The report is sent only when the tag
                    // matches mPageId, but dismiss runs either way.
                    if (request.isForMainFrame()) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag) && mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                        }
                        dismiss();
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description,
                            failingUrl);
                    LogUtils.d("dfy", "onReceivedError failingUrl= " + failingUrl);
                    // From API 23 the request-based overload above handles errors, so this older
                    // overload acts only below it and the same failure is not reported twice.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag) && mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                        }
                        dismiss();
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // The same main-frame rule applies to HTTP error responses.
                    if (request.isForMainFrame()) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag) && mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                        }
                        dismiss();
                    }
                }

                @Override
                public void onPageStarted(final WebView view, String url,
                                          Bitmap favicon) {
                    // report a failure if the page is still loading after the timeout
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 0x101;
                            message.obj = view.getTag();
                            mHandler.sendMessage(message);
                            timer.cancel();
                            timer.purge();
                        }
                    }, timeout);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Cancelling here stops the timeout message for a page that finished in time.
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    // A finish on an empty URL or on about:blank, which onReceivedTitle loads
                    // after an error title, is treated as a failure.
                    if (TextUtils.isEmpty(url) || url.equals("about:blank")){
                        dismiss();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                        }
                    }

                    // Unless the page already defines LightJSBridge, this installs no-op
                    // LightJSBridge and hsbridge stubs and fires a deviceready event so page code
                    // waiting for it starts. evaluateJavascript exists from API 19; older versions
                    // use a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript("(function(){if(window.LightJSBridge){return;}window.LightJSBridge={};window.LightJSBridge.call=function(){};window.hsbridge=function(){};window.hsbridge.exec=function(){};function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();", null);
                    } else {
                        mWebView.loadUrl("javascript:" + "(function(){if(window.LightJSBridge){return;}window.LightJSBridge={};window.LightJSBridge.call=function(){};window.hsbridge=function(){};window.hsbridge.exec=function(){};function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();");
                    }

                }

            });

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Below API 23 there is no HTTP-error callback, so an error page is detected
                    // from its title: "Error 500" triggers it, as would any title containing 404,
                    // 500 or Error.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        String title1 = title;
                        if (title1.contains("404")
                                || title1.contains("500")
                                || title1.contains("Error")) {
                            view.loadUrl("about:blank");// 避免出现默认的错误界面
                            dismiss();
                            String tag = (String) view.getTag();
                            if (mPageId.equals(tag) && mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[load html failed]");
                            }
                        }
                    }
                }
            });
            // gmuOverlay lets the page close the overlay with a result; under hsbridge this object
            // itself is exposed, and from API 17 only its annotated exec method is callable from
            // JavaScript.
            mWebView.addJavascriptInterface(new OverlayViewJSBridge(this), "gmuOverlay");
            mWebView.addJavascriptInterface(this, "hsbridge");

            // Added as the last child, so it is drawn above the layout's existing children.
            view.addView(mWebView);
            if (dataType != null && dataType.equals("url")) {
                String url = getUrl(mData);
                mWebView.loadUrl(url);
            } else {
                // For strh5 the html argument is loaded directly as the document.
                mWebView.loadData(html, "text/html; charset=UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback
                        .sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
            dismiss();
        }

    }

    private String getUrl(String src) {
        if (TextUtils.isEmpty(src))
            return "";
        String url = "";
        if (src.toLowerCase().startsWith("https://")
                || src.toLowerCase().startsWith("http://")
                || src.toLowerCase().startsWith("file://")
                || src.toLowerCase().startsWith("local:")
                || src.toLowerCase().startsWith("javascript:")) {
            url = src;
        } else {
            File file = new File(src);
            if (file.exists()) {
                url = src;
                return url;
            }
            String path = GmuManager.getInstance().getGmuFilePath();
            // With no GMU path, the name is resolved under data/ in the app's private files
            // directory.
            if (src.startsWith("file://") || TextUtils.isEmpty(path)) {
                url = "file://"
                        + HybridCore.getInstance().getContext()
                        .getFilesDir().getAbsolutePath() + "/data/" + src;
            } else {
                String dirName = "data/";
                // Preview mode reads from www/ instead of data/.
                if (GmuManager.getInstance().getPreviewStatus())
                    dirName = "www/";
                if (!GmuUtils.fileIsExists(path + dirName)) {
                    url = "file:///android_asset/www/" + src;
                    return url;
                }
                url = "file://" + path + dirName + src;
            }
        }
        return url;
    }

    /**
     * Wraps the page's reply as {"data": ...}, sends it as a success and then dismisses the
     * overlay. In json mode the reply must parse as a JSON object: "[1]" or "abc" throws, and the
     * catch still sends success with an empty object and logs the message. A null reply becomes {}
     * or "". With no callback registered it returns at once and the overlay stays open.
     */
    public void sendResult(String obj) {
        if (this.mPluginCallback == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(mCallbackDataType) && mCallbackDataType.equals("json")) {
                if (obj != null) {
                    object.put("data", new JSONObject(obj));
                } else {
                    object.put("data", new JSONObject());
                }
            } else {
                if (obj != null) {
                    object.put("data", obj);
                } else {
                    object.put("data", "");
                }
            }
            mPluginCallback.sendSuccessInfoJavascript(object);
        } catch (Exception e) {
            JSONObject object = new JSONObject();
            try {
                if (!TextUtils.isEmpty(mCallbackDataType) && mCallbackDataType.equals("json")) {
                    object.put("data", new JSONObject());
                } else {
                    object.put("data", "");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            mPluginCallback.sendSuccessInfoJavascript(object);
            if (e.getMessage() != null) {
                LogUtils.e(getClass().getSimpleName(), e.getMessage());
            }
        }
        dismiss();
    }

    /**
     * Ignores its arguments and always returns null.
     */
    @JavascriptInterface
    public String exec(String eventKey, String className, String functionName, String data) {
        return null;
    }

    /**
     * Posts the teardown to the main looper, so it can be called from WebView callbacks, the
     * timeout handler and bridge threads alike; a second queued run returns without effect.
     */
    public void dismiss() {
        if (this.mWebView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // an earlier posted dismiss may already have destroyed the view
                    if (mWebView == null) {
                        return;
                    }
                    BaseLayout view = null;
                    // Looks up the layout again by mPageId rather than using the WebView's parent;
                    // if the page is gone, the view is still destroyed without being removed.
                    Object object = HybridCore.getInstance().getPageManager().getPage(mPageId);
                    if (object != null && object instanceof PageBaseActivity) {
                        view = ((PageBaseActivity) object).getBaseLayout();
                    } else if (object != null && object instanceof PageBaseFragment) {
                        FragmentActivity activity = ((PageBaseFragment) object).getActivity();
                        if (activity instanceof PageBaseActivity)
                            view = ((PageBaseActivity) activity).getBaseLayout();
                    }
                    if (view != null) {
                        view.removeView(mWebView);
                    }
                    mWebView.clearHistory();
                    mWebView.destroy();
                    // Clearing the field lets a later show build a new view and makes the timeout
                    // check ignore the old one.
                    mWebView = null;
                }
            });
        }
    }

}
