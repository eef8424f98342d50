/*
 * Builds the web page through an IWebViewContainer, exposes a WellebexJSBridge to scripts as
 * hsbridge, and reads the pull-to-refresh and custom-title switches from the GMU config.
 * onInitPage resolves the start URL once from inputParams.startPage, caches it in mUrl and loads
 * it. Pull-to-refresh works only while the WebView is scrolled to the top; it then reloads the
 * page or retries mFailingUrl. Downloads go to the app's download folder through
 * WebFileDownloader, and each registered download listener is called once and then cleared.
 * onDestroy tears the container down.
 */
package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;
import com.wellebex.plugin.WellebexJSBridge;

import java.io.File;

/**
 * 承载网页的页面（Fragment）：建出 hlgb_web_gmu 布局（下拉刷新容器里放 LightWebView），注册 hsbridge 桥，
 * 打开 GMU 配置中 inputParams.startPage 指向的网页。子类（WebGMUFragment 等）在此基础上处理标题、错误页与 JSAPI。
 */
public class CommonWebFragment extends PageBaseFragment {
    private static final String TAG = "CommonWebFragment";

    /** 文件下载结束 */
    public interface DownLoadFinishListener {
        void downLoadFinish();
    }

    /** 文件下载结束，带文件类型（扩展名，如 ".pdf"）与本地路径；失败时 path 为 null */
    public interface DownLoadInterface {
        void completeLoading(String type, String path);
    }

    protected IWebViewContainer mWebViewContainer;
    protected LightWebView mWebView;
    /** 加载失败时盖在网页上的错误页 */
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
     * loadUrl sets this to true while holding this fragment's lock, and isLoading reads it under
     * the same lock. loadUrl only ever sets it to true.
     */
    protected boolean mIsLoading;
    /** 标题由页面自己设置，不跟随网页标题 */
    protected boolean isUseCustomTitle;
    protected boolean mPullRefreshEnabled;
    /** 进入全屏视频前状态栏是否隐藏（1 隐藏） */
    protected int statusBar;
    /** 进入全屏视频前标题栏是否隐藏（1 隐藏） */
    protected int titlebarStatus;
    protected FragmentGroup.IHybridPageCallback mSetTabBarStatus;
    protected DownLoadFinishListener downLoadFinishListener;
    protected DownLoadInterface downLoadInterface;
    private LightWebViewClient.OnPageLoadingListener mPageLoadingListener;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebViewContainer = new WebViewContainer();
        mWebViewContainer.init(getActivity());
        mWebView = mWebViewContainer.getWebView();
        mXPullRefreshView = mWebViewContainer.getXPullRefreshView();
        webgmuContentLayout = mWebViewContainer.getWebGmuContentLayout();
        mContainerLayout = mWebViewContainer.getContainerView();
        // Registered before any URL is loaded, so the bridge object is present for the first
        // page's scripts.
        mWebView.addJavascriptInterface(new WellebexJSBridge(getActivity(), mWebView), "hsbridge");
        if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
            // Both switches stay false when the config or the key is missing.
            mPullRefreshEnabled = mGmuConfig.getConfig().optBoolean("enablePulldownRefresh", false);
            isUseCustomTitle = mGmuConfig.getConfig().optBoolean("useCustomTitle", false);
        }
        mXPullRefreshView.setPullRefreshEnable(mPullRefreshEnabled);
        mXPullRefreshView.setOnCheckTopListener(new XPullRefreshView.OnCheckTopListener() {
            @Override
            public boolean isContentAtTop() {
                // computeScrollVerticalDistance returns a boxed Boolean, so it is checked for null
                // before unboxing, and null counts as not at the top.
                Boolean top = computeScrollVerticalDistance();
                return top != null && top;
            }
        });
        mXPullRefreshView.setXPullRefreshListener(new XPullRefreshView.IXPullRefreshListener() {
            @Override
            public void onRefresh() {
                CommonWebFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        return mWebViewContainer.getView();
    }

    @Override
    protected void onInitPage() {
        String url = parseUrlfromGmu();
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    /** GMU 配置中的起始地址（inputParams.startPage），按配置补全后记入 mUrl */
    public String parseUrlfromGmu() {
        // The URL is resolved only once. Later calls return the cached mUrl even if the input
        // parameters change.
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
        String url = mWebView.composeUrl(startPage, mGmuConfig);
        // When composeUrl gives null, the raw startPage value is cached and loaded unchanged.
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

    /** 下拉刷新：重新加载（上次加载失败时重新打开失败的地址） */
    public void onRefresh() {
        if (mWebView == null) {
            return;
        }
        if (mFailingUrl != null) {
            mWebView.loadUrl(mFailingUrl);
        } else {
            mWebView.reload();
        }
    }

    /** 网页是否已滚到顶部（可以下拉刷新） */
    public Boolean computeScrollVerticalDistance() {
        // Also true when there is no WebView. For example, scrollY 0 gives true and scrollY 120
        // gives false.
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

    public LightWebViewClient.OnPageLoadingListener getPageLoadingListener() {
        return mPageLoadingListener;
    }

    /** 通知网页：原生桥已就绪（触发 document 上的 deviceready 事件） */
    public void sendDeviceReady() {
        if (mWebView == null) {
            return;
        }
        // The event is created non-bubbling and non-cancelable and is dispatched on document, so
        // only listeners on document receive it.
        mWebView.evaluateJavascript("(function(){var event=document.createEvent(\"Events\");"
                + "event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)})();", null);
    }

    public void setDownLoadFinishListener(DownLoadFinishListener listener) {
        downLoadFinishListener = listener;
    }

    /**
     * This overload takes the typed listener. Both kinds can be set at once, and both are called
     * when a download ends.
     */
    public void setDownLoadFinishListener(DownLoadInterface listener) {
        downLoadInterface = listener;
    }

    /** 地址中的文件名（路径最后一段，已解码） */
    public String getReallyFileName(String url) {
        return WebFileDownloader.fileNameOf(url);
    }

    /** 下载网页中的文件（文件名取地址最后一段） */
    public void donwloadFile(String url) {
        // Sends the WebView's cookies for that URL, so the request carries the same session as the
        // page.
        startDownLoadFIile(CookieManager.getInstance().getCookie(url), url, WebFileDownloader.fileNameOf(url));
    }

    /** 带上 Cookie 把文件下载到应用的下载目录，结束后通知下载监听 */
    public void startDownLoadFIile(String cookie, String url, String fileName) {
        if (getActivity() == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Prefers the app-specific external download folder. It falls back to internal files
        // storage when external storage is unavailable and null comes back.
        File dir = getActivity().getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getActivity().getFilesDir(), "download");
        }
        LogUtils.d(TAG, "download " + url + " -> " + fileName);
        // An empty fileName falls back to the last path segment of the URL.
        WebFileDownloader.download(cookie, url, TextUtils.isEmpty(fileName) ? WebFileDownloader.fileNameOf(url) : fileName, dir,
                new WebFileDownloader.Callback() {
                    @Override
                    public void onFinished(String type, String path) {
                        if (downLoadFinishListener != null) {
                            // Each listener is cleared before it is called, so it fires for one
                            // download only and must be set again for the next. A listener that
                            // registers a new one inside its callback keeps the new one.
                            DownLoadFinishListener listener = downLoadFinishListener;
                            downLoadFinishListener = null;
                            listener.downLoadFinish();
                        }
                        if (downLoadInterface != null) {
                            DownLoadInterface listener = downLoadInterface;
                            downLoadInterface = null;
                            listener.completeLoading(type, path);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViewContainer != null) {
            // Destroy errors are logged and swallowed so teardown completes, and the container
            // reference is dropped either way.
            try {
                mWebViewContainer.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, "destroy: " + e);
            }
            mWebViewContainer = null;
        }
    }
}
