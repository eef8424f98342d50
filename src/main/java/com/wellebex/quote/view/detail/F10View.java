/*
 * Shows a stock's F10 page in an embedded WebView. The constructor inflates the layout, configures
 * the WebView, attaches a scroll listener and then calls loadUrl. loadUrl starts from the
 * configured "f10_unify_url" and appends query parameters chosen by whether the stock is a futures
 * contract, an option or neither. setStock and onNewIntent rebuild the address and reload it, and
 * scrolling keeps the static isAtBottom flag current.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.business.webview.WebViewHight;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;

public class F10View extends LinearLayout implements StockDetailQuoteBaseView {
    // 404错误页面的url
    public static final String NOT_FOUND_PAGE_URL = "file://android_asset/web_error/404x.html";
    private static final String LOG_TAG = "QhWpWebView";
    /**
     * Static, so every F10View instance shares this one value and other classes can read it. It is
     * true when the page is at either end and false in between; it starts true before any scroll
     * event.
     */
    public static boolean isAtBottom = true;
    WebViewHight webView;
    private ValueCallback<Uri> uploadCallback;
    private String exchangeCode;
    private Stock stock = null;

    public F10View(Context context, Stock stock) {
        super(context);
        this.stock = stock;
        initWebView();
    }

    private void initWebView() {
        LayoutInflater.from(this.getContext()).inflate(
                R.layout.condition_order_query, this);
        webView = (WebViewHight) this.findViewById(R.id.webview);
        // Removes these named JavaScript interfaces before JavaScript is enabled below, so page
        // scripts cannot look them up by name.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden by the setting
        // above.
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // scales it down to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setBackgroundColor(ColorUtils.getColor(R.color.transparent));

        // The listener is attached before the first load so that scrolling of the first page is
        // already tracked.
        setScrollListener();
        loadUrl();
    }


    private void setScrollListener() {
        webView.setScrollInterface(new WebViewHight.ScrollInterface() {
            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                isAtBottom = false;
                // Content height is in page units, so it is multiplied by the scale to get
                // rendered pixels. Example: content 2000 at scale 1.5 gives 3000; view height 800
                // and scrollY 2198 leave 3000 - 2998 = 2, which is within 3 dp, so the page counts
                // as at the bottom. The flag is reset to false just above, so each scroll event
                // computes it afresh.
                if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) <= Tool.dip2px(3.0f)) {
                    // WebView处于底部
                    isAtBottom = true;
                }

                // Being within 5 px of the top also sets the flag, which is why it reads true at
                // both ends of the page.
                if (webView.getScrollY() < 5) {
                    isAtBottom = true;
                }
            }
        });
    }


    /**
     * The intent's contents are not read; it only reloads the address for the stock already held.
     */
    public void onNewIntent(Intent intent) {
        this.loadUrl();
    }

    /**
     * Holds at most one pending file-chooser callback, in the outer uploadCallback field, which
     * survives the new client that loadUrl installs on every call.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.log(LOG_TAG, "WebView onProgressChanged:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        public void pickFile(ValueCallback<Uri> uploadMsg) {
            HsLog.log(LOG_TAG,
                    "openFileChoose(ValueCallback<Uri> uploadMsg)");
            setUploadCallback(uploadMsg);
        }

        public void pickFileWithType(ValueCallback<Uri> uploadMsg,
                                     String acceptType) {
            HsLog.log(LOG_TAG,
                    "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            setUploadCallback(uploadMsg);
        }

        public void pickFileWithCapture(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
            HsLog.log(LOG_TAG,
                    "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            setUploadCallback(uploadMsg);
        }

        // 取消上一次未完成的选择，并保存新的回调
        private void setUploadCallback(ValueCallback<Uri> uploadMsg) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = uploadMsg;
        }
    }

    /**
     * When stock is null, the configured address loads with nothing appended. Every appended
     * parameter begins with "&", so it extends a query string that the configured value must
     * already contain.
     */
    private void loadUrl() {
        this.webView.setWebChromeClient(new MyWebChromeClient());
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("f10_unify_url");
        if (stock != null) {

            // Futures are tested before options, so a stock that matches both gets the futures
            // parameters. Either the new code info's type code or the plain code type can trigger
            // a match.
            if ((stock.getmCodeInfoNew() != null && Tool.isFuturesStockType(stock.getmCodeInfoNew().getStockTypeCode())) || Tool.isFutures(stock.getCodeType())) {
                //期货
                if ("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("f10_crude_baseon"))) {
                    // When "f10_crude_baseon" is exactly "true", every futures stock loads
                    // contract SC instead of its own code.
                    url += "&we_type=3&contract_code=SC";
                } else {
                    url += "&we_type=3&contract_code=" + stock.getCode();
                }
            } else if ((stock.getmCodeInfoNew() != null && Tool.isOptionStockType(stock.getmCodeInfoNew().getStockTypeCode())) || Tool.isOption(stock.getCodeType())) {//期权
                // getmCodeInfoNew can be null here when only isOption matched, so it is checked
                // before use. A type code containing XSHO in any letter case sends the contract
                // code with opt_type=1; any other option sends the plain code with opt_type=2.
                if (stock.getmCodeInfoNew() != null && stock.getmCodeInfoNew().getStockTypeCode().toUpperCase().contains("XSHO")) {
                    url += "&we_type=2&contract_code=" + stock.getContractCode() + "&opt_type=1";
                } else {
                    url += "&we_type=2&contract_code=" + stock.getCode() + "&opt_type=2";
                }
            } else {
                // 按市场类型确定交易所代码
                int exchangeType = MarketTypeUtils.getHighByte(stock.getCodeType());
                // exchangeCode is cleared first; when no market matches, no exchange_code is sent.
                exchangeCode = null;
                // Example: a code type whose high byte equals 0x4100 produces
                // "&we_type=1&contract_code=<code>&exchange_code=13".
                if (exchangeType == 0x4300) {
                    exchangeCode = "15";
                } else if (exchangeType == 0x4100) {
                    exchangeCode = "13";
                } else if (exchangeType == 0x4200) {
                    exchangeCode = "10";
                } else if (exchangeType == 0x4500) {
                    exchangeCode = "20";
                }
                url += "&we_type=1&contract_code=" + stock.getCode();
                if (exchangeCode != null) {
                    url += "&exchange_code=" + exchangeCode;
                }
            }

        }
        // Logs the final address just before it is loaded.
        HsLog.print("test---" + url);
        this.webView.loadUrl(url);
    }

    /**
     * Replaces the stock and reloads straight away; no separate refresh call is needed.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        loadUrl();
    }

    /**
     * Realtime pushes are ignored, because everything on this page comes from the loaded web
     * address.
     */
    @Override
    public void updateRealtime(Realtime realtime) {

    }

    @Override
    public void updateStock(Stock stock, Realtime realtime) {

    }
}
