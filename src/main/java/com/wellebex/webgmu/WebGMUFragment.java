/*
 * Hosts a hybrid H5 page in a WebView inside a page fragment. It loads the configured start page,
 * waiting first for an offline-pack sync when one is pending. Document and image links go to
 * downloads or external viewers, and local resources are served through request interception. The
 * fragment registers itself as the "callnativemethod" JavaScript interface, which the page uses
 * for back handling, pull-to-refresh, subtitles and reloads. LightWebClient drives the loading
 * indicator, the mIsLoading flag, the title and the fallback error page, while LightChromeClient
 * handles progress, full-screen video, file choosing, console capture and location prompts.
 * Navigation-bar buttons, red badges and lifecycle events are passed to page script through
 * LightJSBridge calls.
 */
package com.wellebex.webgmu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.RedPointerManager;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.MIMEHelper;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import com.wellebex.gmubase.utils.SoftKeyboardStateWatcher;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.BaseLayout;
import com.wellebex.gmubase.widget.CommonWebFragment;
import com.wellebex.gmubase.widget.FragmentGroup;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.LightWebViewClient;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.plugin.WellebexJSBridgeCallback;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.plugin.JSFileConstants;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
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
 * Builds on CommonWebFragment, whose mWebView, mUrl, mGmuConfig, mInputParam, mXPullRefreshView,
 * mErrorPage and mFailingUrl fields this class reads and rewrites. Most page-facing methods assume
 * onCreateContentView and onInitPage have already run.
 */
public class WebGMUFragment extends CommonWebFragment {
    int mLastNetWorkStat = 0;
    /**
     * Request code passed to startActivityForResult by openImageChooserActivity. onActivityResult
     * ignores results that carry any other code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Callback for a single chosen URI. onActivityResult hands it intent.getData(), or null when
     * cancelled, and then clears it so it fires at most once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser. It is cleared after one delivery, so a
     * second result for the same request is dropped.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * True while a loading indicator is attached. processPageStartedAnimation sets it and does
     * nothing if it is already set; processPageFinishedAnimation clears it. The offline timers
     * read it to decide whether the indicator still has to be removed.
     */
    Boolean AddploadFlag = false;
    boolean mIsFirstLoad = true; // 是否是第一次加载
    /**
     * Set to the current time in milliseconds in onPause. onResume and onEnterForeground pass now
     * minus this value to the page. Because it starts at 0, the first onResume before any pause
     * reports the full epoch time.
     */
    long mResumePeriod = 0L;    // resume时间
    /**
     * Delay in milliseconds used by the offline page-start timers. When the network is down, the
     * indicator is removed this long after a page starts if it is still showing.
     */
    private int timeout = 1200;
    private float pointY;
    private static final int NEWCONNECT = 0;
    private static final int DISCONNECT = 1;
    private int move = 0;

    /**
     * Cookie string for the most recent intercepted or document URL. The download listener passes
     * whatever was stored last to startDownLoadFIile.
     */
    private String cookieStr;
    /**
     * When true, onJsAlert records the alert text into the webconsole preferences, reports it
     * through mPluginCallback and consumes the alert. It resets to false after one alert.
     */
    private Boolean flagAlert = false;

    private static int COLSECONSOLE = 1;
    private static int OPENCONSOLE = 2;

    private String mNetWorkType = "wifi";

    private JSONObject mPerformanceResult = null;

    /**
     * Copied from the observeScreenShot config flag in onCreateContentView. onVisible starts
     * screenshot listening only when it is set, and onInVisible stops it.
     */
    private Boolean observeScreenShot = false;
    private ScreenShotListenManager mScreenShotListenManager = null;

    /**
     * Static, so it is shared by every instance of this fragment. deviceready creates one bound to
     * the current WebView when it is null, and onDestroy of any instance clears it for all.
     */
    private static IPluginCallback mPluginCallback;

    /**
     * Replaces the callback for every instance at once, because the field is static.
     */
    public static void setPluginCallback(IPluginCallback mPluginCallback) {
        WebGMUFragment.mPluginCallback = mPluginCallback;
    }

    /**
     * Created in onInitPage. The add/remove button methods, onVisible and onInVisible dereference
     * it, so they must run after onInitPage.
     */
    private RedPointerManager mRedPointerManager;

    private WellebexJSBridge mWellebexJSBridge;

    /**
     * URL of the page seen in the last onPageStarted. When a different URL starts, any
     * pull-refresh color or switch change made by the previous page's script is reverted.
     */
    private String mCurNewUrl;

    /**
     * Makes onProgressChanged call notityPageAppear only the first time progress reaches 100 in
     * this fragment's life.
     */
    private boolean isloadViewAppear = true;

    /**
     * Refreshed by needSyncLoad from whether the start page's light host has a sync pack. While it
     * is true and isSyncFinish is false, loadUrl drops every request.
     */
    private boolean isSync = false;
    /**
     * Set once by the sync receiver when the sync reports 1 or -1. After that, needSyncLoad
     * returns false and loads are no longer blocked.
     */
    boolean isSyncFinish = false;

    // 离线包同步完成后再加载页面
    private BroadcastReceiver mSyncOfflinePackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent extra key is derived from the configured startPage, so each fragment only reacts
            // to the sync state for its own start page.
            String startPage = mGmuConfig.getInputParams().optString("startPage");
            String extraKey = H5OfflinePackManager.getInstance().buildLightHost(startPage);
            // A missing extra yields 0, which is ignored; only 1 or -1 finish the sync.
            int syncState = intent.getIntExtra(extraKey, 0);
            // isSyncFinish makes the reload happen at most once, even if several broadcasts with 1 or -1
            // arrive.
            if (((syncState == 1) || (syncState == -1)) && (!isSyncFinish)) {
                isSyncFinish = true;
                // onReceive may run off the UI thread, so the view work is posted to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main looper; clearing mUrl before loadUrl makes the reload use the value from
                        // prurl() rather than the earlier URL.
                        processPageFinishedAnimation();
                        mUrl = null;
                        loadUrl(prurl());
                    }
                });
            }
        }
    };


    public WebGMUFragment() {
        super();
    }

    /**
     * Four badge slots allocated in onCreateContentView and handed to RedPointerManager.register
     * in onInitPage. The indices used with the manager below are 0 for right button 1, 1 for right
     * button 2, 2 for left button 1 and 3 for left button 2.
     */
    private BadgeRedView[] mRedPointView;

    /**
     * One client instance serves both as the WebView client and as the holder of the page loading
     * listener. Every loading-state change is reported through it.
     */
    LightWebClient myWebViewClient = new LightWebClient();

    /**
     * Returns true only when the WebView is at the top of its content. For example, scrollY 0
     * gives true and scrollY 15 gives false.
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
     * Builds the URI array for the multi-select callback. A cancelled result delivers null.
     * ClipData items fill the array, but if the intent also has a data string, the array is
     * replaced by that single URI; for example, three clip items plus a data string deliver one
     * URI.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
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
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Returns true while the start page's pack is marked for sync and the finish broadcast has not
     * yet arrived. As a side effect it updates isSync, which loadUrl checks later.
     */
    private boolean needSyncLoad() {
        String startPage = mGmuConfig.getInputParams().optString("startPage");
        String lightHost = H5OfflinePackManager.getInstance().buildLightHost(startPage);
        isSync = H5OfflinePackManager.isSyncPack(lightHost);
        if (!isSyncFinish && isSync) {
            return true;
        }
        return false;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateContentView(inflater, container, savedInstanceState);
        try {
            String startPage = mGmuConfig.getInputParams().optString("startPage");
            String lightHost = H5OfflinePackManager.getInstance().buildLightHost(startPage);
            // When a sync is needed, the indicator is shown and the receiver is registered before
            // the sync starts, so an early finish broadcast is still received. Any exception in
            // this setup is only printed, and the page then takes the normal load path.
            if (needSyncLoad()) {

                processPageStartedAnimation();

                offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(getContext(), mSyncOfflinePackReceiver);
                offlineUpadteBroadcastManager.registerReceiver();

                GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(getActivity(), lightHost);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 让系统的Cookie自动管理
        CookieManager.getInstance().setAcceptCookie(true);
        // One slot per header button that can carry a badge.
        mRedPointView = new BadgeRedView[4];

        // Tags the WebView with this page's id.
        mWebView.setTag(mPageId);
        mWebView.setWebChromeClient(new LightChromeClient());
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Exposes this fragment's @JavascriptInterface methods to page script as
        // window.callnativemethod. The back, subtitle and refresh scripts injected below call back
        // through this name.
        mWebView.addJavascriptInterface(this, "callnativemethod");
        // Picks the cache mode once. disableWebCache forces no caching. Otherwise a connected
        // network uses LOAD_DEFAULT and an offline device prefers cached copies. Later network
        // changes do not alter the mode.
        if (this.mGmuConfig != null && this.mGmuConfig.getConfig() != null) {
            //跳转页面配置的缓存模式
            if (this.mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                //根据网络情况选择缓存模式
                if (NetworkManager.getInstance().isNetworkConnected()) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }
            // Screenshot observation is off unless the config sets it explicitly.
            if (this.mGmuConfig.getConfig().optBoolean("observeScreenShot", false)) {
                observeScreenShot = true;
            } else {
                observeScreenShot = false;
            }
        } else {
            //根据网络情况选择缓存模式
            if (NetworkManager.getInstance().isNetworkConnected()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources in compatibility mode, and allows
            // third-party cookies for this WebView.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // 由于设定了WEBVIEW可以保存COOKIES，需要设定下面的参数。
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while a load is running. Returning false otherwise lets
                // the normal back handling proceed.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && isLoading()) {
                    // 拦截页面加载过程中按下的返回键
                    return true;
                }
                return false;
            }
        });

        // getStyleColor returns Integer.MIN_VALUE when no color is configured. The page's own
        // backgroundColor wins, then the main GMU config's content backgroundColor, and otherwise
        // the WebView keeps its default.
        if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
            mWebView.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
        } else {
            GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
            if (config != null) {
                int nBackGroundColor = config.getStyleColor("content", "backgroundColor");
                if (nBackGroundColor != Integer.MIN_VALUE) {
                    mWebView.setBackgroundColor(nBackGroundColor);
                }
            }
        }
        // Registers the background/foreground hooks that forward app state to the page.
        setAPPStateListener();
        return v;
    }


    /**
     * Returns an empty string while a sync is pending. loadUrl ignores empty URLs, so the first
     * load is skipped and the sync receiver performs it later with prurl().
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
     * Routes a URL. Empty URLs and URLs requested during a pending sync are ignored. A ".pdf"
     * anywhere in the URL triggers a download. ".doc", ".xls" or ".ppt" anywhere opens an online
     * office viewer. Everything else loads directly. Matching is by substring, so "a.docx" and
     * "page?f=x.pdf" both match.
     */
    @Override
    public void loadUrl(String url) {
        /** 若url为空，禁止请求 */
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isSync && !isSyncFinish) {
            return;
        }
        if (url.contains(".pdf")) {
            donwloadFile(url);
            return;
        }
        if (url.contains(".doc") || url.contains(".xls") || url.contains(".ppt")) {
            // The cookie lookup and real-file-name resolution run off the UI thread. The header
            // title is replaced by the file name without its extension when the name is not empty.
            new AsyncTask<Void, Void, Void>() {
                String filename = null;

                @Override
                protected Void doInBackground(Void... params) {
                    // Stores the document's cookie so a later download of it can reuse the same
                    // session.
                    cookieStr = CookieManager.getInstance().getCookie(url);
                    // The file name is resolved on a background thread; the title is set in onPostExecute on the
                    // UI thread.
                    filename = getReallyFileName(url);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    if (!TextUtils.isEmpty(filename)) {
                        isUseCustomTitle = true;
                        // Only the last extension is removed, so for example "report.tar.gz" becomes "report.tar".
                        if (filename.contains(".")) {
                            filename = filename.substring(0, filename.lastIndexOf("."));
                        }
                        setTitle(filename);
                    }
                }
            }.execute();
            try {
                // The document URL is URL-encoded into the src parameter of an online office
                // viewer page, which the WebView loads instead of the file. If encoding fails,
                // mUrl keeps its previous value and that URL is loaded.
                this.mUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            this.mUrl = url;
        }
        // The listener notification and mIsLoading are updated together under the fragment's lock,
        // matching the block in onMessage that clears them.
        synchronized (this) {
            if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                myWebViewClient.getPageLoadingListener().onLoading(true);
            }
            mIsLoading = true;
        }
        mWebView.loadUrl(mUrl);
    }

    /**
     * 打开其他scheme
     */
    public void loadOtherScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            // The view intent starts only when some activity resolves it; otherwise nothing
            // happens. Parse and start errors are printed and swallowed.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (isIntentAvailable(getActivity(), intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否安装了scheme列表中的app，如果有返回true
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity needs for an implicit intent. An empty list gives false.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    @Override
    public void onBackButtonClicked(View v) {
        // Asks the page whether it may go back. The script passes pageShouldBack()'s result to
        // handleBackButtonEvent. It passes 'true' when LightJSBridge is undefined (ReferenceError)
        // and 'false' on any other error. evaluateJavascript is used from KitKat on, and a
        // javascript: URL on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //可以获取返回值
            mWebView.evaluateJavascript("try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}", null);
        } else {
            mWebView.loadUrl("javascript:try{window.callnativemethod.handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}");
        }
    }

    public void fetchSubtitle() {
        if (mWebView == null) {
            return;
        }
        // Reads document.subtitle and hands it to setSubtitle. Any error sends 'undefined', which
        // setSubtitle ignores.
        mWebView.loadUrl("javascript:try{window.callnativemethod.setSubtitle(document.subtitle);}catch(e){if(e instanceof ReferenceError){window.callnativemethod.setSubtitle('undefined');}else{window.callnativemethod.setSubtitle('undefined');}}");
    }

    /**
     * Called on a JavaScript binder thread, so the header update is posted to the header view's UI
     * thread. The strings "undefined" and "null" and empty text are dropped; for example, a page
     * without document.subtitle leaves the title unchanged.
     */
    @JavascriptInterface
    public void setSubtitle(String subtitle) {
        if (!"undefined".equals(subtitle) && !"null".equals(subtitle) && !TextUtils.isEmpty(subtitle)) {
            getHeader().post(new Runnable() {
                @Override
                public void run() {
                    getHeader().setPageTitle(subtitle);
                }
            });
        }
    }

    @JavascriptInterface
    public void handleBackButtonEvent(final String back) {
        LogUtils.d("js返回结果", "js返回结果" + back);
        // 监听软键盘状态
        if (getActivity() != null) {
            new SoftKeyboardStateWatcher(getActivity().getWindow().getDecorView(), getActivity())
                    .addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                        @Override
                        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        }

                        @Override
                        public void onSoftKeyboardClosed() {
                            if (mWebView != null) {
                                // When the keyboard closes, focus goes back to the WebView so it can receive key input.
                                mWebView.setFocusableInTouchMode(true);
                                mWebView.requestFocus();
                            }
                        }
                    });
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if ("true".equals(back)) {
                    // 网页可回退时在网页内回退，否则交给页面返回
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        WebGMUFragment.super.onBackButtonClicked(null);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void handlePulldownRefreshEvent(final String refresh) {
        LogUtils.d("webGmuFragment", "onPulldownRefresh=" + refresh);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // For "true" the page's onPulldownRefresh handles the refresh and ends it through
                // stopPulldownRefresh; any other value reloads the WebView.
                if ("true".equals(refresh)) {
                    mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
                } else {
                    mWebView.reload();
                }
            }
        });
    }


    @JavascriptInterface
    public void stopPulldownRefresh() {
        LogUtils.d("webGmuFragment", "stopPulldownRefresh=");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Ends both the refresh and the load-more indicators.
                mXPullRefreshView.stopRefresh();
                mXPullRefreshView.stopLoadMore();
            }
        });
    }

    @JavascriptInterface
    public void setPulldownRefreshBGColor(final String color) {
        LogUtils.d("webGmuFragment", "setPulldownRefreshBGColor=" + color);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                setPullBackgroundColor(color);
            }
        });
    }

    @JavascriptInterface
    public void reloadCurrentPage() {

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Hides and drops the error page before reloading, so a later retry does not touch a stale
                // view.
                if (mErrorPage != null) {
                    mErrorPage.setVisibility(View.GONE);
                    mErrorPage = null;
                }
                // Retries the current mUrl.
                loadUrl(mUrl);
            }
        });
    }

    @JavascriptInterface
    public void enablePulldownRefresh(final String enable) {
        LogUtils.d("webGmuFragment", "enablePulldownRefresh=" + enable);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (enable != null && "undefined".equals(enable)) {
                    setPullRefreshSwitch(false);
                } else if (enable != null && "null".equals(enable)) {
                    setPullRefreshSwitch(false);
                } else {
                    boolean SWITCH = Boolean.valueOf(enable);
                    setPullRefreshSwitch(SWITCH);
                }
            }
        });

    }

    @JavascriptInterface
    public void deviceready(final String enable) {
        LogUtils.d("webGmuFragment", "deviceready=" + enable);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mPluginCallback == null) {
                    mPluginCallback = new WellebexJSBridgeCallback(null, mWebView);
                }
                sendDeviceReady();

            }
        });
    }


    /**
     * Records that page script changed the pull view's color. recoverBackgroundColor then resets
     * it to 0 (transparent) when a page with a different URL starts.
     */
    private boolean mIsModifyPullBackgroundColor;

    private void recoverBackgroundColor() {
        if (mIsModifyPullBackgroundColor) {
            mIsModifyPullBackgroundColor = false;
            mXPullRefreshView.setBackgroundColor(0);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#ff0000" or "#80ff0000". An invalid string throws
     * and is caught, but the modified flag is already set, so the later reset still runs.
     */
    final void setPullBackgroundColor(String color) {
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
     * Records that page script changed the pull-refresh switch. recoverPulldonwRfreshSwitch
     * restores the configured mPullRefreshEnabled when a new URL starts.
     */
    private boolean mIsModifyPullSwitch;

    private void recoverPulldonwRfreshSwitch() {
        if (mIsModifyPullSwitch) {
            mIsModifyPullSwitch = false;
            mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        }
    }

    /**
     * Always marks the switch as modified, so any script call is undone on the next page.
     */
    final void setPullRefreshSwitch(boolean pullSwitch) {
        mIsModifyPullSwitch = true;
        mXPullRefreshView.setPullRefreshEnable(pullSwitch);
    }

    /**
     * After a load error, where mFailingUrl is set, the failed URL is loaded again directly.
     * Otherwise the page is probed for LightJSBridge.onPulldownRefresh, and
     * handlePulldownRefreshEvent receives "true" if it exists and "false" if not.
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
     * Returns the text after the first ".html" when the URL has "?" or "#". For example,
     * "/a/index.html?x=1#p" gives "?x=1#p". "/a/page?x=1" gives "" because there is no ".html",
     * and a URL without "?" or "#" also gives "".
     */
    final String getUrlExtraParam(String url) {
        String param = "";
        if (url.contains("?") || url.contains("#")) {
            int startIndex = url.indexOf(".html");
            if (startIndex != -1) {
                startIndex += ".html".length();
                param = url.substring(startIndex, url.length());
            }
        }
        return param;
    }

    /**
     * Messages sent before the fragment is attached go straight to the parent class. "exit" clears
     * the loading state and then backs out with back(0). Every message, including "exit", still
     * reaches the parent handler.
     */
    @Override
    public Object onMessage(String msg, Object data) {
        if (!isAdded()) {
            return super.onMessage(msg, data);
        }
        if ("exit".equals(msg)) {
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;
            }
            HybridCore.getInstance().getPageManager().back(0);
        }
        return super.onMessage(msg, data);
    }

    /**
     * Maps a request URL to a locally stored H5 resource through getLocalUrl. It returns a
     * response that reads that file, or null so the WebView fetches from the network. It also
     * records the URL's cookie into cookieStr on every call.
     */
    DealShouldInterceptRequest dealShouldInterceptRequest = new DealShouldInterceptRequest() {
        @Override
        public WebResourceResponse dealShouldInterceptRequest(WebView view, String url) {
            cookieStr = CookieManager.getInstance().getCookie(url);
            LogUtils.d("WebResourceUpdateManager", "\n\n拦截到的地址==" + url);
            // Local interception happens when there is no config or when asyncLoadEnabled is true or
            // absent; only an explicit false skips it.
            if ((mGmuConfig == null) || (mGmuConfig.getConfig() == null) || (mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true))) {
                String localUrl = getLocalUrl(url);
                // A null return lets the WebView load the request from the network.
                if (TextUtils.isEmpty(localUrl)) {
                    return null;
                }
                // The extra parameter from getUrlExtraParam is appended to the local path before the file is
                // looked up, so the file name must include it.
                Uri uri = Uri.parse(localUrl + getUrlExtraParam(url));
                File file = new File(uri.toString());
                if (file.exists()) {
                    try {
                        // The stream is handed to the WebResourceResponse, which reads it from there; it is not
                        // closed here.
                        FileInputStream inputStream = new FileInputStream(file);
                        String mimeType = MIMEHelper.getInstance().getMimeType(file.getPath());
                        WebResourceResponse response = new WebResourceResponse(mimeType != null ? mimeType : "text/html", "UTF-8", inputStream);
                        return response;
                    } catch (FileNotFoundException e) {
                        // If the file vanishes between exists() and open, the code falls through to a null
                        // return.
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    };

    /**
     * Client for the fallback error WebView. It shows the indicator while the error page loads. On
     * finish it injects the bridge script, the optional console script and an optional remote
     * script into mErrorPage, so the error page can call native methods.
     */
    private class MyErrorPageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            processPageStartedAnimation();
            // 页面加载超时
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                // Offline starts get a one-shot timer that removes the indicator after timeout
                // milliseconds if no finish has cleared it first.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread checks AddploadFlag and posts the animation to the main looper only when it
                        // is set.
                        if (AddploadFlag) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the main thread, since the timer thread must not touch views.
                                    processPageFinishedAnimation();
                                }
                            });
                        }
                    }
                }, timeout);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            processPageFinishedAnimation();
            try {

                // Bridge injection runs when the config is absent, lacks injectHybridJs, or sets
                // it true. Only an explicit false skips it.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs") || mGmuConfig.getConfig().getBoolean("injectHybridJs")) {
                    // Walks mJsToInject in order, "hsbridge.js" then "console.js". console.js
                    // yields the Console script only when enableConsole is true; otherwise
                    // currentJs stays empty and an empty script is evaluated.
                    for (int i = 0; i < mJsToInject.length; i++) {
                        String currentJs = "";
                        if (mJsToInject[i].equals("console.js") && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                            currentJs = JSFileConstants.Console;
                        } else if (mJsToInject[i].equals("hsbridge.js")) {
                            // The inline bridge returns early when window.LightJSBridge already
                            // exists. Otherwise it defines LightJSBridge with call, which issues
                            // ids "hsbcb_1", "hsbcb_2" and so on, and callbackFromNative, and then
                            // fires a deviceready DOM event.
                            currentJs = "(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            //可以获取返回值
                            mErrorPage.evaluateJavascript(currentJs, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + currentJs);
                        }
                    }
                }

                // Remote script injection is on unless enableInjectRemoteScript is false. The
                // append_script input value becomes the src of a script element appended to the
                // body.
                if ((mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("enableInjectRemoteScript") || mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript"))) {
                    if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("append_script")) {
                        String currentJS = "var newscript = document.createElement(\"script\");";
                        currentJS += "newscript.src=\"" + mGmuConfig.getInputParams().optString("append_script") + "\";";
                        currentJS += "document.body.appendChild(newscript);";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            //可以获取返回值
                            mErrorPage.evaluateJavascript(currentJS, null);
                        } else {
                            mErrorPage.loadUrl("javascript:" + currentJS);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Main client for mWebView. It owns loading-state updates, the indicator, the title, the error
     * page, local resource serving and link routing.
     */
    private class LightWebClient extends LightWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each start shows the indicator; processPageStartedAnimation returns early if one is
            // already showing.
            processPageStartedAnimation();
            // 页面加载超时
            if (!NetworkManager.getInstance().isNetworkConnected()) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread checks AddploadFlag and posts the animation to the main looper only when it
                        // is set.
                        if (AddploadFlag) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the main thread, since the timer thread must not touch views.
                                    processPageFinishedAnimation();
                                }
                            });
                        }
                    }
                }, timeout);
            }
            // Marks loading as started for the listener and for isLoading(), so the back key is
            // consumed until the page finishes or fails.
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(true);
                }
                mIsLoading = true;
            }
            // The first start records mUrl rather than the started URL, so the first page never
            // triggers a revert. Later starts with a different URL undo script-made pull-view
            // changes and remember the new URL.
            if (mCurNewUrl == null) {
                mCurNewUrl = mUrl;
            } else if (mCurNewUrl != null && !mCurNewUrl.equals(url)) {
                recoverBackgroundColor();
                recoverPulldonwRfreshSwitch();
                mCurNewUrl = url;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // 页面加载完成
            if (url.contains("#")) {
                // URLs with a fragment are also reported to onMessage as single-page finishes.
                onMessage("onSinglePageFinished", url);
            }
            // Sends a local LIGHTVIEV_PREVIEW_COMPLETE broadcast after every main page finish.
            Intent intent = new Intent();
            intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            processPageFinishedAnimation();
            synchronized (this) {
                if (myWebViewClient != null && myWebViewClient.getPageLoadingListener() != null) {
                    myWebViewClient.getPageLoadingListener().onLoading(false);
                }
                mIsLoading = false;

            }
            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();
            // The document title is used only without a custom title. It is skipped when it
            // appears inside the URL, as happens when a page has no title element and the URL is
            // shown instead. save2GmuConfig stores the title even for preloaded pages; only the
            // visible header update waits until the page is no longer preloaded.
            WebView webView = mWebView;
            String title = webView.getTitle();
            if (!isUseCustomTitle) {
                if (webView.getUrl() != null && !TextUtils.isEmpty(title) && !webView.getUrl().contains(title)) {
                    if (!isUseCustomTitle && isPage()) {
                        if (!isPreLoad()) {
                            setTitle(title);
                        }
                        save2GmuConfig("title", title);
                    }
                }
                fetchSubtitle();
            }
            // One-time hand-off of a URL-scheme value. The key name is stored under "urlSchemeKey"
            // and the value under that key. For example, urlSchemeKey "orderId" with orderId "42"
            // publishes {"orderId":"42"}. Both entries are removed before the 1-second delayed
            // publish, so the value is delivered once.
            if (getActivity() != null && !getActivity().isFinishing()) {

                SharedPreferences pluginShare = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
                String key = pluginShare.getString("urlSchemeKey", "");
                if (!TextUtils.isEmpty(key)) {
                    JSONObject pushobj = new JSONObject();
                    try {
                        pushobj.put(key, pluginShare.getString(key, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    SharedPreferences.Editor editor = pluginShare.edit();
                    editor.remove("urlSchemeKey");
                    editor.remove(key);
                    editor.apply();

                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:hybrid.publish('app:record', " + pushobj.toString() + ",function(){})");

                        }
                    }, 1000);

                }

            }


        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures replace the page with the error view; failed subresources
            // such as images leave the page as it is.
            if (request.isForMainFrame()) {
                showErrorPage();
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d("webgmuLog", "onReceivedError failingUrl= " + failingUrl);
            // From Android M on, the request-based overload handles errors, so this one returns to
            // avoid showing the error page twice. On older systems every reported error shows it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showErrorPage();

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Delegates to LightWebViewClient; only the string overload below adds local file
            // lookup.
            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
            if (url.startsWith("LightResource") || url.startsWith("lightresource")) {
                try {
                    String filePath = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath() + "/commonFile/";
                    String file = filePath + url.substring(url.indexOf("//") + 1);
                    File f = new File(file);
                    String basePath = new File(filePath).getCanonicalPath() + File.separator;
                    // The file is served only when its canonical path stays under the commonFile
                    // directory and the file exists. Otherwise, or on an I/O error, the request
                    // goes to the parent client. The MIME type comes from the URL's extension.
                    if (f.getCanonicalPath().startsWith(basePath) && f.exists()) {
                        FileInputStream fis = new FileInputStream(f);
                        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                        return new WebResourceResponse(mimeType, "UTF-8", fis);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("gmu://")) {
                //打开其他灯
                GmuManager.getInstance().openGmu(getActivity(), url);
                return true;
            } else if (url.toLowerCase().endsWith(".pdf") || url.toLowerCase().endsWith(".doc") || url.toLowerCase().endsWith(".docx")
                    || url.toLowerCase().endsWith(".xls") || url.toLowerCase().endsWith(".xlsx")
                    || url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".jpeg")
                    || url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".gif")) {
                if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof WebGMUFragment) {
                    ((WebGMUFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).donwloadFile(url);
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String packageName = getActivity().getPackageName();
            PackageManager pm = getActivity().getPackageManager();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.e("sslCheck", "onReceivedSslError");
                    handler.cancel();
                    return;
                }
                super.onReceivedSslError(view, handler, error);
            } catch (PackageManager.NameNotFoundException e) {
                super.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * Creates the error WebView on the first failure and only shows it again on later calls
         * while it still exists. Creation configures its settings and clients, adds it over the
         * content, stops refresh indicators, clears the loading state, keeps the first failing
         * URL, and loads a local error.html when one exists.
         */
        private void showErrorPage() {

            LogUtils.d("webgmuLog", "onReceivedError");
            // 显示网络错误页面
            if (mErrorPage == null) {
                if (getActivity() != null) {
                    mErrorPage = new WebView(getActivity());
                    mErrorPage.setVisibility(View.VISIBLE);
                    // Background color falls back from the page color to the main config's content
                    // color to white. When the main config is absent, no color is set.
                    if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
                        mErrorPage.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
                    } else {
                        GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
                        if (config != null) {
                            int nBackGroundColor = config.getStyleColor("content", "backgroundColor");
                            if (nBackGroundColor != Integer.MIN_VALUE) {
                                mErrorPage.setBackgroundColor(nBackGroundColor);
                            } else {
                                mErrorPage.setBackgroundColor(Color.WHITE);
                            }
                        }
                    }
                    mErrorPage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    final WebSettings setting = mErrorPage.getSettings();

                    setting.setJavaScriptEnabled(true);
                    /*set normal layout*/
                    setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    setting.setJavaScriptCanOpenWindowsAutomatically(true);
                    setting.setDomStorageEnabled(true);
                    setting.setLoadWithOverviewMode(true);
                    setting.setUseWideViewPort(true);
                    setting.setTextZoom(100);
                    setting.setSupportZoom(true);
                    mErrorPage.setWebViewClient(new MyErrorPageWebViewClient());
                    mErrorPage.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                            if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
                                if (consoleMessage.messageLevel().toString().equals("ERROR")) {
                                    try {
                                        String errorMsg = consoleMessage.message();
                                        if (errorMsg.startsWith("Uncaught ")) {
                                            errorMsg = errorMsg.substring("Uncaught ".length());
                                        }
                                        // Each ERROR console message is converted into a
                                        // crash-style JSON record with the leading "Uncaught "
                                        // removed.
                                        JSONObject jo = new JSONObject();
                                        jo.put("msg", errorMsg);
                                        jo.put("crashSource", consoleMessage.sourceId());
                                        jo.put("line", consoleMessage.lineNumber());
                                        jo.put("col", "");
                                        jo.put("error", errorMsg + "\n line:" + consoleMessage.lineNumber() + " \n source:" + consoleMessage.sourceId());
                                        String crashTime = System.currentTimeMillis() + "";
                                        jo.put("crashType", "WEB_JS");
                                        jo.put("crashTime", crashTime);
                                        jo.put("type", "crash");

                                    } catch (Exception e) {
                                        LogUtils.e("WebGMUFragment", e.getMessage());
                                    }

                                }
                            }
                            return super.onConsoleMessage(consoleMessage);

                        }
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
                        // mFailingUrl keeps the first failed URL until something else resets it,
                        // so onRefresh retries that URL.
                        if (mFailingUrl == null) {
                            mFailingUrl = mWebView.getUrl();
                        }
                        // 设置降级页面
                        if (new File(AppConfig.QII_LOCAL_PATH + "error.html").exists()) {
                            // The whole file is read in one call sized by in.available() and
                            // decoded as UTF-8.
                            InputStream in = new FileInputStream(AppConfig.QII_LOCAL_PATH + "error.html");
                            int length = in.available();
                            byte[] buffer = new byte[length];
                            in.read(buffer);
                            String errorPageData = new String(buffer, "UTF-8");
                            //注入HsBridge
                            if (errorPageData != null && errorPageData.length() > 0) {
                                int law = errorPageData.length();
                                // The bridge script is inserted just before the last "</html>". If
                                // the tag is missing, the index is -1, substring throws, the
                                // exception is caught below, and no error content is loaded.
                                int index = errorPageData.lastIndexOf("</html>");
                                errorPageData = errorPageData.substring(0, index) + "<script>" + "(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();" + "</script>" + errorPageData.substring(index, law);
                            }
                            //注入HsBridge end
                            myWebViewClient.clearHistory();
                            // The failing URL is both the base and the history URL, so relative
                            // links resolve against the failed page and going back returns there.
                            mErrorPage.loadDataWithBaseURL(mFailingUrl, errorPageData, "text/html", "UTF-8", mFailingUrl);
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The error page gets its own callnativemethod object with only these two
                    // methods. handleRefreshError stops the error page load and runs onRefresh,
                    // which reloads mFailingUrl in the main WebView.
                    mErrorPage.addJavascriptInterface(new Object() {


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
                         * Called by page JavaScript on a WebView binder thread, so the work is posted to the WebView's
                         * UI thread.
                         */
                        @JavascriptInterface
                        public void reloadCurrentPage() {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // mErrorPage is cleared even when it is already null; clearHistory runs before the reload of
                                    // mUrl.
                                    if (mErrorPage != null) {
                                        mErrorPage.setVisibility(View.GONE);
                                    }
                                    mErrorPage = null;
                                    myWebViewClient.clearHistory();
                                    loadUrl(mUrl);
                                }
                            });
                        }

                    }, "callnativemethod");
                }
            } else {
                mErrorPage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles WebView downloads. Only http and https URLs are downloaded; any other scheme just
     * shows a toast. A completion listener is registered first, and then the download starts with
     * the resolved file name.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtils.d("webgmuLog", "url = " + url);
            if (url.startsWith("http")) {
                //文件加载完成的监听
                setDownLoadFinishListener(new DownLoadInterface() {
                    @Override
                    public void completeLoading(String type, String path) {
                        try {
                            // An empty path or a finishing activity counts as a failed load and
                            // shows the failure toast.
                            if (path != null && path.length() > 0 && getActivity() != null && !getActivity().isFinishing()) {
                                Uri uri;
                                // From Lollipop on, the file is shared through the FileProvider
                                // authority "<package>.provider" with read permission granted;
                                // earlier systems use a plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    uri = FileProvider.getUriForFile(HybridCore.getInstance().getContext(), HybridCore.getInstance().getContext().getApplicationInfo().packageName + ".provider", new File(path));
                                } else {
                                    uri = Uri.fromFile(new File(path));
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // type is an extension string such as ".pdf". Images are matched
                                // with contains, and other types leave the intent without a MIME
                                // type.
                                if (".pdf".equals(type)) {
                                    intent.setDataAndType(uri, "application/pdf");
                                } else if (".doc".equals(type) || ".docx".equals(type)) {
                                    intent.setDataAndType(uri, "application/msword");
                                } else if (".xls".equals(type) || ".xlsx".equals(type)) {
                                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                                } else if (type.contains(".jpg") || type.contains(".png") || type.contains(".gif")) {
                                    intent.setDataAndType(uri, "image/*");
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                // If no app can open the file, a toast is shown, worded for PDFs
                                // or generic, and the indicator is removed.
                                if (isIntentAvailable(getActivity(), intent)) {
                                    startActivity(intent);
                                } else {
                                    if (".pdf".equals(type)) {
                                        Toast toast = Toast.makeText(getActivity(), "不支持该文件格式,请安装pdf阅读器来打开文件", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        Toast toast = Toast.makeText(getActivity(), "不支持该文件格式", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                    processPageFinishedAnimation();
                                }
                            } else {
                                processPageFinishedAnimation();
                                Toast toast = Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            processPageFinishedAnimation();
                        }
                    }
                });
                try {
                    // The header is URL-decoded and split on ';'. For example, attachment;
                    // filename="report.pdf" gives report.pdf after the last '=' with the quotes
                    // removed. A filename*=UTF-8''a.pdf part takes the third piece of a split on
                    // "'", giving a.pdf. If several parts mention filename, the last one wins. If
                    // none does, the whole decoded header is kept.
                    if (!TextUtils.isEmpty(contentDisposition)) {
                        String s = URLDecoder.decode(contentDisposition, "UTF-8");
                        String[] str = s.split(";");

                        for (int i = 0, length = str.length; i < length; i++) {
                            if (str[i].contains("filename")) {
                                if (str[i].contains("*=")) {
                                    s = str[i].split("'")[2];
                                } else {
                                    s = str[i].substring(str[i].lastIndexOf("=") + 1);
                                    s = s.replace("\"", "");
                                }

                            }
                        }
                        contentDisposition = s;
                    }

                    Uri tempUri = Uri.parse(url);
                    String fileName;
                    // Without a header name, the last path segment of the URL is used; for
                    // example, "/files/x.xlsx" gives "x.xlsx". Otherwise only the text after the
                    // last '/' of the parsed name is kept.
                    if (TextUtils.isEmpty(contentDisposition)) {
                        fileName = tempUri.getPath().toString().substring(tempUri.getPath().toString().lastIndexOf("/") + 1, tempUri.getPath().toString().length());
                    } else {
                        fileName = contentDisposition.substring(contentDisposition.lastIndexOf("/") + 1, contentDisposition.length());
                    }
                    // Uses the latest cookieStr, which holds the cookie of the last intercepted or
                    // document URL.
                    startDownLoadFIile(cookieStr, url, fileName);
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
     * Shows at most one loading indicator and does nothing while one is already up or the activity
     * is gone. With preload_icon, a GIF asset is sized to its decoded Movie, or a PNG (".png"
     * appended when missing) is sized as below. Without it, a rotating circle is shown unless
     * disableShowLoading is "true".
     */
    private void processPageStartedAnimation() {
        // 用Gif动画替换圆圈动画
        if (!AddploadFlag && getActivity() != null && !getActivity().isFinishing()) {
            AddploadFlag = true;
            if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
                gifimageView = new ImageView(getActivity());
                try {
                    FrameLayout.LayoutParams cParams = null;
                    if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                        String strUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                        Glide.with(this).asGif().load(strUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(gifimageView);
                    } else {
                        String strUrl;
                        if (mGmuConfig.getConfig().getString("preload_icon").contains(".png")) {
                            strUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                        } else {
                            strUrl = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png";
                        }
                        Glide.with(this)
                                .load(strUrl)
                                .into(gifimageView);
                    }

                    try {
                        if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                            InputStream inputStream = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon"));
                            Movie movie = Movie.decodeStream(inputStream);
                            cParams = new FrameLayout.LayoutParams(movie.width(), movie.height());
                            cParams.gravity = Gravity.CENTER;
                            gifimageView.setLayoutParams(cParams);

                        } else {
                            InputStream inputStream = null;
                            if (mGmuConfig.getConfig().getString("preload_icon").contains(".png")) {
                                inputStream = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon"));
                            } else {
                                inputStream = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png");
                            }

                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            // PNGs smaller than 50dp on both sides keep their size; otherwise the
                            // width is 50dp and the height keeps the aspect ratio. At density 3 a
                            // 200x100 image becomes 150x75 pixels.
                            int nDefaultSize = GmuUtils.dip2px(getActivity(), 50);
                            if ((w < nDefaultSize) && (h < nDefaultSize)) {
                                cParams = new FrameLayout.LayoutParams(w, h);
                            } else {
                                cParams = new FrameLayout.LayoutParams(nDefaultSize, (int) (((float) h / (float) w) * nDefaultSize));
                            }
                            cParams.gravity = Gravity.CENTER;
                            gifimageView.setLayoutParams(cParams);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mXPullRefreshView.addView(gifimageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    if (mGmuConfig == null || mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("disableShowLoading") || !mGmuConfig.getConfig().getString("disableShowLoading").equals("true")) {
                        imageView = new ImageView(getActivity());
                        imageView.setImageResource(R.drawable.circle_loading);
                        FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        cParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(cParams);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.tip);
                        LinearInterpolator lin = new LinearInterpolator();
                        animation.setInterpolator(lin);
                        if (animation != null)
                            imageView.startAnimation(animation);
                        mXPullRefreshView.addView(imageView);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    }

    /**
     * Always clears the flag, then removes the view that matches the same config branch used when
     * it was shown: the preload icon or the circle. Removal errors are printed and ignored.
     */
    final void processPageFinishedAnimation() {
        AddploadFlag = false;
        if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("preload_icon")) {
            mXPullRefreshView.removeView(gifimageView);
        } else {
            try {
                if ((mGmuConfig == null || mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("disableShowLoading") || !mGmuConfig.getConfig().getString("disableShowLoading").equals("true")) && imageView != null) {
                    imageView.clearAnimation();
                    mXPullRefreshView.removeView(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered only when a sync is needed, and unregistered in onDestroy.
     */
    private OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;
    /**
     * Preload-icon indicator view, replaced each time the indicator is shown.
     */
    private ImageView gifimageView;
    /**
     * Rotating-circle indicator view, replaced each time the indicator is shown.
     */
    private ImageView imageView;
    private RelativeLayout linear;
    private LinearLayout linearPic;
    private LinearLayout linearmidline;


    public void setTitle(String Title) {
        if (Title == null) {
            return;
        }

        if ("找不到网页".equals(Title)) {
            return;
        }
        //如果截取到的标题为url 直接抛弃
        if (Title.startsWith("http") || Title.startsWith("https")) {
            return;
        }

        Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
        String currentId = this.mPageId;
        if (page instanceof IHybridPage) {
            currentId = ((IHybridPage) page).getPageId();
        }
        if (currentId.equals(this.mPageId)) {
            if (mWebView != null && mWebView.getUrl() != null && (mWebView.getUrl().equals("http://" + Title) || mWebView.getUrl().equals("https://" + Title))) {
                super.setTitle("");
                return;
            } else if (mWebView != null && mWebView.getUrl() != null && mWebView.getUrl().startsWith("file://") && mWebView.getUrl().endsWith(Title)) {
                super.setTitle("");
                return;
            } else {
                super.setTitle(Title);
            }
        }
    }


    /**
     * 当前按钮点击事件
     */

    @Override
    public void onLeft1ButtonClicked(View view) {
        String action = null;
        if (this.mCustomLeftButtonAction != null) {
            action = this.mCustomLeftButtonAction;
        } else {
            action = (String) view.getTag();
        }
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }

            informationCollect(action, "navi_left_0");
        } else {
            HybridCore.getInstance().getPageManager().back();
        }

    }

    /**
     * 右边点击事件
     */
    @Override
    public void onRight1ButtonClicked(View view) {
        // Same routing as the left button. With no action, the right button shares the current
        // page instead, taking the header title, mUrl and a screenshot.
        String action = null;
        if (this.mCustomRightButtonAction != null) {
            action = this.mCustomRightButtonAction;
        } else {
            action = (String) view.getTag();
        }
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }

            informationCollect(action, "navi_right_0");
        } else {

            String Title = getHeader().getTitle().toString();
            String sURL = mUrl;
            //截取当前页面
            Bitmap bmp = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.translate(-mWebView.getScrollX(), -mWebView.getScrollY());
            mWebView.draw(canvas);
            try {

                // The share component is reached by reflection so it can be left out of the build.
                // A missing class shows a toast, and any other failure is ignored.
                Class<?> cla = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
                Object shareManager = cla.getMethod("getInstance").invoke(null);
                cla.getMethod("setShareParams", Context.class, String.class, String.class, String.class, Bitmap.class).invoke(shareManager, getActivity(), Title, sURL, "", bmp);
                cla.getMethod("showShareDialog").invoke(shareManager);

            } catch (ClassNotFoundException e) {
                Toast.makeText(getActivity(), "请加载分享组件才能进行分享", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    private void informationCollect(String action, String position) {
        try {
            if (InformationCollection.getInstance() != null) {
                Map<String, String> values = new HashMap<String, String>();
                values.put("position", position);
                if (action != null && action.startsWith("http")) {
                    values.put("startpage", action);
                    InformationCollection.getInstance().sendEvent("enter_web_external", values);
                } else {
                    URI uri = URI.create(action);
                    String gmu = uri.getAuthority();
                    String pram = uri.getFragment();
                    if (pram == null || TextUtils.isEmpty(pram)) {
                        InformationCollection.getInstance().sendEvent("enter_" + gmu, values);

                    } else {
                        InformationCollection.getInstance().sendEvent("enter_" + gmu + "_" + pram, values);
                    }

                }
            }


            Map<String, String> values = new HashMap<String, String>();
            values.put("position", position);

            if (action != null && action.startsWith("http")) {
                values.put("startpage", action);
                BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_web_external", values);
            } else {
                URI uri = URI.create(action);
                String gmu = uri.getAuthority();
                String pram = uri.getFragment();
                if (pram == null || TextUtils.isEmpty(pram)) {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + gmu, values);

                } else {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + gmu + "_" + pram, values);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加到左边1按钮
     */
    private String mCustomLeftButtonTitle;
    /**
     * Slot-1 custom button state. A non-null action here overrides the view tag in
     * onLeft1ButtonClicked, and removeLeftButton resets these fields to null.
     */
    private Bitmap mCustomLeftButtonBitmap;
    private String mCustomLeftButtonAction;

    /**
     * Right slot 1 counterpart, read by onRight1ButtonClicked and cleared by removeRightButton.
     */
    private String mCustomRightButtonTitle;
    private Bitmap mCustomRightButtonBitmap;
    private String mCustomRightButtonAction;

    /**
     * Slot-2 state for the second left and right buttons, read by their click handlers.
     */
    private String mCustomLeftButtonTitle2;
    private Bitmap mCustomLeftButtonBitmap2;
    private String mCustomLeftButtonAction2;

    private String mCustomRightButtonTitle2;
    private Bitmap mCustomRightButtonBitmap2;
    private String mCustomRightButtonAction2;

    /**
     * Fills left slot 1 when it is hidden, otherwise slot 2, overwriting slot 2 if both are
     * visible. A bitmap wins over text. A non-empty title shows badge 2 or 3 tagged with that
     * title; otherwise the badge is removed and the action is stored as the button tag.
     */
    public void addLeftButton(JSONObject jsonObject, String title, String buttonText, Bitmap bitmap, String action) {
        if (getHeader().getLeftBtn1().getVisibility() == View.GONE) {
            if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
            this.mCustomLeftButtonTitle = buttonText;
            this.mCustomLeftButtonBitmap = bitmap;
            this.mCustomLeftButtonAction = action;
            if (this.mCustomLeftButtonBitmap != null) {
                BitmapDrawable customLeftBackground = new BitmapDrawable(this.mCustomLeftButtonBitmap);
                getHeader().getLeftBtn1().setBackgroundDrawable(customLeftBackground);
                getHeader().getLeftBtn1().setText(null);
            } else if (this.mCustomLeftButtonTitle != null) {
                getHeader().getLeftBtn1().setText(this.mCustomLeftButtonTitle);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(title)) {

                mRedPointerManager.showRedPointer(jsonObject, 2);
                mRedPointerManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag"), 2, title);

                if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                mRedPointerManager.deleteRedPointer(2);
                getHeader().getLeftBtn1().setTag(mCustomLeftButtonAction);
            }

            getHeader().getLeftBtn1().requestLayout();
        } else {

            if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn2().setVisibility(View.VISIBLE);
            this.mCustomLeftButtonTitle2 = buttonText;
            this.mCustomLeftButtonBitmap2 = bitmap;
            this.mCustomLeftButtonAction2 = action;
            if (this.mCustomLeftButtonBitmap2 != null) {
                BitmapDrawable customLeftBackground2 = new BitmapDrawable(this.mCustomLeftButtonBitmap2);
                getHeader().getLeftBtn2().setBackgroundDrawable(customLeftBackground2);
                getHeader().getLeftBtn2().setText(null);
            } else if (this.mCustomLeftButtonTitle2 != null) {
                getHeader().getLeftBtn2().setText(this.mCustomLeftButtonTitle2);
                getHeader().getLeftBtn2().setBackgroundDrawable(null); //清理掉背景
            }
            if (!TextUtils.isEmpty(title)) {
                mRedPointerManager.showRedPointer(jsonObject, 3);
                mRedPointerManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag"), 3, title);
                if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                mRedPointerManager.deleteRedPointer(3);
                getHeader().getLeftBtn2().setTag(mCustomLeftButtonAction2);
            }
            getHeader().getLeftBtn2().requestLayout();
        }
    }

    //添加到右边按钮

    public void addRightButton(JSONObject jsonObject, String title, String buttonText, Bitmap bitmap, String action) {
        if (getHeader().getRightBtn1().getVisibility() == View.GONE) {
            if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
            }

            getHeader().getRightBtn1().setVisibility(View.VISIBLE);
            this.mCustomRightButtonTitle = buttonText;
            this.mCustomRightButtonBitmap = bitmap;
            this.mCustomRightButtonAction = action;
            if (this.mCustomRightButtonBitmap != null) {
                BitmapDrawable customLeftBackground = new BitmapDrawable(this.mCustomRightButtonBitmap);
                getHeader().getRightBtn1().setBackgroundDrawable(customLeftBackground);
                getHeader().getRightBtn1().setText(null);
            } else if (this.mCustomRightButtonTitle != null) {
                getHeader().getRightBtn1().setText(this.mCustomRightButtonTitle);
                getHeader().getRightBtn1().setBackgroundDrawable(null); //清理掉背景
            }

            if (!TextUtils.isEmpty(title)) {
                mRedPointerManager.showRedPointer(jsonObject, 0);
                mRedPointerManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag"), 0, title);
                if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                mRedPointerManager.deleteRedPointer(0);
                getHeader().getRightBtn1().setTag(mCustomRightButtonAction);
            }
        } else {
            if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn2().setVisibility(View.VISIBLE);
            this.mCustomRightButtonTitle2 = buttonText;
            this.mCustomRightButtonBitmap2 = bitmap;
            this.mCustomRightButtonAction2 = action;
            if (this.mCustomRightButtonBitmap2 != null) {
                BitmapDrawable customLeftBackground2 = new BitmapDrawable(this.mCustomRightButtonBitmap2);
                getHeader().getRightBtn2().setBackgroundDrawable(customLeftBackground2);
                getHeader().getRightBtn2().setText(null);
            } else if (this.mCustomRightButtonTitle2 != null) {
                getHeader().getRightBtn2().setText(this.mCustomRightButtonTitle2);
                getHeader().getRightBtn2().setBackgroundDrawable(null); //清理掉背景
            }
            if (!TextUtils.isEmpty(title)) {
                mRedPointerManager.showRedPointer(jsonObject, 1);
                mRedPointerManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag"), 1, title);
                if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                mRedPointerManager.deleteRedPointer(1);
                getHeader().getRightBtn2().setTag(mCustomRightButtonAction2);
            }
        }
    }


    @Override
    public void onLeft2ButtonClicked(View v) {
        String action = null;
        if (this.mCustomLeftButtonAction2 != null) {
            action = this.mCustomLeftButtonAction2;
        } else {
            action = (String) v.getTag();
        }
        if (action != null) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            }
            informationCollect(action, "navi_left_1");
        } else {
            super.onLeft2ButtonClicked(v);
        }
    }

    @Override
    public void onRight2ButtonClicked(View v) {
        String action = null;
        if (this.mCustomRightButtonAction2 != null) {
            action = this.mCustomRightButtonAction2;
        } else {
            action = (String) v.getTag();
        }
        if (action != null) {
            if (action.startsWith("http:") || action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), action, null, null);
            } else if (action.startsWith("javascript:")) {
                mWebView.loadUrl(action);
            } else {
                super.onRight2ButtonClicked(v);
            }
            informationCollect(action, "navi_right_1");
        } else {
            super.onRight2ButtonClicked(v);
        }

    }

    /**
     * Removes left slot 2 when it is visible. Otherwise it removes slot 1 only when that slot has
     * a tag action or a badge mark, so a plain back button stays.
     */
    public void removeLeftButton() {
        if (getHeader().getLeftBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getLeftBtn2().setVisibility(View.GONE);
            getHeader().getLeftBtn2().setText(null);
            getHeader().getLeftBtn2().setBackgroundDrawable(null);
            this.mCustomLeftButtonTitle2 = null;
            this.mCustomLeftButtonBitmap2 = null;
            this.mCustomLeftButtonAction2 = null;
            mRedPointerManager.deleteRedPointer(3);
        } else {
            String action = (String) getHeader().getLeftBtn1().getTag();
            String markTag = null;
            if (mRedPointView[2] != null) {
                markTag = (String) mRedPointView[2].getTag(ResUtil.getID(getActivity(), "markTag"));
            }
            if (action != null || markTag != null) {
                getHeader().getLeftBtn1().setVisibility(View.GONE);
                getHeader().getLeftBtn1().setText(null);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
                this.mCustomLeftButtonTitle = null;
                this.mCustomLeftButtonBitmap = null;
                this.mCustomLeftButtonAction = null;
                mRedPointerManager.deleteRedPointer(2);
            }
        }
    }


    /**
     * Removes right slot 2 when it is visible, otherwise slot 1 without further checks, and clears
     * the matching badge.
     */
    public void removeRightButton() {
        if (getHeader().getRightBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getRightBtn2().setVisibility(View.GONE);
            getHeader().getRightBtn2().setText(null);
            getHeader().getRightBtn2().setBackgroundDrawable(null);
            this.mCustomRightButtonTitle2 = null;
            this.mCustomRightButtonBitmap2 = null;
            this.mCustomRightButtonAction2 = null;
            mRedPointerManager.deleteRedPointer(1);

        } else {
            getHeader().getRightBtn1().setVisibility(View.GONE);
            getHeader().getRightBtn1().setText(null);
            getHeader().getRightBtn1().setBackgroundDrawable(null);
            this.mCustomRightButtonTitle = null;
            this.mCustomRightButtonBitmap = null;
            this.mCustomRightButtonAction = null;
            mRedPointerManager.deleteRedPointer(0);

        }
    }

    @Override
    protected void onInitPage() {
        super.onInitPage();
        // Installs an empty network watcher, replacing any watcher set earlier on the shared
        // NetworkManager.
        NetworkManager.getInstance().setNetWorkStatWatcher(new com.wellebex.gmubase.network.NetworkStatWatcher() {
            @Override
            public void notifyNetWorkChange(int type) {
            }
        });

        try {
            // showshare puts a share icon, the base64 of R.drawable.share, as left_item and moves
            // the previous left item to left_item2. showShareButton instead moves right_item to
            // right_item2 and sets a right item titled "分享".
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("showshare") && mGmuConfig.getInputParams().getBoolean("showshare")) {
                Bitmap testBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share);
                String url = "base64://" + ImageTool.bitmapToBase64(testBitmap);
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt("icon", url);
                JSONObject backbtn = mGmuConfig.getJsonValue("navigationbar", "left_item");
                mGmuConfig.setStringValue("navigationbar", "left_item", jsonObject);
                mGmuConfig.setStringValue("navigationbar", "left_item2", backbtn);

            } else if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("showShareButton") && mGmuConfig.getConfig().getBoolean("showShareButton")) {
                JSONObject jsonObject = mGmuConfig.getJsonValue("navigationbar", "right_item");
                JSONObject title = new JSONObject();
                title.putOpt("title", "分享");
                mGmuConfig.setStringValue("navigationbar", "right_item", title);
                mGmuConfig.setStringValue("navigationbar", "right_item2", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The badge manager is created last, after the navigation config has been rewritten.
        mRedPointerManager = new RedPointerManager();
        mRedPointerManager.register(getActivity(), getHeader(), mRedPointView);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        mRedPointerManager.setViewAppear(true);
        mRedPointerManager.showRedPointer();
        String currentTitle = mWebView.getTitle();
        // While the error page is visible, its title is used instead of the main page's title.
        if (mErrorPage != null && mErrorPage.getVisibility() == View.VISIBLE) {
            currentTitle = mErrorPage.getTitle();
        }
        if (!isUseCustomTitle && isPage()) {

            if (!isPreLoad()) {
                setTitle(currentTitle);
            }
            save2GmuConfig("title", currentTitle);
        }
        if (getActivity() instanceof PageBaseActivity) {
            if (!isPreLoad()) {
                ((IHybridPage) getActivity()).setTabBarCallback(mTabBarCallback);
            }
            if (!isUseCustomTitle) {
                fetchSubtitle();
            }

            // Page-appear is sent only when the activity is not starting another one and no load
            // is running; otherwise onProgressChanged sends it at 100 percent.
            if (getActivity() instanceof PageBaseActivity && !((PageBaseActivity) getActivity()).isStartedActivity() && !isLoading()) {
                notityPageAppear();
            }

        }
        // The back button shows when either the WebView history or the page stack can go back.
        if ((mWebView != null && mWebView.canGoBack())
                || HybridCore.getInstance().getPageManager().canGoBack()) {
            if (getHeader() != null) {
                getHeader().getBackBtn().setVisibility(View.VISIBLE);
            }
        } else {
            getHeader().getBackBtn().setVisibility(View.GONE);
            getHeader().getBackBtn().requestLayout();
        }

        if (observeScreenShot) {
            // 获取ScreenShotListenManager实例
            mScreenShotListenManager = ScreenShotListenManager.newInstance(getActivity());
            mScreenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        public void onShot(final String imagePath) {
                            // The bitmap comes from the activity's own screen capture; the imagePath argument is not used.
                            Bitmap screenShot = ImageTool.getScreenShot(getActivity());
                            String base64 = ImageTool.compressImageBase64(screenShot);
                            JSONObject json = new JSONObject();
                            try {
                                json.put("screenShot", base64);
                                // The bitmap is recycled once its base64 form is stored in the JSON, so it must not be used
                                // after this point.
                                if (screenShot != null) {
                                    screenShot.recycle();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String params = json.toString();
                            // The try/catch in the script keeps a page without LightJSBridge from raising a script error.
                            mWebView.loadUrl("javascript:try{LightJSBridge.onScreenShot(" + params + ");}catch(e){}");
                        }
                    }
            );
            mScreenShotListenManager.startListen();
        }

        // Same one-time URL-scheme hand-off as in onPageFinished. It is skipped while loading, so
        // the value waits for the finish handler instead of going into a page that is still
        // loading.
        if (!mIsLoading) {
            // 开启一个新灯的时候
            if (getActivity() != null && !getActivity().isFinishing()) {
                SharedPreferences pluginShare = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
                final String key = pluginShare.getString("urlSchemeKey", "");
                if (!TextUtils.isEmpty(key)) {
                    JSONObject pushobj = new JSONObject();
                    try {
                        pushobj.put(key, pluginShare.getString(key, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final JSONObject finalPushobj = pushobj;
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:hybrid.publish('app:record', " + finalPushobj.toString() + ",function(){})");

                        }
                    }, 1000);

                    SharedPreferences.Editor editor = pluginShare.edit();
                    editor.remove("urlSchemeKey");
                    editor.remove(key);
                    editor.apply();
                }
            }
        }
        if (getActivity() instanceof PageBaseActivity && !isPreLoad()) {
            ((PageBaseActivity) getActivity()).setBackButtonClickListener(new PageBaseActivity.IBackButtonClick() {
                @Override
                public void onClick() {
                    onBackButtonClicked(null);
                }
            });
        }
    }

    /**
     * Tells the page it became visible; pages without LightJSBridge ignore it.
     */
    final void notityPageAppear() {
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    @Override
    public void onInVisible() {

        try {
            // noWebCache "true" switches to cache-first mode and jumps to the first history entry.
            // For example, a history of size 4 gives goBackOrForward(-3).
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("noWebCache")) {
                if (mGmuConfig != null && mGmuConfig.getInputParams().getString("noWebCache").equals("true")) {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                        int cont = mWebBackForwardList.getSize();
                        mWebView.goBackOrForward(-(cont - 1));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Page-disappear is sent only when this page is not hidden by the page manager and the
        // activity is not starting another activity.
        if (getActivity() instanceof PageBaseActivity && !HybridCore.getInstance().getPageManager().isHiddenPage(this)) {
            if (getActivity() instanceof PageBaseActivity && !((PageBaseActivity) getActivity()).isStartedActivity()) {
                mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");

            }
        }
        super.onInVisible();
        mRedPointerManager.setViewAppear(false);
        if (observeScreenShot && mScreenShotListenManager != null) {
            mScreenShotListenManager.stopListen();
            mScreenShotListenManager = null;
        }
        mRedPointerManager.hideRedPointer();

        if (getActivity() instanceof PageBaseActivity && !isPreLoad()) {
            ((PageBaseActivity) getActivity()).setBackButtonClickListener(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends the milliseconds since the last pause; for example, pausing at 1000 and resuming
        // at 4500 sends 3500.
        mWebView.loadUrl("javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
    }


    @Override
    public void onPause() {
        super.onPause();
        mResumePeriod = System.currentTimeMillis();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The multi-select callback is served first. The single callback receives the intent data,
        // or null for a cancel or a missing intent.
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

    /** Asks the user whether the page at origin may have the location; the answer is not remembered. */
    public static void askForLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button grants, the negative one denies, and the final false keeps
                // the answer from being retained. The dialog cannot be cancelled, so one of the
                // two buttons always answers.
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        new AlertDialog.Builder(context)
                .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                .setCancelable(false)
                .setPositiveButton("允许", answer)
                .setNegativeButton("拒绝", answer)
                .show();
    }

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
        if (mRedPointerManager != null) {
            mRedPointerManager.unregister();
        }

    }

    /**
     * Looks up the widget id for the URL. When one is found, an update task always starts, and the
     * local file path is returned if a matching file exists. Otherwise the result is null and the
     * request goes to the network.
     */
    final String getLocalUrl(String url) {
        String widgetId = H5ResourceUpdateSessionManager.getInstance().getWidgetIDFromMatchedURI(url);
        if (!TextUtils.isEmpty(widgetId)) {
            String localFilePath = H5ResourceUpdateSessionManager.getInstance().getMatchedUrlFromLoaclFiles(widgetId, url);
            if (!TextUtils.isEmpty(localFilePath)) {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetId);
                return localFilePath;
            } else {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetId);
            }
        }
        return null;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public Map<String, String> outputParams() {
        Map<String, String> hashMap = new HashMap<>();
        String url = getWebView().getUrl();
        String[] split = url.split("\\?");
        if (split.length > 1) {
            String params = split[1];
            String[] args = params.split("&");
            for (String arg : args) {
                String[] ars = arg.split("=");
                if (ars.length > 1) {
                    hashMap.put(ars[0], URLDecoder.decode(ars[1]));
                } else {
                    hashMap.put(ars[0], "");
                }
            }
        }
        return hashMap;
    }


    /**
     * Chrome client for mWebView, covering progress, full-screen video, file choosing, console
     * capture, alerts, titles and location prompts.
     */
    class LightChromeClient extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if ((progress == 100) && isloadViewAppear) {
                notityPageAppear();
                isloadViewAppear = false;
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // Only one custom view at a time; a second request is refused at once through its own
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // Full-screen video hides the pull view, the header and the fill view, enables
            // immersive mode, sets the tab bar status to 0 and forces landscape.
            mCustomView = view;
            mCustomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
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

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means the callback is invoked later, when onActivityResult delivers
            // the chooser result.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            try {
                if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
                    if (consoleMessage.messageLevel().toString().equals("ERROR")) {
                        try {
                            String errorMsg = consoleMessage.message();
                            if (errorMsg.startsWith("Uncaught ")) {
                                errorMsg = errorMsg.substring("Uncaught ".length());
                            }
                            JSONObject jo = new JSONObject();
                            jo.put("msg", errorMsg);
                            jo.put("crashSource", consoleMessage.sourceId());
                            jo.put("line", consoleMessage.lineNumber());
                            jo.put("col", "");
                            jo.put("error", errorMsg + "\n line:" + consoleMessage.lineNumber() + " \n source:" + consoleMessage.sourceId());
                            String crashTime = System.currentTimeMillis() + "";
                            jo.put("crashType", "WEB_JS");
                            jo.put("crashTime", crashTime);
                            jo.put("type", "crash");

                        } catch (Exception e) {
                            LogUtils.e("WebGMUFragment", e.getMessage());
                        }

                    }
                }

                // With enableConsole, LOG and ERROR messages are appended to a JSON array string
                // in the webconsole preferences. The trailing "]" is removed and ",{...}]" is
                // appended, so "[{a}]" becomes "[{a},{b}]". Message text is inserted as it is, and
                // other levels are not stored.
                if (mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                    String jsonMessage = "";
                    if (consoleMessage.messageLevel().toString().equals("LOG")) {
                        jsonMessage = "{\"level\":\"INFO\",\"log\":\"" + consoleMessage.message() + "\"}";
                    } else if (consoleMessage.messageLevel().toString().equals("ERROR")) {

                        jsonMessage = "{\"level\":\"" + consoleMessage.messageLevel() + "\",\"log\":\"" + consoleMessage.message() + "\"}";
                    }
                    if (!jsonMessage.equals("")) {
                        SharedPreferences pluginShare = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", Context.MODE_PRIVATE);
                        if (!"".equals(pluginShare.getString("console", ""))) {
                            String resultJson = pluginShare.getString("console", "").substring(0, pluginShare.getString("console", "").length() - 1);
                            resultJson += "," + jsonMessage + "]";
                            SharedPreferences.Editor editor = pluginShare.edit();
                            editor.putString("console", resultJson);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = pluginShare.edit();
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

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                //触发alert不阻塞结果的直接记录并返回customer
                if (flagAlert) {
                    String jsonMessage = "{\"level\":\"INFO\",\"log\":\"" + message + "\"}";
                    if (!jsonMessage.equals("")) {
                        SharedPreferences pluginShare = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", Context.MODE_PRIVATE);
                        if (!"".equals(pluginShare.getString("console", ""))) {
                            String resultJson = pluginShare.getString("console", "").substring(0, pluginShare.getString("console", "").length() - 1);
                            resultJson += "," + jsonMessage + "]";
                            SharedPreferences.Editor editor = pluginShare.edit();
                            editor.putString("console", resultJson);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = pluginShare.edit();
                            editor.putString("console", "[" + jsonMessage + "]");
                            editor.commit();
                        }
                    }
                    JSONObject info = new JSONObject();
                    JSONObject obj = new JSONObject();
                    JSONArray arr = new JSONArray();
                    info.put("level", "INFO");
                    info.put("log", message);
                    arr.put(info);
                    obj.put("result", arr);
                    if (mPluginCallback != null)
                        mPluginCallback.sendSuccessInfoJavascript(obj);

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


        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            askForLocation(getActivity(), origin, callback);
        }
    }


    @Override
    public void setPageLoadingListener(LightWebViewClient.OnPageLoadingListener listener) {
        myWebViewClient.setPageLoadingListener(listener);
    }

    @Override
    public synchronized boolean isLoading() {

        return super.isLoading();
    }

    /**
     * Registers background and foreground hooks keyed by this fragment's hashCode, so each
     * instance keeps its own entry in the activity.
     */
    private void setAPPStateListener() {
        if (getActivity() instanceof PageBaseActivity) {
            IAPPStateListener listener = new IAPPStateListener() {
                @Override
                public void onAPPEnterBackground() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
                    }
                }

                @Override
                public void onEnterForeground() {
                    if (mWebView != null) {
                        // The argument is the time in milliseconds since mResumePeriod was recorded.
                        mWebView.loadUrl("javascript:try{ LightJSBridge.AppWillEnterForeground(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
                    }
                }
            };
            ((PageBaseActivity) getActivity()).setAPPStateListener(hashCode(), listener);
        }
    }

    /**
     * Returns mUrl when it is set. Otherwise it composes the URL from the startPage input and the
     * config, stores it in mUrl and registers the input display adapter. It returns null when
     * there are no input params or composeUrl gives null.
     */
    final String prurl() {

        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        } else if (mInputParam == null) {
            return null;
        } else {
            String url = mInputParam.optString("startPage");
            String reurl = mWebView.composeUrl(url, mGmuConfig);
            if (reurl != null) {
                registerInputDisplayAdapter();
                mUrl = reurl;
                return mUrl;
            } else {
                return null;
            }
        }
    }

    private void openImageChooserActivity() {
        // Offers any openable content type through a chooser; the result comes back to
        // onActivityResult with FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private BaseLayout getBaseLayout() {
        // Returns null when the host activity is not a PageBaseActivity.
        if (getActivity() instanceof PageBaseActivity) {
            return ((PageBaseActivity) getActivity()).getBaseLayout();
        } else {
            return null;
        }
    }


    /**
     * Stores the tab item's page callback in mSetTabBarStatus, which the full-screen video code
     * uses to hide and restore the tab bar. resetTime always reports false.
     */
    FragmentGroup.ITabBarCallback mTabBarCallback = new FragmentGroup.ITabBarCallback() {

        @Override
        public void setTabBarCallback(FragmentGroup.TabBar.TabBarItem item) {

            mSetTabBarStatus = item.getIHybridPageCallback();
        }

        @Override
        public boolean resetTime(String args) {

            return false;

        }
    };

    /**
     * Script names injected into the error page in this order. Only these two names produce script
     * text; any other entry would evaluate an empty script.
     */
    String[] mJsToInject = {"hsbridge.js", "console.js"};


}
