/*
 * Hosts one hybrid web page in a WebView and ties page JavaScript to native header buttons,
 * pull-to-refresh, back handling, file downloads and analytics. onSetContentView configures the
 * WebView and may hold back the first load until an offline-package sync broadcast arrives.
 * loadUrl rewrites document links before loading, and LightWebClient's start and finish callbacks
 * drive the loading flag, the indicator and per-page resets. Page scripts call the
 * @JavascriptInterface methods through the name callnativemethod, while native code calls back
 * into LightJSBridge with javascript: URLs. A main-frame load error swaps in a separate error
 * WebView, whose scripts call HybridLightJSBridge to retry.
 */
package com.wellebex.webgmu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import com.wellebex.gmubase.utils.SoftKeyboardStateWatcher;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.WebViewActivity;
import com.wellebex.plugin.JSFileConstants;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several callbacks share this state. mUrl holds the current target and mIsLoading marks a load in
 * flight. mErrorPage is the error WebView, built on first use. isSync and isSyncFinish hold back
 * loads while an offline package syncs.
 */
public class WebGmuActivity extends WebViewActivity {

    /**
     * Network states compared against the values passed to notifyNetWorkChange; any other value is
     * treated as a connected network type.
     */
    private static final int DISCONNECT = 1;
    private static final int NEWCONNECT = 0;
    /**
     * Last network state seen by the watcher registered in onInitPage. It starts at NEWCONNECT, so
     * the first non-disconnect value is only recorded, not acted on.
     */
    int mLastNetWorkStat = NEWCONNECT;
    /**
     * True while a loading indicator is attached to mXPullRefreshView, so
     * processPageStartedAnimation adds at most one per load; processPageFinishedAnimation clears
     * it.
     */
    Boolean AddploadFlag = false;

    /**
     * Passed as the cookie argument to startDownLoadFIile for every download started from
     * onDownloadStart.
     */
    private String cookieStr;
    /**
     * URL of the page the main WebView last started. A change here is what resets the pull-refresh
     * color and switch that the previous page overrode.
     */
    private String mCurNewUrl;
    /**
     * A single client instance is kept so that loadUrl, onMessage and the error path can all reach
     * its page-loading listener.
     */
    LightWebClient myWebViewClient = new LightWebClient();
    /**
     * Scripts the error page client injects after each load, in this order: hsbridge.js defines
     * LightJSBridge before console.js runs.
     */
    String[] mJsToInject = {"hsbridge.js", "console.js"};

    /**
     * Static, so every instance shares one callback. Download completion and captured alerts
     * report to it, and any instance's onDestroy clears it for all.
     */
    private static IPluginCallback mPluginCallback;
    public static void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * True only when the WebView is scrolled to its top edge. For example, scrollY 0 gives true
     * and scrollY 120 gives false.
     */
    @Override
    public Boolean computeScrollVerticalDistance() {
        if (mWebView.getScrollY() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 在WebView内打开alert
     */
    private Boolean flagAlert = false;
    boolean mIsFirstLoad = true;

    //切换到后台时的时间戳，用于计算前后台切换时隔
    long mResumePeriod = 0;

    /**
     * Delivers the file chooser result to the Uri[] callback. Multiple picks arrive as ClipData
     * items and fill the array one per item, but when the intent also carries a data string, that
     * single Uri is what gets sent. A cancelled or empty result sends null, which the WebView
     * takes as no file chosen. The callback is then cleared, because each chooser request takes
     * exactly one answer.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores results for other request codes, and results that arrive when no chooser is
        // waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }


    /**
     * Registers mSyncOfflinePackReceiver only while an offline-package sync started by
     * onSetContentView is pending; onDestroy unregisters it.
     */
    private OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;
    /**
     * Handles the outcome of the offline-package sync. On success it loads the start page once the
     * synced URL matches it, either exactly or by sharing its directory. On failure it shows the
     * bundled error asset.
     */
    private BroadcastReceiver mSyncOfflinePackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();
                if (OfflineUpdate.DOWNLOAD_FINISH.equals(action)) {
                    final String syncUrl = intent.getStringExtra(OfflineUpdate.DOWNLOAD_URL);
                    String startPage = mGmuConfig.getInputParams().optString("startPage");
                    final String url = H5OfflinePackManager.getInstance().buildLightHost(startPage);
                    if (!TextUtils.isEmpty(url)) {
                        if (syncUrl.equals(url) || (syncUrl.contains("/") && url.startsWith(syncUrl.substring(0, syncUrl.lastIndexOf("/"))))) {
                            // The gate flag and the WebView calls are run on the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Lifting the sync gate lets later loadUrl calls through.
                                    isSyncFinish = true;
                                    if (mWebView == null) {
                                        return;
                                    }
                                    // An exact match on a .pdf, .doc, .xls or .ppt URL puts the
                                    // gate back, so loadUrl keeps ignoring calls while that
                                    // document is shown.
                                    if (syncUrl.equals(url) && (url.contains(".pdf") || url.contains(".doc") || url.contains(".xls") || url.contains(".ppt"))) {
                                        isSyncFinish = false;
                                    }
                                    // Calls the WebView directly, bypassing this class's loadUrl
                                    // and its document handling.
                                    mWebView.loadUrl(url);
                                    mUrl = url;
                                }
                            });
                        }
                    }

                } else if (OfflineUpdate.DOWNLOAD_FAIL.equals(action)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView == null) {
                                return;
                            }
                            mWebView.loadUrl("file:///android_asset/lightview/error.html");
                            mErrorPage = mWebView;
                        }
                    });
                }
            }
        }
    };

    /**
     * Decides whether the first load must wait for the offline package. As a side effect it
     * refreshes isSync from H5OfflinePackManager for the start page's local host URL; loadUrl also
     * reads that flag. The result stays true until the sync receiver sets isSyncFinish.
     */
    private boolean needSyncLoad() {
        String startPage = mGmuConfig.getInputParams().optString("startPage");
        isSync = H5OfflinePackManager.isSyncPack(H5OfflinePackManager.getInstance().buildLightHost(startPage));
        return !isSyncFinish && isSync;
    }

    /**
     * Configures the WebView once the layout exists. If the start page comes from an offline
     * package that still needs syncing, the indicator is shown and the receiver is registered
     * before the sync starts, so an early completion broadcast is caught. parseUrlfromGmu then
     * returns an empty URL, so nothing loads until the receiver fires.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup root) {
        super.onSetContentView(context, root);

        try {
            String startPage = mGmuConfig.getInputParams().optString("startPage");
            String syncUrl = H5OfflinePackManager.getInstance().buildLightHost(startPage);
            if (needSyncLoad()) {
                processPageStartedAnimation();
                offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(this, mSyncOfflinePackReceiver);
                offlineUpadteBroadcastManager.registerReceiver();
                GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(getActivity(), syncUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Cookies are accepted globally before any page loads.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setTag(mPageId);
        mWebView.setWebChromeClient(new LightChromeClient());
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Exposes every @JavascriptInterface method of this class to page scripts as
        // window.callnativemethod. The injected LightJSBridge and the back, refresh and subtitle
        // probes all call through this name. Those calls arrive on a WebView background thread,
        // which is why the methods post their work to the UI thread.
        mWebView.addJavascriptInterface(this, "callnativemethod");

        // Cache choice: disableWebCache forces no caching. Otherwise an online device uses normal
        // caching and an offline device prefers cached copies. Connectivity is read once here and
        // not re-evaluated on later changes.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
            if (mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else if (NetworkManager.getInstance().isNetworkConnected()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // observeScreenShot decides whether onResume starts a screenshot listener and onPause
            // stops it.
            if (mGmuConfig.getConfig().optBoolean("observeScreenShot", false)) {
                observeScreenShot = true;
            } else {
                observeScreenShot = false;
            }
        }else {
            if (NetworkManager.getInstance().isNetworkConnected()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }

        // From Lollipop on, mixed HTTP content on HTTPS pages is allowed in compatibility mode,
        // and third-party cookies are accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        // Back key: when the WebView has history, the page's LightJSBridge decides through
        // onBackButtonClicked and the key is consumed. With no history the listener returns false
        // and the host handles the key.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (mWebView.canGoBack()) {
                            onBackButtonClicked(null);
                            return true;
                        } else {
                            return false;
                        }
                    default:
                        break;
                }
                return false;
            }
        });

        // Registers the background and foreground callbacks last, after the WebView and its
        // clients are in place.
        setAPPStateListener();
    }

    /**
     * While the offline sync is pending it returns an empty URL, so the base class starts no load;
     * the sync receiver loads the page later.
     */
    @Override
    public String parseUrlfromGmu() {
        if (needSyncLoad()) {
            return "";
        }

        String url = super.parseUrlfromGmu();
        return url;
    }

    /**
     * Entry point for loading a page. Empty URLs, and any load while an offline sync is pending,
     * are dropped. A URL containing .pdf goes to donwloadFile and never reaches the WebView. A URL
     * containing .doc, .xls or .ppt is shown through an external office document viewer page whose
     * src is the URL-encoded original, while WriteInLocalFile fetches a file name for the title.
     * All other URLs load as given.
     */
    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isSync && !isSyncFinish) {
            return;
        }
        if (!url.contains(".pdf")) {
            if (url.contains(".doc") || url.contains(".xls") || url.contains(".ppt")) {
                new WriteInLocalFile(url).execute();
                try {
                    mUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + URLEncoder.encode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                mUrl = url;
            }
        } else {
            // PDFs return here, so mUrl and the loading flag keep their previous values.
            donwloadFile(url);
            return;
        }
        // The loading listener and mIsLoading change together under the page's lock, the same
        // monitor the synchronized isLoading uses.
        synchronized (this) {
            if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                myWebViewClient.getPageLoadingListener().onLoading(true);
            }
            mIsLoading = true;
        }
        mWebView.loadUrl(mUrl);
        LogUtils.d("WebGmuActivity", "loadUrl ms: " + System.currentTimeMillis());
    }

    /**
     * Opens a non-web URI in another app with ACTION_VIEW, but only when some activity resolves
     * it, so an unknown scheme does nothing instead of throwing ActivityNotFoundException. Parse
     * or start failures are only logged.
     */
    public void loadOtherScheme(String scheme) {
        try {
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (isIntentAvailable(getActivity(), intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one activity can handle the intent under MATCH_DEFAULT_ONLY, meaning one
     * that accepts implicit intents.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 处理返回键点击
     */
    @Override
    public void onBackButtonClicked(View view) {
        // Asks the page whether it may go back, sending the result of
        // LightJSBridge.pageShouldBack() to handleBackButtonEvent. If LightJSBridge is undefined,
        // the ReferenceError maps to 'true', so pages without the bridge still navigate. Any other
        // script error maps to 'false' and blocks the back. KitKat and later use
        // evaluateJavascript; older versions run the script as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}", null);
        } else {
            mWebView.loadUrl("javascript:try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}");
        }
    }

    /**
     * Reads document.subtitle from the page and passes it to setSubtitle. Any script failure
     * reports the string 'undefined', which setSubtitle ignores.
     */
    public void fetchSubtitle() {
        if (mWebView == null)
            return;
        mWebView.loadUrl("javascript:try{window.callnativemethod.setSubtitle(document.subtitle);}catch(e){if(e instanceof ReferenceError){window.callnativemethod.setSubtitle('undefined');}else{window.callnativemethod.setSubtitle('undefined');}}");
    }

    /**
     * Page script calls this on a background thread, so the header update is posted to the
     * header's thread. The strings 'undefined' and 'null' come from JavaScript turning absent
     * values into text, and are treated like an empty subtitle.
     */
    @JavascriptInterface
    public void setSubtitle(final String subtitle) {
        if ("undefined".equals(subtitle) ||
                "null".equals(subtitle) ||
                TextUtils.isEmpty(subtitle)) {
            return;
        }
        getHeader().post(new Runnable() {
            @Override
            public void run() {
                // Switches the header out of its plain title state before the subtitle is set.
                getHeader().setTitleState(false);
                getHeader().setSubTitle(subtitle);

            }
        });
    }

    /**
     * Receives the page's back decision. Navigation waits until the soft keyboard reports closed.
     * With no WebView history, the page manager goes back a page. With a titled previous hybrid
     * page, it goes back there unless the activity is only preloaded. Otherwise the WebView steps
     * back in its own history. Separately, unless the answer was 'false', a BACK key-down is sent
     * to the WebView on the UI thread.
     */
    @JavascriptInterface
    public void handleBackButtonEvent(final String result) {
        LogUtils.d("js返回结果", "js返回结果" + result);
        if (getActivity() != null) {
            // A new keyboard watcher is attached to the activity's decor view for every back
            // event.
            SoftKeyboardStateWatcher watcher = new SoftKeyboardStateWatcher(getActivity().getWindow().getDecorView(), getActivity());
            watcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                }

                @Override
                public void onSoftKeyboardClosed() {
                    if (!mWebView.canGoBack()) {
                        HybridCore.getInstance().getPageManager().back();
                    } else if (HybridCore.getInstance().getPageManager().canGoBack(0) && !TextUtils.isEmpty(((IHybridPage) HybridCore.getInstance().getPageManager().getCurrentPage()).getHeader().getTitle())) {
                        getHeader().post(new Runnable() {
                            @Override
                            public void run() {
                                // A preloaded page is not popped from the page manager.
                                if (!(getActivity() instanceof PageBaseActivity) || !((PageBaseActivity) getActivity()).isPreLoad()) {
                                    HybridCore.getInstance().getPageManager().back();
                                }
                            }
                        });
                    } else {
                        mWebView.goBack();
                    }
                }
            });
        }
        // JavaScript interface calls do not run on the UI thread, so the key event is posted to
        // the WebView.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("false".equals(result)) {
                    return;
                }
                mWebView.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
    }

    /**
     * isSync is true when the start page comes from an offline package that needs syncing;
     * needSyncLoad refreshes it. isSyncFinish is set once the sync broadcast succeeds. While
     * isSync is true and isSyncFinish is false, loadUrl ignores every call.
     */
    private boolean isSync = false;
    boolean isSyncFinish = false;

    /**
     * Second half of onRefresh's probe. 'true' means the page defines
     * LightJSBridge.onPulldownRefresh: the page refreshes itself and calls stopPulldownRefresh
     * when done. Any other value falls back to a full WebView reload.
     */
    @JavascriptInterface
    public void handlePulldownRefreshEvent(final String enable) {
        LogUtils.d("WebGmuActivity", "onPulldownRefresh=" + enable);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("true".equals(enable)) {
                    mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
                } else {
                    mWebView.reload();
                }
            }
        });
    }

    /**
     * js停止下拉刷新
     */
    @JavascriptInterface
    public void stopPulldownRefresh() {
        // Ends both the refresh and the load-more indicators. The work is posted to the WebView
        // because page script calls this off the UI thread.
        LogUtils.d("WebGmuActivity", "stopPulldownRefresh=");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mXPullRefreshView.stopRefresh();
                mXPullRefreshView.stopLoadMore();
            }
        });
    }

    /**
     * Applies the color the page requested for the pull area, on the UI thread. The override lasts
     * until a different URL starts loading.
     */
    @JavascriptInterface
    public void setPulldownRefreshBGColor(final String color) {
        LogUtils.d("WebGmuActivity", "setPulldownRefreshBGColor=" + color);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                setPullBackgroundColor(color);
            }
        });
    }

    /**
     * Lets page script retry. It hides and forgets any error page, then reloads mUrl through
     * loadUrl, so the document and sync rules still apply.
     */
    @JavascriptInterface
    public void reloadCurrentPage() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mErrorPage != null) {
                    mErrorPage.setVisibility(View.GONE);
                    mErrorPage = null;
                }
                loadUrl(mUrl);
            }
        });
    }

    /**
     * Only 'false' or 'no' turn pull-to-refresh off; any other value, including null or '0', turns
     * it on. The change is marked as an override, so the next page gets mPullRefreshEnabled back.
     */
    @JavascriptInterface
    public void enablePulldownRefresh(final String enable) {
        LogUtils.d("WebGmuActivity", "enablePulldownRefresh=" + enable);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                boolean pullSwitch = true;
                if ("false".equals(enable) || "no".equals(enable)) {
                    pullSwitch = false;
                }
                setPullRefreshSwitch(pullSwitch);
            }
        });
    }


    /**
     * Page-ready signal from script. The page-appear event fires unless the PageBaseActivity
     * reports isStartedActivity. The events argument is only logged.
     */
    @JavascriptInterface
    public void deviceready(String events) {
        LogUtils.d("WebGmuActivity", "deviceready=" + events);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof PageBaseActivity) {
                    if (!((PageBaseActivity) getActivity()).isStartedActivity()) {
                        notityPageAppear();
                    }

                }
            }
        });
    }

    /**
     * Set when page script changed the pull-area color, so recoverBackgroundColor does nothing
     * when no override happened.
     */
    private boolean mIsModifyPullBackgroundColor;

    /**
     * Undoes a page's color override when navigation moves to a different URL, making the pull
     * area transparent again.
     */
    private void recoverBackgroundColor() {
        if (mIsModifyPullBackgroundColor) {
            mIsModifyPullBackgroundColor = false;
            mXPullRefreshView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 修改下拉刷新区域的背景色
     */
    final void setPullBackgroundColor(String color) {
        // The strings 'undefined' and 'null' from script are ignored. Color.parseColor accepts
        // forms such as #RRGGBB, #AARRGGBB or a known color name. An unparsable value throws
        // IllegalArgumentException, which is caught: the old color stays, but the override flag is
        // still set.
        if (color != null && !"undefined".equals(color) && !"null".equals(color)) {
            mIsModifyPullBackgroundColor = true;
            try {
                mXPullRefreshView.setBackgroundColor(Color.parseColor(color));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set when page script changed the pull switch, so the next page gets the configured default
     * back.
     */
    private boolean mIsModifyPullSwitch;

    /**
     * Restores the configured mPullRefreshEnabled after a page override; LightWebClient calls this
     * when a different URL starts loading.
     */
    private void recoverPulldonwRfreshSwitch() {
        if (mIsModifyPullSwitch) {
            mIsModifyPullSwitch = false;
            mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        }
    }

    /**
     * 修改下拉开关
     */
    final void setPullRefreshSwitch(boolean pullSwitch) {
        // The override is marked before it is applied, so recoverPulldonwRfreshSwitch undoes it on
        // navigation.
        mIsModifyPullSwitch = true;
        mXPullRefreshView.setPullRefreshEnable(pullSwitch);
    }

    /**
     * Pull-to-refresh hook. After a load failure, mFailingUrl is reloaded directly. Otherwise a
     * script checks whether LightJSBridge.onPulldownRefresh exists and reports 'true' or 'false'
     * to handlePulldownRefreshEvent, which picks a page-driven refresh or a full reload. Any
     * script error reports 'false'.
     */
    @Override
    public void onRefresh() {
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.loadUrl("javascript:try{if (typeof(LightJSBridge) !== \"undefined\" && LightJSBridge.onPulldownRefresh != undefined ){window.callnativemethod.handlePulldownRefreshEvent(\"true\");}else{window.callnativemethod.handlePulldownRefreshEvent(\"false\");}}catch(e){window.callnativemethod.handlePulldownRefreshEvent(\"false\");}");
        }
    }

    /**
     * Handles host messages. While the page is finishing, every message goes straight to the base
     * class. For 'exit', the loading state is cleared first so the listener is not left in the
     * loading state, then the page manager goes back with argument 0. Every message still reaches
     * the base class afterwards.
     */
    @Override
    public Object onMessage(String message, Object param) {
        if (isFinishing()) {
            return super.onMessage(message, param);
        }
        if ("exit".equals(message)) {
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }
            HybridCore.getInstance().getPageManager().back(0);
        }
        return super.onMessage(message, param);
    }

    /**
     * Client for the error WebView. While the error page loads it shows the indicator and disables
     * pull-to-refresh. If the load starts offline, it shows the error page after the timeout.
     * After each load it injects the bridge and console scripts plus any append_script, so the
     * error page's buttons can call native code.
     */
    class MyErrorPageWebViewClient extends WebViewClient {
        private MyErrorPageWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            processPageStartedAnimation();
            mXPullRefreshView.setPullRefreshEnable(false);

            // When the load starts offline, a timer thread waits timeout ms (1200). It then hides
            // the indicator, shows the error page and posts a network-timeout toast, all on the UI
            // thread.
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The activity may be gone by the time the timer fires.
                        if (getActivity() == null) {
                            return;
                        }
                        if (mErrorPage != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    processPageFinishedAnimation();
                                    mErrorPage.setVisibility(View.VISIBLE);
                                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                };

                timer.schedule(task, timeout);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            processPageFinishedAnimation();
            try {
                // Injection runs when there is no config, no injectHybridJs key, or injectHybridJs
                // is true; only an explicit false skips it. getBoolean throws JSONException for a
                // non-boolean value, which ends all injection for this load.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs") || mGmuConfig.getConfig().getBoolean("injectHybridJs")) { // 配置有injectHybridJs字段则按字段值决定是否注入
                    String[] jss = mJsToInject;
                    for (int i = 0; i < jss.length; i++) {
                        String js = "";
                        // console.js is injected only when enableConsole is true; otherwise js
                        // stays empty for that entry.
                        if (jss[i].equals("console.js") && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                            js = JSFileConstants.Console;
                        } else if (jss[i].equals("hsbridge.js")) {
                            // The script defines window.LightJSBridge once per document and
                            // returns early if it already exists. Its call() stores callbacks
                            // under ids hsbcb_1, hsbcb_2 and so on, which callbackFromNative looks
                            // up. Refresh, color and reload requests are forwarded to
                            // window.callnativemethod, and a deviceready event is dispatched at
                            // the end.
                            js = "(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
                        }
                        // evaluateJavascript exists from KitKat on; older versions run the script
                        // as a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mErrorPage.evaluateJavascript(js, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + js);
                        }
                    }
                }
                //注入append_script指定的远程脚本
                if ((mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("enableInjectRemoteScript") || mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript")) && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("append_script")) {
                    // A remote script is injected unless enableInjectRemoteScript is explicitly
                    // false, and only when the input params carry append_script. JSONObject.quote
                    // escapes the value into a JavaScript string literal, so quotes or backslashes
                    // in the URL stay inside the src assignment. The script element is appended to
                    // document.body.
                    String js = "var newscript = document.createElement(\"script\");";
                    js += "newscript.src=" + JSONObject.quote(mGmuConfig.getInputParams().optString("append_script")) + ";";
                    js += "document.body.appendChild(newscript);";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mErrorPage.evaluateJavascript(js, null);
                    } else {
                        mErrorPage.loadUrl("javascript:" + js);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * web自定义标题
     */
    private String mCustomLeftButtonTitle;
    /**
     * Each header slot keeps a title, bitmap and action; fields with the 2 suffix belong to the
     * second left or right button. On click, a non-null stored action wins over the button's tag.
     * The remove methods clear a slot's fields together with its view.
     */
    private Bitmap mCustomLeftButtonBitmap;
    private String mCustomLeftButtonAction;

    private String mCustomRightButtonTitle;
    private Bitmap mCustomRightButtonBitmap;
    private String mCustomRightButtonAction;

    private String mCustomLeftButtonTitle2;
    private Bitmap mCustomLeftButtonBitmap2;
    private String mCustomLeftButtonAction2;

    private String mCustomRightButtonTitle2;
    private Bitmap mCustomRightButtonBitmap2;
    private String mCustomRightButtonAction2;

    /**
     * Set in onSetContentView from the observeScreenShot config key; onResume and onPause read it
     * to start and stop the screenshot listener.
     */
    private Boolean observeScreenShot = false;

    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        if ("找不到网页".equals(title)) {
            return;
        }
        if (title.startsWith("http") || title.startsWith("https")) {
            return;
        } else {
            Object object = HybridCore.getInstance().getPageManager().getCurrentPage();
            String pageId;
            if (object instanceof IHybridPage) {
                pageId = ((IHybridPage) object).getPageId();
            } else {
                pageId = mPageId;
            }
            if (pageId.equals(mPageId)) {
                if (mWebView != null && mWebView.getUrl() != null) {
                    if (mWebView.getUrl().equals("http://" + title) || mWebView.getUrl().equals("https://" + title)) {
                        super.setTitle("");
                        return;
                    }
                    if (mWebView.getUrl().startsWith("file://") && mWebView.getUrl().endsWith(title)) {
                        super.setTitle("");
                        return;
                    }
                }
                super.setTitle(title);
            }
        }
    }

    /**
     * Left slot 1 click. A stored custom action wins over the button's tag. http, https and gmu
     * URLs open as a GMU, and javascript: URLs run in this WebView. Any other non-empty value does
     * nothing but is still recorded as navi_left_0. An empty or absent action means a plain back.
     */
    @Override
    public void onLeft1ButtonClicked(View v) {
        String url = mCustomLeftButtonAction != null ? mCustomLeftButtonAction : (String) v.getTag();
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http:") || url.startsWith("https://") ||
                    url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), url, null, null);
            } else if (url.startsWith("javascript:")) {
                mWebView.loadUrl(url);
            }
            informationCollect(url, "navi_left_0");
        } else {
            HybridCore.getInstance().getPageManager().back();
        }
    }


    /**
     * Right slot 1 click: a custom action is routed as in onLeft1ButtonClicked and recorded as
     * navi_right_0. With no action it shares the page: a bitmap the size of the WebView is drawn,
     * and the share manager is found by reflection, so this code still runs when that component is
     * absent. If the class is absent a toast is shown; other reflection failures are dropped
     * silently.
     */
    @Override
    public void onRight1ButtonClicked(View v) {
        String url = mCustomRightButtonAction != null ? mCustomRightButtonAction : (String) v.getTag();
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http:") || url.startsWith("https://") ||
                    url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), url, null, null);
            } else if (url.startsWith("javascript:")) {
                mWebView.loadUrl(url);
            }
            informationCollect(url, "navi_right_0");
        } else {
            String title = getHeader().getTitle().toString();
            String path = mUrl;
            Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(),
                    mWebView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Translating by the negative scroll offset draws the part of the page currently on
            // screen rather than its top.
            canvas.translate(-mWebView.getScrollX(), -mWebView.getScrollY());
            mWebView.draw(canvas);
            try {
                Class<?> shareManagerClz = Class
                        .forName("com.wellebex.sharegmu.manager.ShareManager");
                Method getInstance = shareManagerClz.getMethod("getInstance");
                Object shareManager = getInstance.invoke(null);
                Method setShareParams = shareManagerClz.getMethod("setShareParams", new Class[]{
                        Context.class, String.class, String.class,
                        String.class, Bitmap.class});
                setShareParams.invoke(shareManager, getActivity(), title,
                        path, "", bitmap);
                Method showShareDialog = shareManagerClz.getMethod("showShareDialog");
                showShareDialog.invoke(shareManager);
            } catch (ClassNotFoundException e) {
                Toast.makeText(getActivity(), "请加载分享组件才能进行分享", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    private void informationCollect(String url, String position) {
        try {
            if (InformationCollection.getInstance() != null) {
                HashMap<String, String> eventMap = new HashMap();
                eventMap.put("position", position);
                if (url != null && url.startsWith("http")) {
                    eventMap.put("startpage", url);
                    InformationCollection.getInstance().sendEvent("enter_web_external", eventMap);
                } else {
                    URI schemeUri = URI.create(url);
                    String host = schemeUri.getAuthority();
                    String fragment = schemeUri.getFragment();
                    if (fragment != null && !TextUtils.isEmpty(fragment)) {
                        InformationCollection.getInstance().sendEvent("enter_" + host + "_" + fragment, eventMap);
                    } else {
                        InformationCollection.getInstance().sendEvent("enter_" + host, eventMap);
                    }

                }
            }
            HashMap<String, String> eventMap = new HashMap();
            eventMap.put("position", position);
            if (url != null && url.startsWith("http")) {
                eventMap.put("startpage", url);
                BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_web_external", eventMap);
            } else {
                URI schemeUri = URI.create(url);
                String host = schemeUri.getAuthority();
                String fragment = schemeUri.getFragment();
                if (fragment != null && !TextUtils.isEmpty(fragment)) {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + host + "_" + fragment, eventMap);
                } else {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + host, eventMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles downloads the WebView cannot render. Only http(s) URLs are fetched: a finish
     * listener reports success to mPluginCallback, and the file name comes from
     * Content-Disposition, else from the last URL path segment. A parse failure hides the
     * indicator and shows a load-failed toast. Non-http URLs get a toast saying local preview is
     * not supported.
     */
    class MyWebViewDownLoadListener implements DownloadListener {
        private MyWebViewDownLoadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            LogUtils.d("dfy", "url = " + url);
            if (url.startsWith("http")) {
                setDownLoadFinishListener(new DownLoadFinishListener() {
                    @Override
                    public void downLoadFinish() {
                        if (mPluginCallback != null) {
                            mPluginCallback.sendSuccessInfoJavascript(new JSONObject());
                        }
                    }
                });
                try {
                    if (!TextUtils.isEmpty(contentDisposition)) {
                        // The header is URL-decoded first, so percent-encoded names become plain
                        // text before it is split on semicolons.
                        contentDisposition = URLDecoder.decode(contentDisposition, "UTF-8");
                        String[] split = contentDisposition.split(";");
                        StringBuilder disposition = new StringBuilder(contentDisposition);
                        for (String item : split) {
                            if (item.contains("filename")) {
                                // Extended form: filename*=UTF-8''report.pdf splits on apostrophes
                                // into filename*=UTF-8, an empty string and report.pdf, and index
                                // 2 is the name.
                                if (item.contains("*=")) {
                                    disposition = new StringBuilder(item.split("'")[2]);
                                } else {
                                    // Plain form: filename="report.pdf" keeps the text after the
                                    // last = and drops the quotes, giving report.pdf. If no part
                                    // contains filename, the whole header is kept as the name.
                                    disposition = new StringBuilder(item.substring(item.lastIndexOf("=") + 1).replace("\"", ""));
                                }
                            }
                        }
                        contentDisposition = disposition.toString();
                    }
                    Uri uri = Uri.parse(url);
                    // An empty disposition falls back to the last URL path segment, so
                    // /files/2/b.zip gives b.zip. Otherwise anything up to the last slash in the
                    // parsed name is cut off.
                    String filename = (TextUtils.isEmpty(contentDisposition)) ?
                            uri.getPath().toString().substring(uri.getPath().toString().lastIndexOf("/") + 1, uri.getPath().toString().length()) :
                            contentDisposition.substring(contentDisposition.lastIndexOf("/") + 1, contentDisposition.length());
                    startDownLoadFIile(cookieStr, url, filename);
                } catch (Exception e) {
                    e.printStackTrace();
                    processPageFinishedAnimation();
                    Toast toast = Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(getActivity(), "暂不支持本地预览......", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }


    /**
     * Fills a left header slot: slot 1 if its button is hidden, otherwise slot 2, so a third call
     * overwrites slot 2. A bitmap becomes the background and clears the text; otherwise the title
     * becomes the text and clears the background. When customLeftButtonTitle is empty, the action
     * is also stored as the button's tag, which removeLeftButton checks before removing slot 1. A
     * FrameLayout parent is made visible too.
     */
    public void addLeftButton(JSONObject object, String customLeftButtonTitle, String title, Bitmap bitmap, String action) {
        if (getHeader().getLeftBtn1().getVisibility() == View.GONE) {
            if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                FrameLayout frameLayout = ((FrameLayout) getHeader().getLeftBtn1().getParent());
                frameLayout.setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle = title;
            mCustomLeftButtonBitmap = bitmap;
            mCustomLeftButtonAction = action;
            if (mCustomLeftButtonBitmap != null) {
                BitmapDrawable bmpDraw = new BitmapDrawable(mCustomLeftButtonBitmap);
                getHeader().getLeftBtn1().setBackgroundDrawable(bmpDraw);
                getHeader().getLeftBtn1().setText(null);
            } else if (mCustomLeftButtonTitle != null) {
                getHeader().getLeftBtn1().setText(mCustomLeftButtonTitle);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(customLeftButtonTitle)) {
                if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = ((FrameLayout) getHeader().getLeftBtn1().getParent());
                    frameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn1().setTag(mCustomLeftButtonAction);
            }
            getHeader().getLeftBtn1().requestLayout();
        } else {
            //Second item available
            if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                FrameLayout frameLayout = ((FrameLayout) getHeader().getLeftBtn2().getParent());
                frameLayout.setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn2().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle2 = title;
            mCustomLeftButtonBitmap2 = bitmap;
            mCustomLeftButtonAction2 = action;
            if (mCustomLeftButtonBitmap2 != null) {
                BitmapDrawable bmpDraw = new BitmapDrawable(mCustomLeftButtonBitmap2);
                getHeader().getLeftBtn2().setBackgroundDrawable(bmpDraw);
                getHeader().getLeftBtn2().setText(null);
            } else if (mCustomLeftButtonTitle2 != null) {
                getHeader().getLeftBtn2().setText(mCustomLeftButtonTitle2);
                getHeader().getLeftBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(customLeftButtonTitle)) {
                if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = ((FrameLayout) getHeader().getLeftBtn2().getParent());
                    frameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn2().setTag(mCustomLeftButtonAction2);
            }
            getHeader().getLeftBtn2().requestLayout();
        }
    }

    /**
     * Uses the same slot rules as addLeftButton for the right side. The tag is set only when
     * customRightButtonTitle is empty, and no layout pass is requested.
     */
    public void addRightButton(JSONObject object, String customRightButtonTitle, String title, Bitmap bitmap, String action) {
        if (getHeader().getRightBtn1().getVisibility() == View.GONE) {
            if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                FrameLayout frameLayout = ((FrameLayout) getHeader().getRightBtn1().getParent());
                frameLayout.setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn1().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle = title;
            mCustomRightButtonBitmap = bitmap;
            mCustomRightButtonAction = action;
            if (mCustomRightButtonBitmap != null) {
                BitmapDrawable bmpDraw = new BitmapDrawable(mCustomRightButtonBitmap);
                getHeader().getRightBtn1().setBackgroundDrawable(bmpDraw);
                getHeader().getRightBtn1().setText(null);
            } else if (mCustomRightButtonTitle != null) {
                getHeader().getRightBtn1().setText(mCustomRightButtonTitle);
                getHeader().getRightBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(customRightButtonTitle)) {
                if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = ((FrameLayout) getHeader().getRightBtn1().getParent());
                    frameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn1().setTag(mCustomRightButtonAction);
            }
        } else {
            //Second item available
            if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                FrameLayout frameLayout = ((FrameLayout) getHeader().getRightBtn2().getParent());
                frameLayout.setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn2().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle2 = title;
            mCustomRightButtonBitmap2 = bitmap;
            mCustomRightButtonAction2 = action;
            if (mCustomRightButtonBitmap2 != null) {
                BitmapDrawable bmpDraw = new BitmapDrawable(mCustomRightButtonBitmap2);
                getHeader().getRightBtn2().setBackgroundDrawable(bmpDraw);
                getHeader().getRightBtn2().setText(null);
            } else if (mCustomRightButtonTitle2 != null) {
                getHeader().getRightBtn2().setText(mCustomRightButtonTitle2);
                getHeader().getRightBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(customRightButtonTitle)) {
                if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                    FrameLayout frameLayout = ((FrameLayout) getHeader().getRightBtn2().getParent());
                    frameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn2().setTag(mCustomRightButtonAction2);
            }
        }
    }
    /**
     * Left slot 2 click: any non-null action, even an empty string, is routed and recorded as
     * navi_left_1. Only a null action falls back to the base handler.
     */
    @Override
    public void onLeft2ButtonClicked(View v) {
        String url = mCustomLeftButtonAction2 != null ? mCustomLeftButtonAction2 : (String) v.getTag();
        if (url != null) {
            if (url.startsWith("http:") || url.startsWith("https://") ||
                    url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), url, null, null);
            } else if (url.startsWith("javascript:")) {
                mWebView.loadUrl(url);
            }
            informationCollect(url, "navi_left_1");
        } else {
            super.onLeft2ButtonClicked(v);
        }

    }

    /**
     * Right slot 2 click: works like onLeft2ButtonClicked, except that an action with an
     * unrecognised scheme also runs the base handler before it is recorded as navi_right_1.
     */
    @Override
    public void onRight2ButtonClicked(View v) {
        String url = mCustomRightButtonAction2 != null ? mCustomRightButtonAction2 : (String) v.getTag();
        if (url != null) {
            if (url.startsWith("http:") || url.startsWith("https://") ||
                    url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), url, null, null);
            } else if (url.startsWith("javascript:")) {
                mWebView.loadUrl(url);
            } else {
                super.onRight2ButtonClicked(v);
            }
            informationCollect(url, "navi_right_1");
        } else {
            super.onRight2ButtonClicked(v);
        }

    }

    /**
     * Removes the newest left button: slot 2 if it is visible, otherwise slot 1, but only when
     * slot 1 carries a tag set by addLeftButton. Text, background and the stored title, bitmap and
     * action are cleared along with it; the tag stays on slot 1.
     */
    public void removeLeftButton() {
        if (getHeader().getLeftBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getLeftBtn2().setVisibility(View.GONE);
            getHeader().getLeftBtn2().setText(null);
            getHeader().getLeftBtn2().setBackgroundDrawable(null);
            mCustomLeftButtonTitle2 = null;
            mCustomLeftButtonBitmap2 = null;
            mCustomLeftButtonAction2 = null;
        } else if ((String) getHeader().getLeftBtn1().getTag() != null) {
            getHeader().getLeftBtn1().setVisibility(View.GONE);
            getHeader().getLeftBtn1().setText(null);
            getHeader().getLeftBtn1().setBackgroundDrawable(null);
            mCustomLeftButtonTitle = null;
            mCustomLeftButtonBitmap = null;
            mCustomLeftButtonAction = null;
        }
    }

    /**
     * Removes slot 2 if it is visible. Otherwise it always hides and clears slot 1, without the
     * tag check removeLeftButton makes.
     */
    public void removeRightButton() {
        if (getHeader().getRightBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getRightBtn2().setVisibility(View.GONE);
            getHeader().getRightBtn2().setText(null);
            getHeader().getRightBtn2().setBackgroundDrawable(null);
            mCustomRightButtonTitle2 = null;
            mCustomRightButtonBitmap2 = null;
            mCustomRightButtonAction2 = null;
        } else {
            getHeader().getRightBtn1().setVisibility(View.GONE);
            getHeader().getRightBtn1().setText(null);
            getHeader().getRightBtn1().setBackgroundDrawable(null);
            mCustomRightButtonTitle = null;
            mCustomRightButtonBitmap = null;
            mCustomRightButtonAction = null;
        }
    }


    @Override
    protected void onInitPage() {
        super.onInitPage();
        // When connectivity returns or the network type changes, the watcher retries a visible
        // error page, but only if the WebView has no forward history. Trace: the state starts at
        // 0. A 1 arrives and is ignored, then 2 is recorded. Another 1 records DISCONNECT. A
        // following 2 takes the reconnect branch, records 2 and calls onRefresh. A later 3 takes
        // the type-switch branch and refreshes too.
        NetworkManager.getInstance().setNetWorkStatWatcher(new com.wellebex.gmubase.network.NetworkStatWatcher() {
            @Override
            public void notifyNetWorkChange(int netType) {
                // Until a connected state is known, disconnects are ignored and the first other
                // value is only recorded.
                if (mLastNetWorkStat == NEWCONNECT) {
                    if (DISCONNECT != netType) {
                        mLastNetWorkStat = netType;
                    }
                } else {
                    if (DISCONNECT == netType) {
                        mLastNetWorkStat = DISCONNECT;
                    }
                    if (DISCONNECT != netType && DISCONNECT != mLastNetWorkStat) {//网络类型相互切换
                        if (mErrorPage != null && !mWebView.canGoForward() && mErrorPage.getVisibility() == View.VISIBLE) {
                            onRefresh();
                            mErrorPage.setVisibility(View.GONE);
                        }
                        mLastNetWorkStat = netType;
                    } else if (mLastNetWorkStat == DISCONNECT && DISCONNECT != netType) {//网络连通性发生变化
                        mLastNetWorkStat = netType;
                        if (mErrorPage != null && !mWebView.canGoForward() && mErrorPage.getVisibility() == View.VISIBLE) {
                            onRefresh();
                            mErrorPage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        try {
            // getBoolean throws if showshare or showShareButton is not a boolean. The
            // JSONException is caught and the bar config keeps whatever was already written.
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("showshare") && mGmuConfig.getInputParams().getBoolean("showshare")) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share);
                String base64 = ImageTool.bitmapToBase64(bitmap);
                String imgPath = "base64://" + base64;
                JSONObject strObjShare = new JSONObject();
                strObjShare.putOpt("icon", imgPath);

                JSONObject jsonObject = mGmuConfig.getJsonValue("navigationbar", "left_item");
                mGmuConfig.setStringValue("navigationbar", "left_item", strObjShare);
                mGmuConfig.setStringValue("navigationbar", "left_item2", jsonObject);
            } else if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("showShareButton") && mGmuConfig.getConfig().getBoolean("showShareButton")) {
                JSONObject jsonObject = mGmuConfig.getJsonValue("navigationbar", "right_item");

                JSONObject rightObject = new JSONObject();
                rightObject.putOpt("title", "分享");
                mGmuConfig.setStringValue("navigationbar", "right_item", rightObject);
                mGmuConfig.setStringValue("navigationbar", "right_item2", jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires LightJSBridge.onPageAppear in the page; the try/catch makes a page without the bridge
     * ignore it.
     */
    final void notityPageAppear() {
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    /**
     * The two indicator views: gifimageView for a configured preload_icon, imageView for the
     * default spinning circle. Each load start creates a new one, and processPageFinishedAnimation
     * removes it.
     */
    private ImageView imageView, gifimageView;
    /**
     * Milliseconds the offline timers wait before showing the error page.
     */
    private int timeout = 1200;
    /**
     * Adds one loading indicator, centred in mXPullRefreshView, per load (guarded by AddploadFlag)
     * and none while the activity is finishing. A preload_icon from the config is loaded by Glide
     * from the assets under gmu/gmu_icon: names containing .gif animate, names containing .png
     * load as they are, and other names get .png appended. Without preload_icon, the rotating
     * circle shows unless disableShowLoading is the string 'true'.
     */
    private void processPageStartedAnimation() {
        if (!AddploadFlag && getActivity() != null && !getActivity().isFinishing()) {
            AddploadFlag = true;
            if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
                gifimageView = new ImageView(getActivity());
                try {
                    String gifUrl;
                    if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                        gifUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                        // DATA disk caching keeps the original asset bytes between loads.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                        Glide.with(this)
                                .asGif()
                                .load(gifUrl)
                                .apply(options)
                                .into(gifimageView);
                    } else {
                        if (mGmuConfig.getConfig().getString("preload_icon").contains(".png")) {
                            gifUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                        } else {
                            gifUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png";
                        }
                        Glide.with(this)
                                .load(gifUrl)
                                .into(gifimageView);
                    }

                    // The view is sized from the asset itself. A GIF keeps its native Movie size.
                    // A PNG keeps its own size when both sides are under dimen, which is
                    // GmuUtils.dip2px(activity, 50); otherwise the width becomes dimen and the
                    // height keeps the aspect ratio. Example: dimen 150 and a 300x150 bitmap give
                    // ratio 0.5 and a 150x75 view.
                    try {
                        FrameLayout.LayoutParams layoutParams;
                        if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                            Movie movie = Movie.decodeStream(getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon")));
                            layoutParams = new FrameLayout.LayoutParams(movie.width(), movie.height());
                        } else {
                            Bitmap bitmap;
                            if (mGmuConfig.getConfig().getString("preload_icon").contains(".png")) {
                                bitmap = BitmapFactory.decodeStream(getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon")));
                            } else {
                                bitmap = BitmapFactory.decodeStream(getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png"));
                            }
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int dimen = GmuUtils.dip2px(getActivity(), 50);
                            if (width < dimen && height < dimen) {
                                layoutParams = new FrameLayout.LayoutParams(width, height);
                            } else {
                                float ratio = (float) height / (float) width;
                                int h = (int) (dimen * ratio);
                                layoutParams = new FrameLayout.LayoutParams(dimen, h);
                            }
                        }
                        layoutParams.gravity = Gravity.CENTER;
                        gifimageView.setLayoutParams(layoutParams);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The view is added even when sizing failed, in which case it keeps its
                    // default layout params.
                    mXPullRefreshView.addView(gifimageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try{
                    // Only the exact string 'true' for disableShowLoading suppresses the spinner.
                    if (mGmuConfig == null || mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("disableShowLoading") || !mGmuConfig.getConfig().getString("disableShowLoading").equals("true")) {
                        imageView = new ImageView(getActivity());
                        imageView.setImageResource(R.drawable.circle_loading);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(layoutParams);

                        // R.anim.tip rotates the circle, and the linear interpolator keeps the
                        // spin at a constant speed.
                        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.tip);
                        rotate.setInterpolator(new LinearInterpolator());
                        if (rotate != null) {
                            imageView.startAnimation(rotate);
                        }
                        mXPullRefreshView.addView(imageView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears AddploadFlag so the next page start can add an indicator, then removes whichever view
     * processPageStartedAnimation uses for the current config. ViewGroup.removeView ignores a view
     * that is not a child, so repeated calls do nothing more.
     */
    final void processPageFinishedAnimation() {
        AddploadFlag = false;
        if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
            mXPullRefreshView.removeView(gifimageView);
        } else {
            try{
                if (mGmuConfig == null || mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("disableShowLoading") || !mGmuConfig.getConfig().getString("disableShowLoading").equals("true")) {
                    if (imageView != null) {
                        imageView.clearAnimation();
                        mXPullRefreshView.removeView(imageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the page how long it was paused by calling LightJSBridge.onAppResume(ms), where ms is
     * now minus the onPause timestamp. On a first resume mResumePeriod is 0, so the value is the
     * current epoch time. The method then refreshes title and subtitle, fires page-appear, and
     * shows the back button when either the WebView or the page manager can go back. Finally it
     * starts the screenshot listener and delivers pending URL-scheme parameters.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWebView.loadUrl("javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");


        //设置标题
        String title = "";
        // When the error page is visible, its title is used instead of the hidden main page's.
        if (mErrorPage != null && mErrorPage.getVisibility() == View.VISIBLE) {
            title = mErrorPage.getTitle();
        } else {
            title = mWebView.getTitle();
        }

        // The title is saved to the GMU config even for a preloaded page, whose header is left
        // alone.
        if (!isUseCustomTitle && isPage()) {
            if (!isPreLoad()) {
                setTitle(title);
            }
            save2GmuConfig("title", title);
        }

        if (getActivity() instanceof PageBaseActivity) {
            if (!isUseCustomTitle) {
                fetchSubtitle();
            }
            if (getActivity() instanceof PageBaseActivity) {
                if (!((PageBaseActivity) getActivity()).isStartedActivity()) {
                    notityPageAppear();
                }
            }

        }
        if (mWebView != null && mWebView.canGoBack() ||
                HybridCore.getInstance().getPageManager().canGoBack()) {
            if (this.getHeader() != null) {
                getHeader().getBackBtn().setVisibility(View.VISIBLE);
            }

        } else {

            getHeader().getBackBtn().setVisibility(View.GONE);
            getHeader().getBackBtn().requestLayout();
        }
        // Each resume creates a new listener, matched by the stop in onPause. On a screenshot, the
        // screen is captured, compressed to base64 and passed to LightJSBridge.onScreenShot as
        // {screenShot: ...}, and the bitmap is recycled after encoding.
        if (observeScreenShot == true) {
            mScreenShotListenManager = ScreenShotListenManager.newInstance(getActivity());
            mScreenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        public void onShot(String imagePath) {
                            LogUtils.d("WebGmuActivity", "onShot: " + imagePath);
                            Bitmap screenShot = ImageTool.getScreenShot(getActivity());
                            String screenShotBase64 = ImageTool.compressImageBase64(screenShot);
                            JSONObject jsonobject = new JSONObject();
                            try {
                                jsonobject.put("screenShot", screenShotBase64);
                                if (screenShot != null) {
                                    screenShot.recycle();
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            mWebView.loadUrl((new StringBuilder("javascript:try{LightJSBridge.onScreenShot(")).append(jsonobject.toString()).append(");}catch(e){}").toString());
                        }
                    });
            mScreenShotListenManager.startListen();
        }


        //处理来自Scheme的参数传递
        if (!mIsLoading && getActivity() != null && !getActivity().isFinishing()) {
            // URL-scheme parameters wait in the gmu preferences: urlSchemeKey names a key, and
            // that key holds the value, so urlSchemeKey=id with id=42 becomes {"id":"42"}. They go
            // to LightJSBridge.onEventNotify after 1000 ms and are removed at once, so each set is
            // delivered once. While a load runs this step is skipped and onPageFinished delivers
            // them instead.
            SharedPreferences prefs = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
            String key = prefs.getString("urlSchemeKey", "");
            if (!TextUtils.isEmpty(key)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(key, prefs.getString(key, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final JSONObject finalObject = object;
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:try{LightJSBridge.onEventNotify(\"urlschemeParams\"," + finalObject + ");}catch(e){}");
                    }
                }, 1000);
                SharedPreferences.Editor edit = prefs.edit();
                edit.remove("urlSchemeKey");
                edit.remove(key);
                edit.apply();
            }
        }
    }

    /**
     * Created in onResume and released in onPause, only when observeScreenShot is on.
     */
    private ScreenShotListenManager mScreenShotListenManager = null;
    /**
     * Records the pause time used by onAppResume and AppWillEnterForeground, optionally rewinds
     * history, tells the page it disappeared, and stops the screenshot listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        mResumePeriod = System.currentTimeMillis();
        try {
            // When noWebCache is the string 'true' and history exists, the WebView switches to
            // cache-first and jumps to its first history entry. A history of 4 entries gives
            // goBackOrForward(-3).
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("noWebCache")
                    && mGmuConfig.getInputParams().getString("noWebCache").equals("true") && mWebView != null && mWebView.canGoBack()) {
                //回退到历史记录的第一页
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                int mSize = mWebBackForwardList.getSize();
                mWebView.goBackOrForward(-(mSize - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (getActivity() instanceof PageBaseActivity) {
            // Pages the page manager reports as hidden, and started-activity pages, do not get
            // onPageDisappear.
            if (!HybridCore.getInstance().getPageManager().isHiddenPage(this)) {
                if (getActivity() instanceof PageBaseActivity) {
                    if (!((PageBaseActivity) getActivity()).isStartedActivity()) {
                        mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");
                    }
                }
            }

        }
        if (observeScreenShot == true) {
            if (mScreenShotListenManager != null) {
                mScreenShotListenManager.stopListen();
                mScreenShotListenManager = null;
            }
        }
    }

    /**
     * Request code that links startActivityForResult in openImageChooserActivity to
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * uploadMessage is the single-Uri callback; uploadMessageAboveL is the Uri[] callback stored
     * by onShowFileChooser. Each is cleared after its one answer.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Routes the chooser result to whichever callback is waiting, with the Uri[] callback taking
     * priority. A cancelled result, or one without data, is sent as null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Teardown: dismisses the image-click dialog, replaces the page with about:blank, clears the
     * shared plugin callback and unregisters the sync receiver if one was registered.
     */
    @Override
    public void onDestroy() {
        WebImageClickManager.destoryDialog();
        super.onDestroy();
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
        }
        if (mPluginCallback != null) {
            mPluginCallback = null;
        }
        if (offlineUpadteBroadcastManager != null) {
            offlineUpadteBroadcastManager.unregisterReceiver();
        }
    }

    /**
     * Chrome client for the main WebView. It handles fullscreen video views, file choosing,
     * console and alert capture, title updates and geolocation prompts.
     */
    class LightChromeClient extends WebChromeClient {
        /**
         * The fullscreen view and callback supplied by the WebView; a non-null mCustomView means
         * fullscreen is showing.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;


        /**
         * Enters fullscreen. A second request while one is showing is refused by hiding the new
         * view at once. The view fills webgmuContentLayout. The page, header, filler view and tab
         * bar (status 0) are hidden, immersive mode turns on, and the screen is forced to
         * landscape.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webgmuContentLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            mXPullRefreshView.setVisibility(View.GONE);
            setImmersiveMode(true);
            if (mSetTabBarStatus != null) {
                mSetTabBarStatus.setStatus(0);
            }
            getHeader().setVisibility(View.GONE);
            ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Leaves fullscreen: the page and tab bar (status 1) come back and the screen is forced to
         * portrait. Immersive mode turns off only when statusBar is 0, and the header and filler
         * view return only when titlebarStatus is 0.
         */
        @Override
        public void onHideCustomView() {
            mXPullRefreshView.setVisibility(View.VISIBLE);
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            mCustomView.setVisibility(View.GONE);
            webgmuContentLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            if (statusBar == 0) {
                setImmersiveMode(false);
            }
            if (mSetTabBarStatus != null) {
                mSetTabBarStatus.setStatus(1);
            }
            if (titlebarStatus == 0) {
                getHeader().setVisibility(View.VISIBLE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * Stores the Uri[] callback and returns true, telling the WebView that onActivityResult
         * will answer the request.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        /**
         * Console hook. ERROR messages are reported as WEB_JS crashes through a LogCollector found
         * by reflection, with the 'Uncaught ' prefix removed, so 'Uncaught TypeError: x' becomes
         * 'TypeError: x'. If that class is absent, the failure is only logged. With enableConsole
         * true, LOG and ERROR messages are also appended to the webconsole preferences; other
         * levels are not stored.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            try {
                if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.messageLevel().toString().equals("ERROR")) {
                    try {
                        String cmsg = consoleMessage.message();
                        if (cmsg.startsWith("Uncaught ")) {
                            cmsg = cmsg.substring("Uncaught ".length());
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("msg", cmsg);
                        jo.put("crashSource", consoleMessage.sourceId());
                        jo.put("line", consoleMessage.lineNumber());
                        jo.put("col", "");
                        String error = cmsg + "\n line:" + consoleMessage.lineNumber() + " \n source:" + consoleMessage.sourceId();

                        jo.put("error", error);

                        String crashTime = System.currentTimeMillis() + "";
                        jo.put("crashType", "WEB_JS");
                        jo.put("crashTime", crashTime);
                        Class<?> logCollectorClz = Class.forName("com.wellebex.logcollector.LogCollector");
                        Method getInstance = logCollectorClz.getMethod("getInstance");
                        Object logCollector = getInstance.invoke(null);
                        Method uploadJsonException = logCollectorClz.getMethod("uploadJsonException", new Class[]{
                                JSONObject.class});
                        uploadJsonException.invoke(logCollector, jo);
                    } catch (Exception e) {
                        LogUtils.e("WebGmuActivity", e.getMessage());
                    }
                }
                if (mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                    String jsonMessage = "";
                    if (consoleMessage.messageLevel().toString().equals("LOG")) {
                        jsonMessage = "{\"level\":\"INFO\",\"log\":" + JSONObject.quote(consoleMessage.message()) + "}";
                    } else if (consoleMessage.messageLevel().toString().equals("ERROR")) {
                        jsonMessage = "{\"level\":\"" + consoleMessage.messageLevel() + "\",\"log\":" + JSONObject.quote(consoleMessage.message()) + "}";
                    }
                    if (!jsonMessage.equals("")) {
                        SharedPreferences preferences = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", Context.MODE_PRIVATE);
                        if (!"".equals(preferences.getString("console", ""))) {
                            // The stored log is a JSON array string. An append drops its trailing
                            // ] and adds a comma, the entry and ], so [A] plus B becomes [A,B].
                            // The first entry starts a new one-element array.
                            String resultJson = preferences.getString("console", "").substring(0, preferences.getString("console", "").length() - 1);
                            resultJson = resultJson + "," + jsonMessage + "]";
                            //存sp
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("console", resultJson);
                            editor.commit();
                        } else {
                            //存第一个
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("console", "[" + jsonMessage + "]");
                            editor.commit();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * Alert hook. When flagAlert is set, the alert text is stored in the same webconsole array
         * as console output and sent to mPluginCallback as {result:[{level:INFO, log:message}]};
         * the flag is then cleared and true returned, so the client has handled the alert. In
         * every case the alert is confirmed; without the flag, false is returned.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                //存sp
                if (flagAlert) {
                    String jsonMessage = "{\"level\":\"INFO\",\"log\":" + JSONObject.quote(message) + "}";
                    if (!jsonMessage.equals("")) {
                        SharedPreferences preferences = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", Context.MODE_PRIVATE);
                        if (!"".equals(preferences.getString("console", ""))) {
                            String resultJson = preferences.getString("console", "").substring(0, preferences.getString("console", "").length() - 1);
                            resultJson = resultJson + "," + jsonMessage + "]";
                            //存sp
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("console", resultJson);
                            editor.commit();
                        } else {
                            //存第一个
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("console", "[" + jsonMessage + "]");
                            editor.commit();
                        }
                    }

                    JSONObject data = new JSONObject();
                    JSONObject jo = new JSONObject();
                    JSONArray ja = new JSONArray();

                    data.put("level", "INFO");
                    data.put("log", message);
                    ja.put(data);
                    jo.put("result", ja);
                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript(jo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result.confirm();
            if (flagAlert) {
                flagAlert = false;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Title updates follow the same rules as onResume: nothing happens while a custom title is
         * in use, a preloaded page's header is left alone, and the config is always updated.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!isUseCustomTitle && isPage()) {
                if (!isPreLoad()) {
                    setTitle(title);
                }
                save2GmuConfig("title", title);
            }
        }

        /**
         * WebGMUFragment.askForLocation answers geolocation prompts; it receives the origin and
         * the callback that grants or denies access.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            WebGMUFragment.askForLocation(getActivity(), origin, callback);
        }
    }


    /**
     * Client for the main WebView. Page start and finish flip the loading flag and listener, show
     * and hide the indicator, and reset per-page pull overrides on navigation. It also serves
     * lightresource URLs from local files, diverts gmu links and document downloads, and swaps in
     * the error page on main-frame failures.
     */
    class LightWebClient extends LightWebViewClient {
        private LightWebClient() {
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            LogUtils.d("WebGmuActivity", "onPageStarted ms: " + System.currentTimeMillis());
            super.onPageStarted(view, url, favicon);

            processPageStartedAnimation();
            // Same offline timeout as the error page client: after 1200 ms, the existing error
            // page, if there is one, is shown.
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        if (mErrorPage != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    processPageFinishedAnimation();
                                    mErrorPage.setVisibility(View.VISIBLE);
                                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                };

                timer.schedule(task, timeout);
            }
            // Inside this inner class, this is the LightWebClient instance, so this block holds
            // the client's monitor, not the page's monitor that loadUrl and isLoading use.
            synchronized (this) {
                if ((myWebViewClient != null) && (myWebViewClient.getPageLoadingListener() != null)) {
                    myWebViewClient.getPageLoadingListener().onLoading(true);
                }
                mIsLoading = true;
            }
            // The first start records mUrl. A later start at a different URL resets the pull color
            // and switch the previous page overrode, then records the new URL. Restarting the same
            // URL keeps the overrides.
            if (mCurNewUrl == null) {
                mCurNewUrl = mUrl;
            } else if (mCurNewUrl != null && !mCurNewUrl.equals(url)) {
                recoverBackgroundColor();
                recoverPulldonwRfreshSwitch();
                mCurNewUrl = url;
            }
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            LogUtils.d("WebGmuActivity", "onPageFinished ms: " + System.currentTimeMillis());
            super.onPageFinished(view, url);
            // A URL containing # is treated as a route change inside the page and reported as
            // onSinglePageFinished.
            if (url.contains("#")) {
                onMessage("onSinglePageFinished", url);
            }
            // Notifies local broadcast listeners that a page finished, through the
            // LIGHTVIEV_PREVIEW_COMPLETE action.
            Intent intent = new Intent();
            intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            processPageFinishedAnimation();
            //H5加载实现IPage接口回调方法
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }


            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();
            WebView webView = mWebView;
            String title = webView.getTitle();

            // The page title is used only when it is non-empty and not part of the URL, which
            // skips titles the WebView builds from the address. The subtitle is refreshed whenever
            // no custom title is in use.
            if (!isUseCustomTitle) {
                if (webView.getUrl() != null &&
                        !TextUtils.isEmpty(title) &&
                        !webView.getUrl().contains(title) &&
                        !isUseCustomTitle && isPage()) {
                    if (!isPreLoad()) {
                        setTitle(title);
                    }

                    save2GmuConfig("title", title);
                }
                fetchSubtitle();
            }

            // The hand-off below uses the activity's preferences, so it stops here when the
            // activity is gone or finishing.
            if ((null == getActivity()) || getActivity().isFinishing()) {
                return;
            }
            // Same delivery as in onResume, covering parameters that arrived while a load was
            // running.
            SharedPreferences prefs = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
            String key = prefs.getString("urlSchemeKey", "");
            if (!TextUtils.isEmpty(key)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(key, prefs.getString(key, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.remove("urlSchemeKey");
                edit.remove(key);
                edit.apply();
                final JSONObject finalObject = object;
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:try{LightJSBridge.onEventNotify(\"urlschemeParams\"," + finalObject + ");}catch(e){}");
                    }
                }, 1000);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            if (url.startsWith("LightResource") || url.startsWith("lightresource")) {
                try {
                    String baseDir = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath() + "/commonFile/";
                    String filePath = baseDir + url.substring(url.indexOf("//") + 1, url.length());
                    File file = new File(filePath);
                    String basePath = new File(baseDir).getCanonicalPath() + File.separator;
                    if (file.getCanonicalPath().startsWith(basePath) && file.exists()) {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // The open stream goes to the WebView, which reads it as the response
                        // body.
                        WebResourceResponse response = new WebResourceResponse(
                                MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                                "UTF-8", fileInputStream);
                        return response;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null != url && url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(getActivity(), url);
                return true;
            } else if (url.toLowerCase().endsWith(".pdf") ||
                    url.toLowerCase().endsWith(".doc") || url.toLowerCase().endsWith(".docx") ||
                    url.toLowerCase().endsWith(".xls") || url.toLowerCase().endsWith(".xlsx") ||
                    url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".jpeg") ||
                    url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".gif")
            ) {
                if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof WebGmuActivity) {
                    ((WebGmuActivity) HybridCore.getInstance().getPageManager().getCurrentPage()).donwloadFile(url);
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * From Marshmallow on, only main-frame failures show the error page; failed subresources
         * such as images are ignored.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

        /**
         * Legacy error callback. On Marshmallow and later the request-based overload handles
         * errors, so this returns early and the error page is not shown twice.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("dfy", "onReceivedError failingUrl= " + failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showErrorPage();
        }

        /**
         * In a debuggable build the SSL error is logged and the load cancelled. Otherwise, or if
         * the package info cannot be read, the base client decides.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String packageName = getActivity().getPackageName();
            PackageManager pm = getActivity().getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    LogUtils.e("WebGmuActivity", "onReceivedSslError");
                    handler.cancel();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            } catch (PackageManager.NameNotFoundException e) {
                super.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * Builds the error WebView on the first failure and only shows it again on later ones. It
         * gets the configured background color, JavaScript and DOM storage and the error page
         * client, and is added over the content. Refresh indicators and the loading state are
         * cleared. If AppConfig.QII_LOCAL_PATH holds error.html, that file is shown with the
         * bridge script inserted, using the failing URL as its base URL.
         */
        private void showErrorPage() {
            LogUtils.d("WebGmuActivity", "onReceivedError");
            if (mErrorPage == null) {
                if (getActivity() != null) {
                    mErrorPage = new WebView(getActivity());
                    mErrorPage.setVisibility(View.VISIBLE);
                    // Background priority: this GMU's backgroundColor, then the main GMU's content
                    // backgroundColor, then white. Integer.MIN_VALUE marks a style that is not
                    // set. With no main GMU config, no color is applied.
                    if (mGmuConfig != null &&
                            mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
                        mErrorPage.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
                    } else {
                        GmuConfig mainGmu = GmuManager.getInstance().getMainGmuConfig();
                        if (mainGmu != null) {
                            int bgColor = mainGmu.getStyleColor("content", "backgroundColor");
                            if (bgColor != Integer.MIN_VALUE) {
                                mErrorPage.setBackgroundColor(bgColor);
                            } else {
                                mErrorPage.setBackgroundColor(Color.WHITE);
                            }
                        }
                    }
                    RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mErrorPage.setLayoutParams(lparams);
                    WebSettings settings = mErrorPage.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setDomStorageEnabled(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setUseWideViewPort(true);
                    settings.setTextZoom(100);
                    settings.setSupportZoom(true);
                    mErrorPage.setWebViewClient(new MyErrorPageWebViewClient());
                    mErrorPage.setWebChromeClient(new WebChromeClient() {

                    });
                    mContainerLayout.addView(mErrorPage);

                    mXPullRefreshView.stopRefresh();
                    mXPullRefreshView.stopLoadMore();

                    synchronized (this) {
                        if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                            myWebViewClient.getPageLoadingListener().onLoading(false);
                        }
                        mIsLoading = false;
                    }

                    try {
                        // Only the first failing URL is kept, so onRefresh retries the page that
                        // failed first.
                        if (mFailingUrl == null)
                            mFailingUrl = mWebView.getUrl();
                        if (new File(AppConfig.QII_LOCAL_PATH + "error.html").exists()) {
                            InputStream in = new FileInputStream(AppConfig.QII_LOCAL_PATH + "error.html");
                            //获取文件的字节数
                            int lenght = in.available();
                            //创建byte数组
                            byte[] buffer = new byte[lenght];
                            //将文件中的数据读到byte数组中
                            in.read(buffer);
                            String html = new String(buffer, "UTF-8");
                            if (html != null && html.length() > 0) {
                                // The bridge script goes in just before the last </html>, so
                                // <html><body>x</body></html> becomes
                                // <html><body>x</body><script>...</script></html>. A file without
                                // </html> makes substring throw, and the catch below only logs it.
                                int num = html.length();
                                int end = html.lastIndexOf("</html>");
                                int start = 0;
                                String split1 = html.substring(start, end);
                                html = "<script>(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();</script>" + html.substring(end, num);
                                html = split1 + html;
                            }
                            // The main client's history is cleared. The error page loads with
                            // mFailingUrl as both base and history URL, so relative links in
                            // error.html resolve against the failed address.
                            myWebViewClient.clearHistory();
                            mErrorPage.loadDataWithBaseURL(mFailingUrl, html, "text/html", "UTF-8", mFailingUrl);
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Buttons in the error page reach HybridLightJSBridge through the same
                    // callnativemethod name the main WebView uses.
                    mErrorPage.addJavascriptInterface(new HybridLightJSBridge(), "callnativemethod");

                }
            } else {
                // Later failures reuse the existing error page.
                mErrorPage.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the URL to load: mUrl if it is already set. Otherwise the WebView composes the start
     * page from the input params and the GMU config; the input display adapter is registered and
     * the result is stored in mUrl. Returns null when there are no input params or composition
     * yields nothing.
     */
    final String prurl() {

        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }

        if (null == mInputParam) {
            return null;
        }

        String startPage = mInputParam.optString("startPage");
        String url = mWebView.composeUrl(startPage, mGmuConfig);
        if (null != url) {
            registerInputDisplayAdapter();
            mUrl = url;
            return url;
        }
        return null;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }


    @Override
    public Map<String, String> outputParams() {
        Map<String, String> params = new HashMap<String, String>();
        String[] urlTemp = getWebView().getUrl().split("\\?");
        if (urlTemp.length > 1) {
            String[] keyVal = urlTemp[1].split("&");
            for (String s : keyVal) {
                String[] temp = s.split("=");
                if (temp.length > 1) {
                    params.put(temp[0], URLDecoder.decode(temp[1]));
                } else {
                    params.put(temp[0], "");
                }
            }
        }
        return params;
    }

    /**
     * Hands the listener to myWebViewClient. loadUrl, onMessage and the client callbacks report
     * onLoading(true) or onLoading(false) to it.
     */
    public void setPageLoadingListener(LightWebViewClient.OnPageLoadingListener l) {
        myWebViewClient.setPageLoadingListener(l);
    }

    /**
     * Synchronized on the page, the same lock loadUrl and onMessage hold while they change
     * mIsLoading.
     */
    @Override
    public synchronized boolean isLoading() {
        return super.isLoading();
    }

    /**
     * Registers background and foreground callbacks with the hosting PageBaseActivity, keyed by
     * this object's hashCode. Going to the background fires LightJSBridge.AppDidEnterBackground.
     * Coming back fires AppWillEnterForeground with the milliseconds since the last onPause.
     */
    private void setAPPStateListener() {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setAPPStateListener(hashCode(), new IAPPStateListener() {
                @Override
                public void onAPPEnterBackground() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
                    }
                }

                @Override
                public void onEnterForeground() {
                    if (mWebView != null) {
                        mWebView.loadUrl((new StringBuilder("javascript:try{ LightJSBridge.AppWillEnterForeground(")).append(System.currentTimeMillis() - mResumePeriod).append(");}catch(e){}").toString());
                    }
                }
            });
        }
    }

    /**
     * Gets the real file name of a document URL off the UI thread with getReallyFileName, then
     * uses it as the page title. Only the last extension is cut, so report.final.doc gives the
     * title report.final. Setting isUseCustomTitle keeps later page titles from replacing it.
     */
    private class WriteInLocalFile extends AsyncTask<Void, Void, Void> {
        private String url;
        String filename = null;

        public WriteInLocalFile(String url) {
            this.url = url;
        }

        @Override
        protected Void doInBackground(Void... params) {
            filename = getReallyFileName(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (!TextUtils.isEmpty(filename)) {
                isUseCustomTitle = true;
                if (filename.contains(".")) {
                    filename = filename.substring(0, filename.lastIndexOf("."));
                }
                setTitle(filename);
            }
        }

    }

    /** 错误页上的原生接口：错误页里的"重新加载"调 handleRefreshError，重新打开失败的地址 */
    class HybridLightJSBridge {
        /**
         * Posted to the error page because script calls arrive off the UI thread. It stops the
         * error page's own loading and runs onRefresh, which reloads mFailingUrl in the main
         * WebView.
         */
        @JavascriptInterface
        public void handleRefreshError(final String error) {
            mErrorPage.post(new Runnable() {
                @Override
                public void run() {
                    mErrorPage.stopLoading();
                    onRefresh();
                }
            });
        }

        /**
         * Hides and drops the error page so the next failure builds a fresh one, clears the main
         * client's history and reloads mUrl through loadUrl.
         */
        @JavascriptInterface
        public void reloadCurrentPage() {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mErrorPage != null) {
                        mErrorPage.setVisibility(View.GONE);
                    }
                    mErrorPage = null;
                    myWebViewClient.clearHistory();
                    loadUrl(mUrl);
                }
            });
        }
    }
}
