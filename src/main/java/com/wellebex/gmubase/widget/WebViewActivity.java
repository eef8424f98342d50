/*
 * Hosts a web page inside a page activity. onSetContentView builds the WebViewContainer, takes its
 * web view and pull-refresh view, registers the hsbridge JavaScript interface and reads the
 * enablePulldownRefresh and useCustomTitle flags from the GMU config; onInitPage then resolves the
 * start page and loads it. A pull-down reloads the page, or loads mFailingUrl again when it is
 * set. Downloads start either on a FileOpenRunnable thread or as a DownloadFileTask given the
 * cookie, folder and file name.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;
import com.wellebex.plugin.WellebexJSBridge;

import java.io.File;
import java.io.IOException;

/**
 * 承载网页的页面（Activity）：内容区里放 hlgb_web_gmu 布局（下拉刷新容器里的 LightWebView），注册 hsbridge 桥，
 * 打开 GMU 配置中 inputParams.startPage 指向的网页。文件类链接下载后交给 FileDownloadHandler 打开。
 */
public class WebViewActivity extends PageBaseActivity {
    private static final String TAG = "WebViewActivity";

    /** 文件下载结束 */
    public interface DownLoadFinishListener {
        void downLoadFinish();
    }

    protected IWebViewContainer mWebViewContainer;
    protected LightWebView mWebView;
    protected WebView mErrorPage;
    protected XPullRefreshView mXPullRefreshView;
    protected LinearLayout webgmuContentLayout;
    protected RelativeLayout mContainerLayout;
    protected String mUrl;
    /**
     * When non-null, onRefresh loads this address instead of reloading the current page.
     */
    protected String mFailingUrl;
    protected String mWebTitle;
    /**
     * Written inside synchronized(this) and read by the synchronized isLoading, so other threads
     * see the latest value.
     */
    protected boolean mIsLoading;
    /**
     * When true, setCommonTitle leaves the header title alone.
     */
    protected boolean isUseCustomTitle;
    protected boolean mPullRefreshEnabled;
    protected int statusBar;
    protected int titlebarStatus;
    protected FragmentGroup.IHybridPageCallback mSetTabBarStatus;
    protected DownLoadFinishListener downLoadFinishListener;
    /** 下载结束后打开文件（what 13 成功，14 失败） */
    protected Handler fileDownloadHandler = new FileDownloadHandler(this);
    private LightWebViewClient.OnPageLoadingListener mPageLoadingListener;

    @Override
    protected void onSetContentView(Context parent, ViewGroup layout) {
        mWebViewContainer = new WebViewContainer();
        mWebViewContainer.init(parent);
        // The container must be initialized before its parts are fetched; later methods use the
        // views taken from it here.
        mWebView = mWebViewContainer.getWebView();
        mXPullRefreshView = mWebViewContainer.getXPullRefreshView();
        webgmuContentLayout = mWebViewContainer.getWebGmuContentLayout();
        mContainerLayout = mWebViewContainer.getContainerView();
        // Page scripts reach WellebexJSBridge through the global name hsbridge.
        mWebView.addJavascriptInterface(new WellebexJSBridge(this, mWebView), "hsbridge");
        if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
            // Both flags stay false when the config or either key is missing.
            mPullRefreshEnabled = mGmuConfig.getConfig().optBoolean("enablePulldownRefresh", false);
            isUseCustomTitle = mGmuConfig.getConfig().optBoolean("useCustomTitle", false);
        }
        // Applied even without a config, so pull-down stays off unless the config turns it on.
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        mXPullRefreshView.setOnCheckTopListener(new XPullRefreshView.OnCheckTopListener() {
            @Override
            public boolean isContentAtTop() {
                // True when the web view is absent or its scrollY is 0 or less; a null result
                // would count as not at top.
                Boolean top = computeScrollVerticalDistance();
                return top != null && top;
            }
        });
        mXPullRefreshView.setXPullRefreshListener(new XPullRefreshView.IXPullRefreshListener() {
            @Override
            public void onRefresh() {
                WebViewActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The container view fills the whole layout given by the base page.
        layout.addView(mWebViewContainer.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onInitPage() {
        String url = parseUrlfromGmu();
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    public String parseUrlfromGmu() {
        // Once mUrl is non-empty it is returned as is, so the start page is composed only the
        // first time.
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        if (mInputParam == null || mWebView == null) {
            return null;
        }
        String startPage = mInputParam.optString("startPage");
        if (TextUtils.isEmpty(startPage)) {
            return null;
        }
        // startPage goes through composeUrl with the GMU config; a null result falls back to the
        // raw startPage, and either is cached in mUrl.
        String url = mWebView.composeUrl(startPage, mGmuConfig);
        mUrl = url != null ? url : startPage;
        return mUrl;
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || mWebView == null) {
            return;
        }
        synchronized (this) {
            mIsLoading = true;
        }
        mWebView.loadUrl(url);
    }

    public void onRefresh() {
        if (mWebView == null) {
            return;
        }
        // A recorded failing address is loaded again; otherwise the current page is reloaded.
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.reload();
        }
    }

    public Boolean computeScrollVerticalDistance() {
        // The boxed result is never null here: true at the top or without a web view.
        return mWebView == null || mWebView.getScrollY() <= 0;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public synchronized boolean isLoading() {
        return mIsLoading;
    }

    public void setPageLoadingListener(LightWebViewClient.OnPageLoadingListener listener) {
        mPageLoadingListener = listener;
    }

    public void sendDeviceReady() {
        if (mWebView == null) {
            return;
        }
        // Fires a non-bubbling, non-cancelable deviceready event on the page's document; the null
        // callback ignores the script's result.
        mWebView.evaluateJavascript("(function(){var event=document.createEvent(\"Events\");"
                + "event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)})();", null);
    }

    /** 网页标题作为页面标题 */
    public void setCommonTitle(String title) {
        // Without a header the title is dropped.
        if (getHeader() != null && !isUseCustomTitle) {
            getHeader().setTitle(title);
        }
    }

    public void setDownLoadFinishListener(DownLoadFinishListener listener) {
        downLoadFinishListener = listener;
    }

    /** 地址中的文件名（路径最后一段，已解码） */
    public String getReallyFileName(String url) {
        return WebFileDownloader.fileNameOf(url);
    }

    /** 下载网页中的文件，结束后由 fileDownloadHandler 打开 */
    public void donwloadFile(String url) {
        // FileOpenRunnable runs on a new plain thread, so this returns at once.
        new Thread(new FileOpenRunnable(this, url)).start();
    }

    /** 带上 Cookie 下载文件，结束后由 fileDownloadHandler 打开 */
    public void startDownLoadFIile(String cookie, String url, String fileName) {
        // The app's external download folder, or files/download in internal storage when external
        // storage is unavailable.
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        // An empty fileName falls back to the last path segment of url, or "download".
        new DownloadFileTask(this, url, cookie, dir.getAbsolutePath(),
                TextUtils.isEmpty(fileName) ? getReallyFileName(url) : fileName).execute();
    }

    /** 把 url 下载到 folder 下的 fileName，结果发给 handler（what 13 成功，14 失败） */
    public void downloadFileFromServer(String url, String fileName, String folder, Handler handler) throws IOException {
        // An empty url fails before any cookie lookup or task creation.
        if (TextUtils.isEmpty(url)) {
            throw new IOException("empty url");
        }
        // Cookies the WebView holds for this address, so the server sees the same cookies as the
        // page.
        String cookie = CookieManager.getInstance().getCookie(url);
        String dir = folder;
        if (TextUtils.isEmpty(dir)) {
            // An empty folder means the download directory on shared external storage.
            dir = Environment.getExternalStorageDirectory() + "/download";
        }
        LogUtils.d(TAG, "download " + Uri.parse(url).getPath() + " -> " + dir);
        final DownloadFileTask task = new DownloadFileTask(this, url, cookie, dir, fileName);
        // AsyncTask 要在主线程启动（onPreExecute 会弹出提示）
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebViewContainer != null) {
            try {
                // Destroy errors are logged, not thrown, and the reference is cleared so a second
                // onDestroy skips this.
                mWebViewContainer.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, "destroy: " + e);
            }
            mWebViewContainer = null;
        }
    }
}
