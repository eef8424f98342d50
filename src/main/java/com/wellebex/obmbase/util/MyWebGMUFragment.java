/*
 * Hosts one hybrid web page in a WebView fragment and connects the page to native screens,
 * downloads, the header bar and pull-to-refresh. onCreateContentView configures the WebView and
 * installs LightWebViewClient, LightChromeClient and the download listener. After each page
 * finishes, the client injects the LightJSBridge script, and the page then calls back through the
 * @JavascriptInterface methods registered as "callnativemethod". The clients and the fragment
 * share the progress dialog, isLoadFinish, errorAlertIsShow and the loading flag. setHandler's
 * 20-second timer and errorPrompt read these to decide when to show the load-failure alert. Header
 * buttons keep their action strings in fields or view tags, and the click handlers dispatch those
 * strings by URL scheme.
 */
package com.wellebex.obmbase.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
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

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.network.NetworkStatWatcher;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.MIMEHelper;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import com.wellebex.gmubase.widget.AppStateListener;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.CommonWebFragment;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.obmbase.dialog.DialogTools;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.plugin.JSFileConstants;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;
import com.wellebex.webgmu.WebGMUFragment;
import com.wellebex.webgmu.WebImageClickManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on fields inherited from CommonWebFragment (mWebView, mGmuConfig, mXPullRefreshView,
 * mUrl, mPageId, the header). onCreateContentView therefore calls super first, so mWebView exists
 * before it is configured.
 */
public class MyWebGMUFragment extends CommonWebFragment {
    private static int COLSECONSOLE = 1;
    private static int OPENCONSOLE = 2;
    /**
     * Event codes compared with the value passed to notifyNetWorkChange. mLastNetWorkStat starts
     * at NEWCONNECT, so a first connect event counts as no change and is ignored.
     */
    private static final int NEWCONNECT = 0;
    private static final int DISCONNECT = 1;
    /**
     * State of the first header button on each side, written by addLeftButton/addRightButton. In
     * the click handlers a non-null action field wins over the button's tag.
     * removeLeftButton/removeRightButton reset these fields to null.
     */
    private String mCustomLeftButtonTitle;
    private Bitmap mCustomLeftButtonBitmap;
    private String mCustomLeftButtonAction;
    private String mCustomRightButtonTitle;
    private Bitmap mCustomRightButtonBitmap;
    private String mCustomRightButtonAction;

    /**
     * Same state for the second button on each side. addLeftButton/addRightButton only use this
     * slot when the first button is already visible.
     */
    private String mCustomLeftButtonTitle2;
    private Bitmap mCustomLeftButtonBitmap2;
    private String mCustomLeftButtonAction2;
    private String mCustomRightButtonTitle2;
    private Bitmap mCustomRightButtonBitmap2;
    private String mCustomRightButtonAction2;
    private WellebexJSBridge mWellebexJSBridge;
    /**
     * Request code shared by openImageChooserActivity and onActivityResult, so the result can be
     * matched to the file chooser the page opened.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Pending file-chooser callbacks. Each one is answered once in onActivityResult and then set
     * to null, so a later result can never reach an old chooser.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Static, so one callback is shared by every instance of this fragment. setPluginCallback
     * replaces it for all of them.
     */
    private static IPluginCallback mPluginCallback;
    /**
     * Becomes true once hybrid JS injection is enabled for the loaded page. onInVisible only sends
     * LightJSBridge.onPageDisappear when it is true, because without the bridge the call could not
     * reach anything.
     */
    private boolean mInjectHybridJs = false;
    /**
     * Last network event seen by the watcher installed in onInitPage. Repeated events with the
     * same code are dropped, so only real transitions are acted on.
     */
    int mLastNetWorkStat = NEWCONNECT;
    private Boolean AddploadFlag = false;
    boolean mIsFirstLoad = true;
    /**
     * Array of four slots allocated in onCreateContentView; no view is put into it here.
     */
    private BadgeRedView[] mRedPointView;
    /**
     * Cookie string handed to startDownLoadFIile with every download started by
     * MyWebViewDownLoadListener.
     */
    private String cookieStr;

    private LinearLayout linearPic;
    private LinearLayout linearmidline;
    private ImageView gifimageView;
    private ImageView imageView;
    private RelativeLayout linear;
    private float pointY;

    // 记录当前页面加载起始url
    private String mCurNewUrl;
    /**
     * Progress dialog opened in onPageStarted. It is closed by onPageFinished, by the error
     * callbacks, or by the 20-second timeout runnable from setHandler.
     */
    ProgressDialog m_pDialog;

    /**
     * Writes the static callback, so the value affects every MyWebGMUFragment, including ones
     * already created.
     */
    public static void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /**
     * Returns true only while the WebView sits at its top edge (scrollY zero or negative). Any
     * downward scroll, even by one pixel, returns false.
     */
    @Override
    public Boolean computeScrollVerticalDistance() {
        if (mWebView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Turns the chooser activity's result into the Uri[] that the Lollipop+ file chooser expects.
     * If the user cancels or the intent is empty, results stays null, which tells the page that
     * nothing was picked.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result arrives as ClipData. For example, picking three files
                // gives an array of three URIs in selection order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI on the intent replaces the ClipData array. So if both are
                // present, only that one URI is delivered.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The WebView expects every file-chooser callback to be answered, including with null on
        // cancel. Clearing the field afterwards stops a later result from being sent to a callback
        // that was already answered.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Built once by errorPrompt and reused, so every later failure shows a dialog with the same
     * title, message and buttons.
     */
    public AlertDialog.Builder builder;
    private int timeout = 1200;
    private int move = 0;
    /**
     * When true, the next JS alert is written to the webconsole log instead of showing a dialog.
     * onJsAlert then resets it, so each true covers one alert.
     */
    private Boolean flagAlert = false;
    private String mNetWorkType = "wifi";
    private JSONObject mPerformanceResult = null;
    /**
     * Read from the page config in onCreateContentView. onInVisible stops and drops the screenshot
     * listener only when this is true.
     */
    private Boolean observeScreenShot = false;
    private ScreenShotListenManager mScreenShotListenManager = null;

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateContentView(inflater, container,
                savedInstanceState);
        // Cookies must be accepted before any page loads; otherwise the first request would go out
        // without the page's session cookies.
        CookieManager.getInstance().setAcceptCookie(true);

        // Four badge slots are allocated before any page content is created.
        mRedPointView = new BadgeRedView[4];
        // Tagging the WebView with mPageId lets code that only holds the view find the page it
        // belongs to.
        mWebView.setTag(mPageId);
        mWebView.setWebChromeClient(new LightChromeClient());
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Exposes this fragment's @JavascriptInterface methods to page scripts as
        // window.callnativemethod. The injected bridge script and every javascript: snippet in
        // this class call back through that name.
        mWebView.addJavascriptInterface(this, "callnativemethod");
        mWellebexJSBridge = new WellebexJSBridge(getActivity(), mWebView);
        // hsbridge is the object that LightJSBridge.call reaches through hsbridge.exec. It must be
        // registered before a page loads for the injected script to work.
        mWebView.addJavascriptInterface(mWellebexJSBridge, "hsbridge");

        // Chooses the cache mode. If the config sets disableWebCache, the WebView never uses its
        // cache. Otherwise an online device uses normal HTTP caching, and an offline one uses
        // cache-else-network so pages opened earlier can still render. For example, a page opened
        // offline with no disableWebCache key loads from cache when it can.
        if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
            if (mGmuConfig.getConfig().optBoolean("disableWebCache", false)) {
                mWebView.getSettings().setCacheMode(
                        WebSettings.LOAD_NO_CACHE);
            } else {
                if (NetworkManager.getInstance().isNetworkConnected()) {
                    mWebView.getSettings().setCacheMode(
                            WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(
                            WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }

            //判断是否需要截屏监听
            if(mGmuConfig.getConfig().optBoolean("observeScreenShot", false)){
                // Copies the config switch into observeScreenShot, which onInVisible checks before
                // stopping the screenshot listener.
                observeScreenShot = true;
            }else {
                observeScreenShot = false;
            }
        } else {
            // Without a page config the WebView takes the same online/offline cache choice, just
            // with no disableWebCache override.
            if (NetworkManager.getInstance().isNetworkConnected()) {
                mWebView.getSettings().setCacheMode(
                        WebSettings.LOAD_DEFAULT);
            } else {
                mWebView.getSettings().setCacheMode(
                        WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }

        // From Lollipop on, the WebView blocks mixed content and third-party cookies by default.
        // Compatibility mode and explicit acceptance keep HTTPS pages with HTTP resources and
        // cross-site sessions working.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                    mWebView, true);
        }

        //返回键交给onBackButtonClicked处理
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed on both press and release so the WebView never runs its
                // own history back. Only ACTION_DOWN calls onBackButtonClicked, so one key press
                // asks the page exactly once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        onBackButtonClicked(v);
                    }
                    return true;
                }

                return false;
            }
        });
        //设置 背景颜色
        if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
            // getStyleColor returns Integer.MIN_VALUE when no color is configured. In that case
            // the main GMU config's content backgroundColor is used; if that is also missing, the
            // WebView keeps its default background.
            mWebView.setBackgroundColor(mGmuConfig.getStyleColor("backgroundColor"));
        } else {
            GmuConfig mainConfig = GmuManager.getInstance().getMainGmuConfig();
            if (mainConfig != null) {
                int colorValue = mainConfig.getStyleColor("content", "backgroundColor");
                if (colorValue != Integer.MIN_VALUE) {
                    mWebView.setBackgroundColor(colorValue);
                }
            }
        }
        // Registered last, once mWebView is fully set up, because the listener's callbacks load
        // javascript: URLs into it.
        setAPPStateListener();
        return rootView;

    }

    /**
     * Starts native downloads for http and https links the WebView cannot display. It works out a
     * file name from Content-Disposition or from the URL path.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtils.d("dfy", "url = " + url);
            // Only URLs beginning with "http" are downloaded. Any other scheme just gets a toast
            // and nothing is fetched.
            if (url.startsWith("http")){
                // The finish listener only logs, so nothing in the page is told that the download
                // completed.
                setDownLoadFinishListener(new DownLoadFinishListener() {
                    @Override
                    public void downLoadFinish() {
                        LogUtils.d("dfy", "on finish");
                    }
                });

                try {
                    // The header is URL-decoded first, then every ';' part that mentions filename
                    // is parsed. For attachment; filename="report.pdf", the text after the last
                    // '=' is taken and the quotes are removed, giving report.pdf. For
                    // filename*=UTF-8''report.pdf, splitting on apostrophes gives
                    // ["filename*=UTF-8", "", "report.pdf"], and index 2 is used.
                    if (!TextUtils.isEmpty(contentDisposition)) {
                        String filename1 = URLDecoder.decode(contentDisposition, "UTF-8");
                        String filename = filename1;
                        String[] name = filename1.split(";");
                        for (String name1 : name) {
                            if (name1.contains("filename")) {
                                if (name1.contains("*=")) {
                                    String[] name2 = name1.split("'");
                                    filename = name2[2];
                                } else {
                                    filename = name1.substring(name1.lastIndexOf("=") + 1)
                                            .replace("\"", "");
                                }
                            }
                        }
                        contentDisposition = filename;
                    }
                    Uri ur = Uri.parse(url);

                    // Without a usable header, the last path segment of the URL becomes the name;
                    // for example, /files/a.xlsx gives a.xlsx. A header-derived name also loses
                    // any directory part before its last '/'.
                    if (TextUtils.isEmpty(contentDisposition)) {
                        contentDisposition = ur.getPath().toString().substring(ur.getPath().toString().lastIndexOf("/") + 1, ur.getPath().toString().length());
                    } else {
                        contentDisposition = contentDisposition.substring(contentDisposition.lastIndexOf("/") + 1,contentDisposition.length());
                    }
                    startDownLoadFIile(cookieStr, url, contentDisposition);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }else {
                Toast toast = Toast.makeText(getActivity(), "暂不支持本地预览......", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Client variant that turns pull-to-refresh off as soon as a page starts. When the page
     * finishes, it only records whether hybrid JS injection applies.
     */
    private class MyErrorPageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mXPullRefreshView.setPullRefreshEnable(false);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            try {
                // Injection counts as enabled unless the config explicitly sets injectHybridJs to
                // false. A missing config or a missing key both mean enabled.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs") || mGmuConfig.getConfig().getBoolean("injectHybridJs")) {
                    mInjectHybridJs = true;
                }
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("enableInjectRemoteScript") || mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript")) {
                    if (mGmuConfig.getInputParams() != null) {
                        if (mGmuConfig.getInputParams().has("append_script")) {
                            String appendScript = "var newscript = document.createElement(\"script\");";
                            appendScript += "newscript.src=\"" + mGmuConfig.getInputParams().optString("append_script") + "\";";
                            appendScript += "document.body.appendChild(newscript);";
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The main client, installed in onCreateContentView. It drives the progress dialog, the
     * loading flag, the error alert, script injection after load, and the routing of non-web URLs
     * to other apps.
     */
    private class LightWebViewClient extends WebViewClient {
        /**
         * Set by clearHistory() and used at the next onPageFinished. Clearing only after the new
         * page has committed leaves that page as the single history entry.
         */
        private boolean clearHistory = false;

        public void clearHistory() {
            this.clearHistory = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("tag", "onPageStarted--:" + url);

            // Marks the load as pending so that the timeout runnable armed in setHandler can still
            // show the failure alert.
            isLoadFinish = false;

            try {
                // A dialog and a timeout are only created when no dialog is showing. Redirects or
                // sub-navigations during one load therefore do not stack dialogs or restart the
                // 20-second timer.
                if (m_pDialog == null || !m_pDialog.isShowing()) {
                    m_pDialog = DialogTools.progressDialog(getActivity(), "正在加载 请稍后...");
                    setHandler();
                }

                if (!NetworkManager.getInstance().isNetworkConnected()) {

                }

                // This lock is the client object itself, while loadUrl and onMessage lock the
                // fragment, so the blocks guarding mIsLoading do not exclude each other.
                synchronized (this) {
                    if (mOnPageLoading != null) {
                        mOnPageLoading.onLoading(true);
                    }
                    mIsLoading = true;
                }

                // The first start records mUrl. Later, when a different URL starts, the
                // pull-refresh background color and switch set by the previous page's script are
                // reset. For example, page A turns pull-to-refresh off and navigates to B, so B
                // starts with the default again. A reload of A keeps its settings because the URL
                // is unchanged.
                if (mCurNewUrl == null) {
                    mCurNewUrl = mUrl;
                } else {
                    if (mCurNewUrl != null && !mCurNewUrl.equals(url)) {
                        // 被加载的新页面
                        recoverBackgroundColor();
                        recoverPulldonwRfreshSwitch();
                        mCurNewUrl = url;
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            Log.d("tag", "onPageFinished--:" + url);

            // Closes the progress dialog before anything else, so it disappears even if a later
            // step throws.
            DialogTools.closeProgressDialog(m_pDialog);

            HSOBMManager.checkVideoLogStatus(getActivity());
            // Setting isLoadFinish lets the pending timeout runnable find the load complete and
            // skip the failure alert.
            isLoadFinish = true;
            // Used only once per clearHistory() request; the flag is reset before clearing.
            if (this.clearHistory) {
                this.clearHistory = false;
                mWebView.clearHistory();

            }
            // URLs with a '#' are reported through onMessage as single-page finishes, so handlers
            // can react to navigations that only change the fragment.
            if (url.contains("#")) {
                onMessage("onSinglePageFinished", url);
            }
            // 通知网页预览完成
            try {
                // Announces through a local broadcast that this page has finished rendering.
                // getActivity() is checked because the fragment may already be detached.
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            } catch (Exception e) {
            }

            synchronized (this) {
                if (mOnPageLoading != null) {
                    mOnPageLoading.onLoading(false);
                }
                mIsLoading = false;
            }

            // Ends both refresh animations, whether the load came from a pull-to-refresh or not.
            mXPullRefreshView.stopRefresh();
            mXPullRefreshView.stopLoadMore();

            // The document title is only used when no custom title was set, the page is a page,
            // and the title is not part of the URL. A page whose title is just its host name
            // therefore keeps its header unchanged. Preloaded pages only save the title to the
            // config and do not touch the visible header.
            String title = mWebView.getTitle();
            if (!isUseCustomTitle) {
                if (mWebView.getUrl() != null && !TextUtils.isEmpty(title) && !mWebView.getUrl().contains(title) && !isUseCustomTitle && isPage()) {
                    if (!isPreLoad()){
                        setTitle(title);
                    }
                    save2GmuConfig("title", title);
                }
                // Asks the page for document.subtitle; the answer arrives later through
                // setSubtitle.
                fetchSubtitle();
            }

            try {
                // Injection runs unless the config explicitly disables injectHybridJs. mJsToInject
                // lists the bridge before the console script.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("injectHybridJs") || mGmuConfig.getConfig().getBoolean("injectHybridJs")) {
                    for (int index = 0; index < mJsToInject.length; index++) {
                        String jsContent = "";
                        // console.js only gets content when the config sets enableConsole to true;
                        // otherwise jsContent stays empty and an empty script is run.
                        if (mJsToInject[index].equals("console.js") && mGmuConfig.getConfig() != null
                                    && mGmuConfig.getConfig().has("enableConsole") && mGmuConfig.getConfig().getBoolean("enableConsole")) {
                            jsContent = JSFileConstants.Console;
                        } else if (mJsToInject[index].equals("hsbridge.js")) {
                            // The bridge script returns early if window.LightJSBridge already
                            // exists, so it is installed only once per page. call stores each
                            // callback under "hsbcb_" plus a rising counter and forwards the
                            // action, the id and the JSON parameters to hsbridge.exec.
                            // callbackFromNative looks the id up again. pageShouldBack answers
                            // "true" unless the page overrides it. The refresh helpers call
                            // callnativemethod. Finally a deviceready event is dispatched.
                            jsContent = "(function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
                        }
                        // evaluateJavascript exists from KitKat on; older versions run the script
                        // by loading a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mWebView.evaluateJavascript(jsContent, (ValueCallback<String>) null);
                        } else {
                            mWebView.loadUrl("javascript:" + jsContent);
                        }
                    }
                    mInjectHybridJs = true;
                }

                // Remote script injection is on unless the config sets enableInjectRemoteScript to
                // false. When the input parameters carry append_script, a script element with that
                // value as src is added to the page body.
                if (mGmuConfig.getConfig() == null || !mGmuConfig.getConfig().has("enableInjectRemoteScript") || mGmuConfig.getConfig().getBoolean("enableInjectRemoteScript")) {
                    if (mGmuConfig.getInputParams() != null) {
                        if (mGmuConfig.getInputParams().has("append_script")) {
                            String appendScript = "var newscript = document.createElement(\"script\");";
                            appendScript += "newscript.src=\"" + mGmuConfig.getInputParams().optString("append_script") + "\";";
                            appendScript += "document.body.appendChild(newscript);";

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                mWebView.evaluateJavascript(appendScript, (ValueCallback<String>) null);
                            } else {
                                mWebView.loadUrl("javascript:" + appendScript);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stops here if the fragment's activity is gone or finishing, because the
            // SharedPreferences lookup below needs a live activity.
            if (null == getActivity()
                    || getActivity().isFinishing()) {
                return;
            }
            final SharedPreferences mPerformanceSP = getActivity().getSharedPreferences("gmu", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty("")) {
                final JSONObject mResultJson = new JSONObject();
                try {
                    mResultJson.put("", mPerformanceSP.getString("", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor spPerfor = mPerformanceSP.edit();
                spPerfor.remove("");
                spPerfor.apply();
                //延时1秒执行性能检测数据注入
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String script = "window.addEventListener('load', function() {" +
                                "waterfall.addEventListener('waterfallcomplete', function() {" +
                                " var start_time;" +
                                " var network_proformance;" +
                                " var waterfall_start_time;" +
                                " var waterfall_end_time;" +
                                " if(window.performance!=undefined){ " +
                                "start_time = window.performance.timing.responseEnd- window.performance.timing.navigationStart;" +
                                " network_proformance=  window.performance.timing;  " +
                                "}else{ start_time=-1; network_proformance=-1; }" +
                                "waterfall_start_time=window.lightViewProformance.waterfall_start_time;" +
                                "waterfall_end_time=Date.now();window.takeScreenshot('false', 'false');" +
                                "var filterUrlResult= window.urlFilteringProformance.getFilterUrlResult()" +
                                "jsonContent = {" +
                                "\"tag\": \"Performance Detection\"," +
                                "\"networkType\":window.callnativemethod.getNetworkType()," +
                                "\"waterfallCompleteTime\":(waterfall_end_time- waterfall_start_time)," +
                                "\"firstScreenTime\":start_time," +
                                "\"networkProformance\":network_proformance," +
                                "\"mZimagePerformance\":window.lightViewProformance.imgList," +
                                "\"filterUrlResult\":filterUrlResult" +
                                "};" +
                                "window.callnativemethod.setPerformanceResult(JSON.stringify(jsonContent));" +
                                "});" +
                                "}, false);";

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            });
                        } else {
                            mWebView.loadUrl("javascript:" + script);
                        }

                    }
                }, 1000);

            }

        }

        /**
         * HTTP status errors close the dialog and mark the load finished so the timeout stays
         * quiet. Only a failing main-frame request shows the alert; a failed image or script does
         * not.
         */
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            Log.d("tag", "onReceivedHttpError--");

            DialogTools.closeProgressDialog(m_pDialog);
            isLoadFinish = true;
            // WebResourceRequest exists only from Lollipop on, so older versions stop after
            // closing the dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return;
            Log.d("tag", "onReceivedHttpError:" + errorResponse.getStatusCode());
            if (request.isForMainFrame()) {// 是为 true ，则现在的请求为 main frame
                errorPrompt();
            }
        }

        /**
         * Request-based error callback, used from Marshmallow on. It alerts only for the main
         * frame.
         */
        @Override
        @TargetApi(android.os.Build.VERSION_CODES.M)
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            Log.d("tag", "onReceivedError-M--:" + error.getErrorCode());
            Log.d("tag", "onReceivedError-M:" + request.getUrl().getPath());
            DialogTools.closeProgressDialog(m_pDialog);
            isLoadFinish = true;
            if (request.isForMainFrame()) {// 是为 true ，则现在的请求为 main frame
                errorPrompt();
            }
        }

        /**
         * Legacy error callback. From Marshmallow on, the request-based callback above already
         * handles the error, and its default implementation also calls this one. Returning early
         * on M+ keeps a single failure from raising two alerts.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Log.d("tag", "onReceivedError--");
            DialogTools.closeProgressDialog(m_pDialog);
            isLoadFinish = true;

            LogUtils.d("tag", "onReceivedError failingUrl= " + failingUrl);
            int apiLevelInt = Build.VERSION.SDK_INT;
            if (apiLevelInt >= Build.VERSION_CODES.M)
                return;
            Log.d("tag", "onReceivedError:" + errorCode);
            errorPrompt();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(getActivity(), url);
                return true;
            }
            // The extension test is case-insensitive and looks only at the end of the URL. So
            // a.PDF is downloaded, while a.pdf?x=1 falls through to normal loading.
            if (!url.toLowerCase().endsWith(".pdf") && !url.toLowerCase().endsWith(".doc") && !url.toLowerCase().endsWith(".docx")
                    && !url.toLowerCase().endsWith(".xls") && !url.toLowerCase().endsWith(".xlsx") && !url.toLowerCase().endsWith(".jpg")
                    && !url.toLowerCase().endsWith(".jpeg") && !url.toLowerCase().endsWith(".png") && !url.toLowerCase().endsWith(".gif")){
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A missing dialer app is logged and the link is still
                // consumed.
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("webgmu", "Call tel "+e.getMessage());
                    }
                    return true;
                }

                // Android 建议在上层应用做处理
                // Android suggested to handle in upper-layer application
                else if (url.startsWith("geo:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("webgmu", "Error showing map "+url+": " + e.toString());
                    }
                    return true;
                }

                // Android suggested to handle in upper-layer application
                else if (url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("webgmu", "Error sending email "+url+": " + e.toString());
                    }
                    return true;
                }

                // Android suggested to handle in upper-layer application
                else if (url.startsWith("sms:")) {
                    // The address is the text between "sms:" (4 characters) and the first '?'. For
                    // example, sms:12345?body=hi gives smsto:12345 with sms_body "hi". The body is
                    // only picked up when the query starts with body=, so sms:1?x=1&body=hi sends
                    // no body.
                    try {
                        // Get address
                        String address = null;
                        int parmIndex = url.indexOf('?');
                        if (parmIndex == -1) {
                            address = url.substring(4);
                        } else {
                            address = url.substring(4, parmIndex);
                        }
                        Uri uri = Uri.parse("smsto:" + address);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        String query = Uri.parse(url).getQuery();
                        if (query != null && query.startsWith("body=")) {
                            intent.putExtra("sms_body", query.substring(5));
                        }
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("webgmu", "Error sending sms "+url+":" + e.toString());
                    }
                    return true;
                }

                else if (url.startsWith("market:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("webgmu", "Error loading Google Play Store: "+url, e);
                    }
                    return true;
                }

                else if (url.startsWith("file://") || url.startsWith("data:")) {
                    return false;
                } else if (url.startsWith("http") || url.startsWith("gap") || url.startsWith("file")) {
                    LogUtils.d("dfy", "无法处理了，走系统url = " + url);
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // Unknown schemes are only started if some activity resolves them; the URL is
                    // consumed either way, so the WebView never tries to load it.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (isIntentAvailable(getActivity(), intent)) {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

            }else {
                /**
                 * 对文档和图片直接下载
                 */
                if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof WebGMUFragment) {
                    ((WebGMUFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).donwloadFile(url);
                }
                return true;
            }
        }

        /**
         * The default handler cancels the load on any certificate error, so the page does not
         * continue.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        private void showErrorPage() {
        }

        private void showUnauthorizedPage() {
        }
    }

    /**
     * Chrome client for full-screen video, the file chooser, console errors, JS alerts, page
     * titles and geolocation prompts.
     */
    class LightChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        public LightChromeClient() {
        }

        /**
         * A second request while a custom view is already showing is declined at once. Otherwise
         * the video view fills the content layout, and the refresh view, header and fill view are
         * hidden. The tab bar gets status 0, immersive mode is turned on, and the activity is
         * forced to landscape.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            this.mCustomView = view;
            mCustomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webgmuContentLayout.addView(mCustomView);
            this.mCustomViewCallback = callback;
            mXPullRefreshView.setVisibility(View.GONE);
            setImmersiveMode(true);
            if (mSetTabBarStatus != null) {
                mSetTabBarStatus.setStatus(0);
            }
            // 全屏播放
            getHeader().setVisibility(View.GONE);
            ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Reverses onShowCustomView. Immersive mode is only turned off when statusBar is 0, and
         * the header and fill view only return when titlebarStatus is 0. The orientation is always
         * set back to portrait, whatever it was before.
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
            // Hide the custom view.
            mCustomView = null;
            // Show the content view.
            if (statusBar == 0) {
                setImmersiveMode(false);
            }
            if (mSetTabBarStatus != null) {
                mSetTabBarStatus.setStatus(1);
            }

            // 全屏退出
            if (titlebarStatus == 0) {
                getHeader().setVisibility(View.VISIBLE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * Stores the callback and opens the chooser. Returning true means the callback will be
         * answered from onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        /**
         * Non-error messages go straight to the default handling. For ERROR-level messages, a
         * leading "Uncaught " is removed, and a crash record is built with the message, source,
         * line and a millisecond timestamp. Every path ends in the default handling.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            try {
                if (consoleMessage == null
                        || TextUtils.isEmpty(consoleMessage.message())
                        || !consoleMessage.messageLevel().toString().equals("ERROR")) {
                    return super.onConsoleMessage(consoleMessage);
                }
                try {
                    String msg = consoleMessage.message();
                    String errorTag = "Uncaught ";
                    if (msg.startsWith(errorTag)) {
                        msg = msg.substring(errorTag.length());
                    }
                    JSONObject mResultJson = new JSONObject();
                    mResultJson.put("msg", msg);
                    mResultJson.put("crashSource", consoleMessage.sourceId());
                    mResultJson.put("line", consoleMessage.lineNumber());
                    mResultJson.put("col", "");
                    mResultJson.put("error",
                            msg + "\n line:" + consoleMessage.lineNumber() + " \n source:" + consoleMessage.sourceId()

                    );
                    String crashTime = "" + System.currentTimeMillis();
                    mResultJson.put("crashType", "WEB_JS");
                    mResultJson.put("crashTime", crashTime);
                    mResultJson.put("type", "crash");
                } catch (Exception e) {
                    LogUtils.e("WebGMUFragment", e.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onConsoleMessage(consoleMessage);
        }

        // JS 警告框
        @Override
        public boolean onJsAlert(WebView mWebView, String url, String message, JsResult result) {
            try {
                if (flagAlert) {
                    String failedLoadPage = "{\"level\":\"INFO\",\"log\":\"" + message + "\"}";

                    if (!failedLoadPage.equals("")) {
                        SharedPreferences mSharedPer = HybridCore.getInstance().getPageManager().getCurrentActivity().getSharedPreferences("webconsole", Context.MODE_PRIVATE);
                        if (!"".equals(mSharedPer.getString("console", ""))) {
                            String page = mSharedPer.getString("console", "").substring(0, mSharedPer.getString("console", "").length() - 1);
                            page += "," + failedLoadPage + "]";
                            SharedPreferences.Editor spLog = mSharedPer.edit();
                            spLog.putString("console", page);
                            spLog.commit();
                        } else {
                            SharedPreferences.Editor spLog = mSharedPer.edit();
                            spLog.putString("console", "[" + failedLoadPage + "]");
                            spLog.commit();
                        }
                    }
                    JSONObject mResultJson = new JSONObject();
                    JSONObject json_response = new JSONObject();
                    JSONArray mResultArray = new JSONArray();
                    mResultJson.put("level", "INFO");
                    mResultJson.put("log", message);
                    mResultArray.put(mResultJson);
                    json_response.put("result", mResultArray);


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
         * Before Marshmallow, a page titled "401" is passed to showUnauthorizedPage. Otherwise the
         * title follows the same custom-title and preload rules as onPageFinished.
         */
        @Override
        public void onReceivedTitle(WebView mWebView, String title) {
            super.onReceivedTitle(mWebView, title);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if ("401".equals(title)) {
                    myWebViewClient.showUnauthorizedPage();
                }
            }
            if (!isUseCustomTitle) {
                if (isPage()) {
                    if (!isPreLoad()){
                        setTitle(title);
                    }
                    save2GmuConfig("title", title);
                }
            }
        }

        /**
         * The geolocation permission prompt and its answer are handled by
         * WebGMUFragment.askForLocation.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            WebGMUFragment.askForLocation(getActivity(), origin, callback);
        }
    }

    public String index_url = "";
    /**
     * Injection order for onPageFinished: the bridge first, then the optional console script.
     */
    String[] mJsToInject = new String[]{"hsbridge.js", "console.js"};

    DealShouldInterceptRequest dealShouldInterceptRequest = new DealShouldInterceptRequest() {
        @Override
        public WebResourceResponse dealShouldInterceptRequest(WebView view, String url) {
            // A page held locally (offline package) is served from its file; anything else loads normally.
            if (mGmuConfig != null && mGmuConfig.getConfig() != null && !mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true))
                return null;
            String localUrl = getLocalUrl(url);
            if (TextUtils.isEmpty(localUrl))
                return null;
            java.io.File localFile = new java.io.File(Uri.parse(localUrl + getUrlExtraParam(url)).toString());
            if (localFile.exists()) {
                try {
                    String mimeType = MIMEHelper.getInstance().getMimeType(localFile.getPath());
                    return new WebResourceResponse(mimeType != null ? mimeType : "text/html", "UTF-8", new java.io.FileInputStream(localFile));
                } catch (java.io.FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    };

    /**
     * Empty URLs are ignored. Anything containing ".pdf" is downloaded instead of displayed.
     * Because the checks use contains, .docx, .xlsx and .pptx also take the document branch, as
     * does any URL with these substrings elsewhere in it.
     */
    @Override
    public void loadUrl(final String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            if (urlString.contains(".pdf")) {
                donwloadFile(urlString);
                return;
            } else if (urlString.contains(".doc") || urlString.contains(".xls") || urlString.contains(".ppt")) {
                // The real file name is looked up on a background thread. When it returns, its
                // extension is stripped and it becomes a custom title, which blocks later page
                // titles. For example, "Q3 report.docx" becomes "Q3 report".
                new AsyncTask<Void, Void, Void>() {
                    String filename = null;

                    @Override
                    protected Void doInBackground(Void... params) {
                        LogUtils.d("dfy", "url = " + urlString);
                        filename = getReallyFileName(urlString);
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
                }.execute();
                // 通过在线Office预览打开文档
                try {
                    // Documents are shown through an online document viewer, with the original URL
                    // URL-encoded into its src parameter.
                    mUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + URLEncoder.encode(urlString, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                mUrl = urlString;
            }

            // The loading flag is raised before the load starts, so isLoading() is already true by
            // the time onPageStarted runs.
            synchronized (this) {
                if (mOnPageLoading != null) {
                    mOnPageLoading.onLoading(true);
                }
                mIsLoading = true;
            }

            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Opens the URL in an external app only when some activity can handle it. Failures are printed
     * and nothing is shown to the user.
     */
    public void loadOtherScheme(String actionURL) {
        try {
            Uri uri = Uri.parse(actionURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (isIntentAvailable(getActivity(), intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
     * startActivity can launch for an implicit intent. An empty list means no handler.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Lets the page decide whether to go back. If LightJSBridge is missing, the ReferenceError
     * answers 'true' so native back proceeds. Any other script error answers 'false' and the page
     * stays. The answer comes back later through handleBackButtonEvent.
     */
    @Override
    public void onBackButtonClicked(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("try{window.callnativemethod" + ".handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}", null);
        } else {
            mWebView.loadUrl("javascript:try{window.callnativemethod" + ".handleBackButtonEvent(LightJSBridge.pageShouldBack());}catch(e){if(e instanceof ReferenceError){window.callnativemethod.handleBackButtonEvent('true');}else{window.callnativemethod.handleBackButtonEvent('false');}}");
        }
    }

    /**
     * Reads document.subtitle from the page and reports it through setSubtitle. A script error
     * reports the string 'undefined', which setSubtitle ignores.
     */
    public void fetchSubtitle() {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl("javascript:try{window.callnativemethod" + ".setSubtitle(document.subtitle);}catch(e){if(e instanceof ReferenceError){window.callnativemethod.setSubtitle('undefined');}else{window.callnativemethod.setSubtitle('undefined');}}");
    }

    /**
     * JavascriptInterface calls arrive on a WebView background thread, so the header is updated
     * through a posted Runnable. "undefined", "null" and empty values leave the subtitle
     * unchanged.
     */
    @JavascriptInterface
    public void setSubtitle(final String subtitle) {
        if (!"undefined".equals(subtitle) && !"null".equals(subtitle) && !TextUtils.isEmpty(subtitle)) {
            getHeader().post(new Runnable() {
                @Override
                public void run() {
                    getHeader().setSubTitle(subtitle);
                }
            });
        }
    }

    /**
     * Only a trimmed "true" goes back. It calls the superclass's onBackButtonClicked directly,
     * because this class's override would ask the page again and never finish.
     */
    @JavascriptInterface
    public void handleBackButtonEvent(final String result) {
        LogUtils.d("js返回结果", "js返回结果" + result);
        mWebView.post(new Runnable() {
            @Override
            public void run() {

                if (result != null && "true".equals(result.trim())) {
                    MyWebGMUFragment.super.onBackButtonClicked(null);
                }
            }
        });
    }

    /**
     * A "true" answer means the page defined LightJSBridge.onPulldownRefresh. It is called with a
     * callback that stops the native spinner through stopPulldownRefresh. Any other answer reloads
     * the whole page instead.
     */
    @JavascriptInterface
    public void handlePulldownRefreshEvent(final String onPulldownRefresh) {
        LogUtils.d("webGmuFragment", "onPulldownRefresh=" + onPulldownRefresh);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (onPulldownRefresh != null && "true".equals(onPulldownRefresh.trim())) {
                    mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
                } else {
                    mWebView.reload();
                }
            }
        });
    }

    /**
     * Called by the page's refresh callback. It ends the spinner without animation on the UI
     * thread.
     */
    @JavascriptInterface
    public void stopPulldownRefresh() {
        LogUtils.d("webGmuFragment", "stopPulldownRefresh=");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mXPullRefreshView.stopNonAnimationPullRefresh();
            }
        });
    }

    /**
     * Forwards the page's color string to setPullBackgroundColor on the UI thread.
     */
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
                mWebView.reload();
            }
        });
    }

    /**
     * Only a trimmed "true" turns pull-to-refresh on; null or anything else turns it off. Either
     * way the change is marked so it is undone when a different URL starts.
     */
    @JavascriptInterface
    public void enablePulldownRefresh(final String switchon) {
        LogUtils.d("webGmuFragment", "enablePulldownRefresh=" + switchon);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                //true 支持下啦刷新
                if (switchon != null && "true".equals(switchon.trim())) {
                    setPullRefreshSwitch(true);
                } else {
                    setPullRefreshSwitch(false);
                }
            }
        });
    }

    /**
     * The argument is only logged; the call always sends LightJSBridge.onPageAppear to the page.
     */
    @JavascriptInterface
    public void deviceready(final String sendDeviceReadyEvent) {
        LogUtils.d("webGmuFragment", "deviceready=" + sendDeviceReadyEvent);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                notityPageAppear();
            }
        });
    }

    /**
     * 恢复背景颜色
     */
    private void recoverBackgroundColor() {
        // Only undoes a color the page set. Color 0 is fully transparent, so the view behind shows
        // through again.
        if (mIsModifyPullBackgroundColor) {
            mIsModifyPullBackgroundColor = false;
            mXPullRefreshView.setBackgroundColor(0);
        }
    }

    /**
     * Set by setPullBackgroundColor and cleared by recoverBackgroundColor when a new URL starts
     * loading.
     */
    private boolean mIsModifyPullBackgroundColor = false;

    /**
     * 设置背景颜色
     *
     * @param color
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
     * 恢复下拉刷新开关
     */
    private void recoverPulldonwRfreshSwitch() {
        // Restores mPullRefreshEnabled, the fragment's own setting, and only when the page changed
        // the switch.
        if (mIsModifyPullSwitch) {
            mIsModifyPullSwitch = false;
            mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        }
    }

    private boolean mIsModifyPullSwitch = false;

    /**
     * 设置下拉刷新开关
     *
     * @param switchon true:下拉刷新 false:关闭下拉刷新
     */
    final void setPullRefreshSwitch(boolean switchon) {
        mIsModifyPullSwitch = true;
        mXPullRefreshView.setPullRefreshEnable(switchon);
    }

    @Override
    public void onRefresh() {
        // js是否注册事件
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.loadUrl("javascript:try{if (typeof(LightJSBridge) !== \"undefined\" && LightJSBridge.onPulldownRefresh != undefined ){window.callnativemethod.handlePulldownRefreshEvent(\"true\");}else{window.callnativemethod.handlePulldownRefreshEvent(\"false\");}}catch(e){window.callnativemethod.handlePulldownRefreshEvent(\"false\");}");
        }
    }

    /**
     * 获取加载url参数
     *
     * @param url
     * @return
     */
    final String getUrlExtraParam(String url) {
        String extra = "";
        if (url.contains("?") || url.contains("#")) {
            int index = url.indexOf(".html");
            if (index != -1) {
                extra = url.substring(index + 3, url.length());
            }
        }
        return extra;
    }

    /**
     * 获取本地url
     *
     * @param url
     * @return
     */
    final String getLocalUrl(String url) {
        String localUrl = null;
        // 检查此url是否在本地库中，并自动更新
        String widget = H5ResourceUpdateSessionManager.getInstance()
                .getWidgetIDFromMatchedURI(url);
        if (!TextUtils.isEmpty(widget)) {
            localUrl = H5ResourceUpdateSessionManager.getInstance()
                    .getMatchedUrlFromLoaclFiles(widget, url);
            if (!TextUtils.isEmpty(localUrl)) {
                H5ResourceUpdateSessionManager.getInstance()
                        .startH5ResourceUpdateTask(widget);
            } else {
                localUrl = null;
                H5ResourceUpdateSessionManager.getInstance()
                        .startH5ResourceUpdateTask(widget);
            }
        }
        return localUrl;
    }

    @Override
    public Object onMessage(String action, Object value) {

        // Once detached, the fragment only forwards messages to the superclass.
        if (!isAdded()) {
            return super.onMessage(action, value);
        }
        // finish
        if ("exit".equals(action)) {
            synchronized (MyWebGMUFragment.this) {
                if (mOnPageLoading != null) {
                    mOnPageLoading.onLoading(false);
                }
                mIsLoading = false;
            }
            HybridCore.getInstance().getPageManager().back(0);
        }
        return super.onMessage(action, value);
    }

    public void setTitle(final String title) {
        if (title == null) {
            return;
        }
        if ("找不到网页".equals(title)) {
            return;
        }
        if (title.startsWith("http") || title.startsWith("https")) {
            return;
        }
        Object fragment = HybridCore.getInstance().getPageManager().getCurrentPage();
        String pageid = mPageId;
        if (fragment instanceof IHybridPage) {
            pageid = ((IHybridPage) fragment).getPageId();
        }
        if (pageid.equals(mPageId)) {
            if (!(mWebView == null || mWebView.getUrl() == null)) {
                if (mWebView.getUrl().equals("http://" + title) || mWebView.getUrl().equals("https://" + title)) {
                    super.setTitle("");
                    return;
                } else if (mWebView.getUrl().startsWith("file://") && mWebView.getUrl().endsWith(title)) {
                    super.setTitle("");
                    return;
                }
            }
            super.setTitle(title);
        }
    }

    @Override
    public void onLeft1ButtonClicked(View view) {
        String menu_action = null;
        if (mCustomLeftButtonAction != null) {
            menu_action = mCustomLeftButtonAction;
        } else {
            menu_action = (String) view.getTag();
        }
        if (!TextUtils.isEmpty(menu_action)) {
            if (menu_action.startsWith("http:") || menu_action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("javascript:")) {
                mWebView.loadUrl(menu_action);
            }
        } else {
            HybridCore.getInstance().getPageManager().back();
            return;
        }

        informationCollect(menu_action, "navi_left_0");
    }

    /**
     * Non-empty actions are dispatched like the left button and reported as navi_right_0. An empty
     * action shares the page: the header title, mUrl and a screenshot are passed to the share
     * module.
     */
    @Override
    public void onRight1ButtonClicked(View view) {

        String menu_action = null;
        if (mCustomRightButtonAction != null) {
            menu_action = mCustomRightButtonAction;
        } else {
            menu_action = (String) view.getTag();
        }
        if (!TextUtils.isEmpty(menu_action)) {
            if (menu_action.startsWith("http:") || menu_action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("javascript:")) {
                mWebView.loadUrl(menu_action);
            }
            informationCollect(menu_action, "navi_right_0");
        } else {
            //拿到标题和地址
            String subject = getHeader().getTitle().toString();
            String text = mUrl;
            //拿到全屏截图
            Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(),
                    mWebView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-mWebView.getScrollX(), -mWebView.getScrollY());
            mWebView.draw(canvas);
            try {
                //通过反射调用分享组件的方法
                Class<?> clazz = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
                Method getInstanceMethod = clazz.getMethod("getInstance");
                Object shareManagerInstance = getInstanceMethod.invoke(null);
                Method setShareParamsMethod = clazz.getMethod("setShareParams", Context.class, String.class, String.class, String.class, Bitmap.class);
                setShareParamsMethod.invoke(shareManagerInstance, getActivity(), subject, text, "", bitmap);
                Method showShareDialogMethod = clazz.getMethod("showShareDialog");
                showShareDialogMethod.invoke(shareManagerInstance);
            } catch (ClassNotFoundException ex) {
                //取不到分享组件类时，只提示请求加载分享组件
                Toast.makeText(getActivity(), "请加载分享组件才能进行分享", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            } catch (Exception ex) {
            }
        }
    }

    private void informationCollect(String url, String navigation) {
        try {
            if (InformationCollection.getInstance() != null) {
                Map<String, String> informationMap = new HashMap<String, String>();
                informationMap.put("position", navigation);
                if (url != null && url.startsWith("http")) {
                    informationMap.put("startpage", url);
                    InformationCollection.getInstance().sendEvent("enter_web_external", informationMap);
                } else {
                    URI uri = URI.create(url);
                    String openGMUAction = uri.getAuthority();
                    String openGMUPageId = uri.getFragment();
                    if (openGMUPageId == null || TextUtils.isEmpty(openGMUPageId)) {
                        InformationCollection.getInstance().sendEvent("enter_" + openGMUAction, informationMap);
                    } else {
                        InformationCollection.getInstance().sendEvent("enter_" + openGMUAction + "_" + openGMUPageId, informationMap);
                    }

                }

            }
            Map<String, String> informationMap = new HashMap<String, String>();
            informationMap.put("position", navigation);
            if (url != null && url.startsWith("http")) {
                informationMap.put("startpage", url);
                BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_web_external", informationMap);
            } else {
                URI uri = URI.create(url);
                String openGMUAction = uri.getAuthority();
                String openGMUPageId = uri.getFragment();
                if (openGMUPageId == null || TextUtils.isEmpty(openGMUPageId)) {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + openGMUAction, informationMap);
                } else {
                    BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_" + openGMUAction + "_" + openGMUPageId, informationMap);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onInitPage() {
        super.onInitPage();
        // Only real changes of network state count. On reconnect while the failure alert is marked
        // as shown, the flag is cleared and errorPrompt shows the alert again.
        NetworkManager.getInstance().setNetWorkStatWatcher(new NetworkStatWatcher() {

            public void notifyNetWorkChange(int event) {

                try {
                    if (!isAdded()) {
                        return;
                    }
                    if (mLastNetWorkStat == event) {
                        return;
                    }
                    if (event == DISCONNECT) {

                    } else if (event == NEWCONNECT) {
                        if (errorAlertIsShow) {
                            errorAlertIsShow = false;
                            errorPrompt();
                        }
                    }

                    mLastNetWorkStat = event;
                } finally {
                }
            }

        });

        /**
         * 获取左右按钮数据
         */
        try {
            // With the showshare input parameter, the configured left item moves to the second
            // left slot and the first becomes empty. With the showShareButton config, the first
            // right slot gets only a share title and the original right item moves to the second
            // right slot. With no action, a tap on it reaches the share branch of
            // onRight1ButtonClicked.
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("showshare")
                    && mGmuConfig.getInputParams().getBoolean("showshare") == true) {
                JSONObject json = new JSONObject();
                JSONObject tem = mGmuConfig.getJsonValue("navigationbar", "left_item");
                mGmuConfig.setStringValue("navigationbar", "left_item", json);
                mGmuConfig.setStringValue("navigationbar", "left_item2", tem);

            } else if (mGmuConfig != null && mGmuConfig.getConfig() != null && mGmuConfig.getConfig().has("showShareButton") && mGmuConfig.getConfig().getBoolean("showShareButton") == true) {
                JSONObject tem = mGmuConfig.getJsonValue("navigationbar", "right_item");
                JSONObject json = new JSONObject();
                json.putOpt("title", "分享");
                mGmuConfig.setStringValue("navigationbar", "right_item", json);
                mGmuConfig.setStringValue("navigationbar", "right_item2", tem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * The empty catch keeps pages without the bridge or without onPageAppear from throwing.
     */
    final void notityPageAppear() {
        mWebView.loadUrl("javascript:try{LightJSBridge.onPageAppear();}catch(e){}");
    }

    /**
     * With the noWebCache input set to "true" and history to go back to, the WebView switches to
     * cache-first and steps back by size minus one. For example, four entries give a step of -3,
     * which returns to the first entry from the last.
     */
    @Override
    public void onInVisible() {
        try {
            if (mGmuConfig != null && mGmuConfig.getInputParams() != null && mGmuConfig.getInputParams().has("noWebCache")) {
                String hasNotWebCache = mGmuConfig.getInputParams().getString("noWebCache");
                if (hasNotWebCache.equals("true") && mWebView != null && mWebView.canGoBack()) {
                    //优先使用本地缓存
                    mWebView.getSettings().setCacheMode(
                            WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                    int currentIndex = mWebBackForwardList.getSize();
                    int step = -(currentIndex - 1);
                    mWebView.goBackOrForward(step);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onPageDisappear is only sent for visible pages that have the bridge injected. It is
        // skipped when the activity has started another activity.
        if (getActivity() instanceof PageBaseActivity) {
            if (!HybridCore.getInstance().getPageManager().isHiddenPage(this)) {
                if (mInjectHybridJs) {
                    if (getActivity() instanceof PageBaseActivity) {
                        boolean startedActivity = ((PageBaseActivity)getActivity()).isStartedActivity();
                        if (!startedActivity) {
                            mWebView.loadUrl("javascript:try{LightJSBridge.onPageDisappear();}catch(e){}");
                        }
                    }
                }
            }
        }
        super.onInVisible();
        // The screenshot listener only exists while the page is visible and is dropped here, so it
        // cannot fire for a page in the background.
        if (observeScreenShot) {
            if (mScreenShotListenManager != null) {
                mScreenShotListenManager.stopListen();
                mScreenShotListenManager = null;
            }
        }
    }

    /**
     * Time in milliseconds at the last onPause. onResume sends the page the gap since then; for
     * example, a pause 5000 ms before resume gives onAppResume(5000). Before any pause it is 0, so
     * the first resume reports the current epoch time.
     */
    long mResumePeriod = 0;

    @Override
    public void onResume() {
        super.onResume();
        mWebView.loadUrl("javascript:try{LightJSBridge.onAppResume(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumePeriod = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the file-chooser request is handled here. A single-URI result is worked out first,
        // but the Lollipop+ callback takes priority and builds its own array.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * The image-click dialog is dismissed before super runs. Loading about:blank afterwards stops
     * the page's scripts and media from running on after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        WebImageClickManager.destoryDialog();
        super.onDestroy();
        if(null != mWebView) {
            mWebView.loadUrl("about:blank");
        }
    }

    /**
     * Fills the first left button if it is hidden, otherwise the second. An image wins over a
     * title. The tag holds iosicon when given, else the event, but the click handlers prefer the
     * stored event field over the tag.
     */
    public void addLeftButton(JSONObject root, String iosicon,
                              String title, Bitmap image, String event) {

        if (getHeader().getLeftBtn1().getVisibility() == View.GONE) {
            if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
            }

            getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle = title;
            mCustomLeftButtonBitmap = image;
            mCustomLeftButtonAction = event;
            if (mCustomLeftButtonBitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(mCustomLeftButtonBitmap);
                getHeader().getLeftBtn1().setBackgroundDrawable(drawable);
                getHeader().getLeftBtn1().setText(null);
            } else if (mCustomLeftButtonTitle != null) {
                getHeader().getLeftBtn1().setText(mCustomLeftButtonTitle);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(iosicon)) {
                getHeader().getLeftBtn1().setTag(iosicon);
                if (getHeader().getLeftBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn1().setTag(mCustomLeftButtonAction);
            }
            getHeader().getLeftBtn1().requestLayout();
        } else {

            if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getLeftBtn2().setVisibility(View.VISIBLE);
            mCustomLeftButtonTitle2 = title;
            mCustomLeftButtonBitmap2 = image;
            mCustomLeftButtonAction2 = event;
            if (mCustomLeftButtonBitmap2 != null) {
                BitmapDrawable drawable = new BitmapDrawable(mCustomLeftButtonBitmap2);
                getHeader().getLeftBtn2().setBackgroundDrawable(drawable);
                getHeader().getLeftBtn2().setText(null);
            } else if (mCustomLeftButtonTitle2 != null) {
                getHeader().getLeftBtn2().setText(mCustomLeftButtonTitle2);
                getHeader().getLeftBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(iosicon)) {
                getHeader().getLeftBtn2().setTag(iosicon);
                if (getHeader().getLeftBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getLeftBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getLeftBtn2().setTag(mCustomLeftButtonAction2);
            }
            getHeader().getLeftBtn2().requestLayout();
        }
    }

    /**
     * Same slot choice and content rules as addLeftButton, for the right-hand buttons.
     */
    public void addRightButton(JSONObject root, String iosicon,
                               String title, Bitmap image, String event) {
        if (getHeader().getRightBtn1().getVisibility() == View.GONE) {
            if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn1().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle = title;
            mCustomRightButtonBitmap = image;
            mCustomRightButtonAction = event;
            if (mCustomRightButtonBitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(mCustomRightButtonBitmap);
                getHeader().getRightBtn1().setBackgroundDrawable(drawable);
                getHeader().getRightBtn1().setText(null);
            } else if (mCustomRightButtonTitle != null) {
                getHeader().getRightBtn1().setText(mCustomRightButtonTitle);
                getHeader().getRightBtn1().setBackgroundDrawable(null);
            }

            if (!TextUtils.isEmpty(iosicon)) {
                getHeader().getRightBtn1().setTag(iosicon);
                if (getHeader().getRightBtn1().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn1().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn1().setTag(mCustomRightButtonAction);
            }
        } else {

            if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
            }
            getHeader().getRightBtn2().setVisibility(View.VISIBLE);
            mCustomRightButtonTitle2 = title;
            mCustomRightButtonBitmap2 = image;
            mCustomRightButtonAction2 = event;
            if (mCustomRightButtonBitmap2 != null) {
                BitmapDrawable drawable = new BitmapDrawable(mCustomRightButtonBitmap2);
                getHeader().getRightBtn2().setBackgroundDrawable(drawable);
                getHeader().getRightBtn2().setText(null);
            } else if (mCustomRightButtonTitle2 != null) {
                getHeader().getRightBtn2().setText(mCustomRightButtonTitle2);
                getHeader().getRightBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(iosicon)) {
                getHeader().getRightBtn2().setTag(iosicon);
                if (getHeader().getRightBtn2().getParent() instanceof FrameLayout) {
                    ((FrameLayout) getHeader().getRightBtn2().getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                getHeader().getRightBtn2().setTag(mCustomRightButtonAction2);
            }
        }
    }

    /**
     * Unlike the first left button, an empty string is still dispatched and reported. Only a null
     * action falls back to the superclass.
     */
    @Override
    public void onLeft2ButtonClicked(View view) {
        String menu_action = null;
        if (mCustomLeftButtonAction2 != null) {
            menu_action = mCustomLeftButtonAction2;
        } else {
            menu_action = (String) view.getTag();
        }

        if (menu_action != null) {
            if (menu_action.startsWith("http:") || menu_action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("javascript:")) {
                mWebView.loadUrl(menu_action);
            }
            informationCollect(menu_action, "navi_left_1");
        } else {
            super.onLeft2ButtonClicked(view);
        }
    }

    /**
     * An action with an unknown scheme is passed to the superclass but is still reported as
     * navi_right_1.
     */
    @Override
    public void onRight2ButtonClicked(View view) {
        String menu_action = null;
        if (mCustomRightButtonAction2 != null) {
            menu_action = mCustomRightButtonAction2;
        } else {
            menu_action = (String) view.getTag();
        }
        if (menu_action != null) {
            if (menu_action.startsWith("http:") || menu_action.startsWith("https://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), menu_action, null, null);
            } else if (menu_action.startsWith("javascript:")) {
                mWebView.loadUrl(menu_action);
            } else {
                super.onRight2ButtonClicked(view);
            }
            informationCollect(menu_action, "navi_right_1");
        } else {
            super.onRight2ButtonClicked(view);
        }
    }

    /**
     * Removes buttons newest first: the second left button if it is showing, otherwise the first,
     * but only when it has a tag.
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
     * Removes the second right button if it is showing, otherwise always hides and clears the
     * first.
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
    public WebView getWebView() {

        return mWebView;
    }

    /**
     * 添加输出参数，如：loadurl?param1=xxx 可以传递 key-value 过去
     */
    @Override
    public Map<String, String> outputParams() {
        // Splits the current URL's query into a map. For example, page.html?a=1&b=x%20y gives a=1
        // and b="x y", and a bare flag maps to "". Only the text between the first and second '?'
        // is read, a value keeps just the part between its first and second '=', and any
        // '#fragment' stays on the last value.
        String url = getWebView().getUrl();
        Map<String, String> outParams = new HashMap<String, String>();
        String[] urlinfos = url.split("\\?");
        if (urlinfos.length > 1) {
            String[] params = urlinfos[1].split("&");
            for (String param : params) {
                String[] kv = param.split("=");
                if (kv.length > 1) {
                    outParams.put(kv[0], URLDecoder.decode(kv[1]));
                } else {
                    outParams.put(kv[0], "");
                }
            }
        }
        return outParams;
    }

    /**
     * Locked on the fragment, the same lock that loadUrl and onMessage take when they change
     * mIsLoading.
     */
    @Override
    public synchronized boolean isLoading() {
        return super.isLoading();
    }

    /**
     * Registered under this fragment's hashCode. The page is told when the app goes to the
     * background, and on return to the foreground it gets the milliseconds since the last onPause.
     */
    private void setAPPStateListener() {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setAPPStateListener(hashCode(), new AppStateListener() {
                @Override
                public void onAPPEnterBackground() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
                    }
                }

                @Override
                public void onEnterForeground() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:try{ LightJSBridge.AppWillEnterForeground(" + (System.currentTimeMillis() - mResumePeriod) + ");}catch(e){}");
                    }
                }
            });
        }
    }

    /**
     * Only records the last loading state it was given; it starts out as not loading.
     */
    public class OnPageLoadingListener {

        private boolean idLoading = false;

        public void onLoading(boolean bLoading) {
            idLoading = bLoading;
        }
    }

    /**
     * Handler and pending Runnable for the load timeout; setHandler cancels the old runnable
     * before posting a new one.
     */
    private Handler handler = new Handler();

    private Runnable runnable = null;
    private OnPageLoadingListener mOnPageLoading = new OnPageLoadingListener();
    /**
     * Field-initialized before onCreateContentView, so the instance installed on the WebView is
     * the same one that onReceivedTitle uses.
     */
    private LightWebViewClient myWebViewClient = new LightWebViewClient();

    /**
     * Accepts any MIME type and only openable content. The result comes back in onActivityResult
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * False from onPageStarted until onPageFinished or an error callback. The timeout runnable
     * reads it to decide whether the load stalled.
     */
    boolean isLoadFinish = false;

    /**
     * Only arms a timer while no failure alert is showing, and any earlier runnable is cancelled
     * so a single timer is pending. If the load has not finished 20 seconds later (20 * 1000 ms)
     * and no alert is up, the dialog is closed and errorPrompt runs.
     */
    public void setHandler() {
        if (!errorAlertIsShow) {
            if (handler == null) {
                handler = new Handler();
            } else {
                handler.removeCallbacks(runnable);
                runnable = null;
            }

            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isLoadFinish) {
                        if (!errorAlertIsShow) {
                            try {
                                if (m_pDialog != null) {
                                    DialogTools.closeProgressDialog(m_pDialog);
                                }
                                errorPrompt();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            };

            handler.postDelayed(runnable, 20 * 1000);
        }
    }

    /**
     * True while the failure alert counts as shown. It stops setHandler from arming new timers,
     * and the network watcher uses it to show the alert again on reconnect.
     */
    boolean errorAlertIsShow = false;

    /**
     * The first call builds a dialog that cannot be cancelled. "Return" asks the page through
     * onBackButtonClicked; "Retry" clears the flag and reloads. Later calls show the same builder
     * again. If showing fails, for example because the activity is gone, the flag is cleared and
     * the activity is finished.
     */
    public void errorPrompt() {
        try {
            if (builder != null) {
                builder.show();
                errorAlertIsShow = true;
            } else {
                builder = null;

                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("加载失败，请检查网络连接是否正常");
                builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        MyWebGMUFragment.this.onBackButtonClicked(null);
                    }
                });
                builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        errorAlertIsShow = false;
                        if (mWebView != null) {
                            mWebView.reload();
                        }
                    }
                });
                builder.create();

                builder.setCancelable(false);
                builder.show();
                errorAlertIsShow = true;
            }
        } catch (Exception e) {
            errorAlertIsShow = false;
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

}
