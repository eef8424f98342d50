package com.wellebex.business.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.AjaxResult;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.ReturnCode;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that shows one web page, with header behaviour and link routing chosen by the titles and
 * flags in its launching Intent.
 */
@SuppressLint("NewApi")
public class HtmlActivity extends AbstractBaseActivity {

    public static final int REQUEST_CODE = 0;

    private boolean loaded;

    //For document IO
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI answer for a page's file input, set by onShowFileChooser. It is set to
     * null after it is answered, so each chooser request gets one reply.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * file: URI string of the temp image given to the camera. It becomes the result when the
     * chooser returns OK with no data, and is reset to null at the end of onActivityResult.
     */
    private String cameraPhotoPath;
    /**
     * Dismissed when handler3 receives message 1.
     */
    Dialog progressDialog3;
    /**
     * Stock list built up across data-center replies in handler3; each entry is registered with
     * the runtime config.
     */
    List<Stock> stocks;
    public WebView webView;
    StockInfoNew stockInfo;
    /**
     * Taken from the activity_title_key extra. When it is null the header title is left alone and
     * the WebView background is made transparent.
     */
    String activityTitle = null;

    /**
     * Written by the WebView client on each page start and read by bridge methods on another
     * thread, hence volatile. Compared by host with originalUrl.
     */
    private volatile String currentUrl = null;

    private volatile String originalUrl = null;
    /**
     * Copied from the key_url extra inside shouldOverrideUrlLoading and read in initTitleBar.
     */
    String keyUrl;
    /**
     * Raw, still URL-encoded text after prod_name= in the start URL; decoded into pageTitle.
     */
    private String prodName;
    /**
     * Text between the first '=' and the first '&' of keyUrl. Its part before the first '.' is
     * requested from the data center after the page is loaded.
     */
    private String contentKey;
    /**
     * Wins over activityTitle in getCustomeTitle. It falls back to the key_url_title extra when no
     * prod_name is found or decoding fails.
     */
    private String pageTitle;//手动设置的title
    private static final String TAG = "HtmlActivity";

    /**
     * Request code for the image chooser; onActivityResult ignores results with any other code.
     */
    public final static int INPUT_FILE_REQUEST_CODE = 1;
    boolean enabled = false;

    /**
     * Exposed to page script as "external". Both methods parse a JSON string, close the screen on
     * one specific value, and only print the stack trace for malformed JSON.
     */
    private class JsInterface {
        @JavascriptInterface
        public void jstonative(String json) {
            // Finishes the screen only when the action field is "back", e.g. {"action":"back"};
            // any other action does nothing.
            try {
                JSONObject jsobject = JSONObject.parseObject(json);
                if ("back".equals(jsobject.getString("action"))) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void nativePage(String pages) {

            HsLog.print(pages);
            // Closes the screen when pageID is "quit", e.g. {"pageID":"quit"}; other page ids are
            // only logged.
            try {
                JSONObject jsobject = JSONObject.parseObject(pages);
                if ("quit".equals(jsobject.getString("pageID"))) {
                    HtmlActivity.this.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Exposed as "WebViewJavascriptBridge". Its methods open a URL in a new screen through route
     * 1-18-1-1, passing title and URL extras, or open a document viewer.
     */
    private class JsInterface2 {
        @JavascriptInterface
        public void viewgone(String url, String name) {
            Intent intent = new Intent();
            // A null or empty name from script falls back to a fixed default title.
            if (Tool.isNullOrEmpty(name)) {
                intent.putExtra("title", "期货资讯");
            } else {
                intent.putExtra("title", name);
            }
            intent.putExtra("URL", url);
            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void viewvisible(String url) {
            Intent intent = new Intent();
            // Unlike viewgone, the new screen takes this screen's activity title.
            intent.putExtra("title", activityTitle);
            intent.putExtra("URL", url);
            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
        }


        @JavascriptInterface
        public void ShowPdf(String url) {

            // Matching ignores case and looks anywhere in the URL, e.g. .../Report.PDF goes to the
            // PDF viewer. Every other URL goes to FileDisplayActivity; both get the activity title
            // as name and the URL as link.
            if (url.toLowerCase().contains("pdf")) {
                Intent i = new Intent(HtmlActivity.this, NewPDFViewActivity.class);
                i.putExtra("name", activityTitle);
                i.putExtra("link", url);
                HtmlActivity.this.startActivity(i);
            } else {
                Intent i = new Intent(HtmlActivity.this, FileDisplayActivity.class);
                i.putExtra("name", activityTitle);
                i.putExtra("link", url);
                HtmlActivity.this.startActivity(i);
            }
        }
    }

    /**
     * Serves two roles. One instance is the WebView's chrome client, handling file inputs. A
     * second instance is registered as the "PhoneNum" bridge, whose annotated methods page script
     * can call.
     */
    public class MyWebChromeClient extends WebChromeClient {
        //扩展浏览器上传文件

        @JavascriptInterface
        public String getNewsid() {

            // Always gives script an empty string.
            return "";
        }

        @JavascriptInterface
        public void Reback() {
            // Lets page script close this screen.
            finish();
        }

        @JavascriptInterface
        public String getPhone() {
            // Hands script the user_telephone value from the runtime config, with no check of
            // which page is asking.
            return HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone");
        }

        /**
         * These three overloads are not overrides of WebChromeClient. They match the signatures
         * older WebView versions look up for file inputs. Each one ignores acceptType and capture
         * and goes through startFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            startFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            HsLog.debug(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            startFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            startFileChooser(uploadMsg);
        }

        private void startFileChooser(ValueCallback<Uri> uploadMsg) {
            // Answers a still-pending single-URI request with null before replacing it, so the
            // earlier page request is closed instead of left waiting.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = uploadMsg;
            launchChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
            // Same rule as startFileChooser: a pending multi-URI callback is answered with null
            // before the new one takes its place.
            if (HtmlActivity.this.filePathCallback != null) {
                HtmlActivity.this.filePathCallback.onReceiveValue(null);
            }
            HtmlActivity.this.filePathCallback = filePathCallback;
            launchChooser();
            // Returning true tells the WebView the callback will be answered; here that happens
            // from onActivityResult.
            return true;

        }

        /**
         * Builds a chooser whose main intent picks an image. A camera capture intent is added as
         * an extra choice when a camera app resolves and a temp file could be created.
         */
        private void launchChooser() {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(HtmlActivity.this.getPackageManager()) != null) {

                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);

                } catch (IOException e) {
                    Log.e(TAG, "Unable to create Image File", e);
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored with a file: prefix so onActivityResult can Uri.parse it straight
                    // back into a file URI.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    // Without a target file the camera choice is dropped, and the chooser offers
                    // only the image picker.
                    takePictureIntent = null;
                }
            }
            Intent intentGetImage = new Intent(Intent.ACTION_GET_CONTENT);
            intentGetImage.addCategory(Intent.CATEGORY_OPENABLE);
            intentGetImage.setType("image/*");

            Intent intentPickImage;
            // From KITKAT on, images are picked from the media store's external images. Earlier
            // versions use a GET_CONTENT request for openable image types.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intentPickImage = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentPickImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                intentPickImage = new Intent(Intent.ACTION_GET_CONTENT);
                intentPickImage.addCategory(Intent.CATEGORY_OPENABLE);
                intentPickImage.setType("image/*");
            }
            Intent[] intentArray;
            // The camera intent, when present, is the only initial extra choice; otherwise the
            // array is empty.
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intentPickImage);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The pick or photo result comes back through onActivityResult under
            // INPUT_FILE_REQUEST_CODE.
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }
    }

    @Override
    @SuppressLint({"NewApi", "JavascriptInterface"})
    protected void initContentView() {
        webView = (WebView) findViewById(R.id.help_contents);
        WebSettings webSetting = webView.getSettings();
        webSetting.setBlockNetworkImage(false);//允许加载网络图片
        webSetting.setJavaScriptEnabled(true);//设置WebView植入JS代码
        webSetting.setDomStorageEnabled(true);//设置可使用localStorage
        webSetting.setAllowFileAccess(true);//设置支持访问文件
        webSetting.setAppCacheEnabled(true);//设置启动缓存
        webSetting.setLoadWithOverviewMode(true);//设置以概览模式加载页面
        webSetting.setDisplayZoomControls(false);//不显示缩放按钮
        webSetting.setSupportZoom(true);//支持缩放
        webSetting.setUseWideViewPort(true);//使用宽视口
        webSetting.setBuiltInZoomControls(true);   //启用内置缩放
        webSetting.setSavePassword(false);//设置不保存密码
        webSetting.setSaveFormData(true);//设置保存表单数据
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//弹窗
        // Runs after the defaults above, so a subclass can change any of them; the hook is empty
        // here.
        adjustWebSettings();
        webView.setWebChromeClient(new MyWebChromeClient());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From LOLLIPOP on, compatibility mode lets an HTTPS page load some HTTP subresources
            // instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = getIntent().getStringExtra("key_url");
        final String name = getIntent().getStringExtra("key_url_title");
        activityTitle = getIntent().getStringExtra("activity_title_key");

        // A non-null title goes to the header; otherwise the WebView background becomes
        // transparent.
        if (activityTitle != null) {
            winnerHeader.setTitle(activityTitle);
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        String hytProduct = getIntent().getStringExtra("hyt_product");
        // For the configured winner list URL, or when the hyt_product extra is "product", the
        // WebView fills its parent with a 20 dp top margin.
        if (HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url").equals(url) || TextUtils.equals("product", hytProduct)) {
            LinearLayout.LayoutParams winner_webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            winner_webViewParams.topMargin = Tool.dip2px(20);
            webView.setLayoutParams(winner_webViewParams);
        }
        //设置H5页面和native交互
        webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        // Each object is visible to page script under the given global name; for example, script
        // calls external.jstonative(json) to reach JsInterface.
        webView.addJavascriptInterface(new JsInterface(), "external");
        webView.addJavascriptInterface(new JsInterface4(), "back");
        webView.addJavascriptInterface(new JsInterface2(), "WebViewJavascriptBridge");
        webView.addJavascriptInterface(new JsInterface3(), "action");
        webView.addJavascriptInterface(new JsInterfaceBop(), "WinnerJavascriptBridge");
        // Removes any interfaces registered under these names from the page's script scope.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new HelpClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each navigation target so JsInterfaceBop can compare its host with
                // originalUrl.
                currentUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // For primary error codes 1 to 5, the decision rests on the fingerprint check:
                // proceed on a match, cancel otherwise.
                if (error.getPrimaryError() == 4 || error.getPrimaryError() == 1 || error.getPrimaryError() == 5 || error.getPrimaryError() == 3 || error.getPrimaryError() == 2) {
                    if (verifyCertificate(error.getCertificate())) {
                        handler.proceed();
                    } else {
                        handler.cancel();
                    }
                }

            }
        });

        // Final copy for the anonymous classes below, because url itself is reassigned later.
        final String url_ = url;

        // Without key_url nothing is loaded and the WebView stays blank.
        if (url == null) {
            return;
        }

        // Ad launches load the URL as given unless the title is the one excluded here. originalUrl
        // is set first so the bridge host check has a reference.
        if (getIntent().getBooleanExtra("isAd", false) && !"源点资讯".equals(activityTitle)) {
            originalUrl = url;
            webView.loadUrl(url);
        } else {
            if (url.startsWith("richtext://")) {
                OkHttpUtils.request(ServerAddr.queryContentSceneUrl, new HashMap<String, String>(30) {{
                    try {
                        put("content_id", url_.substring(11).replace("?", "&"));
                    } catch (Exception e) {
                    }

                    put("channel", ControlToolUtils.getChannel());

                }}, new AjaxResult() {
                    @Override
                    public void OnSuccess(JSONObject serverReturnJson) {
                        // Entries of type "1" become black 18 sp text views with clickable links.
                        // Type "2" becomes an image view showing the default_img resource. Any
                        // other type is skipped, and each view is added to the WebView in list
                        // order.
                        JSONArray value = serverReturnJson.getJSONArray("list");
                        for (int i = 0; i < value.size(); i++) {
                            JSONObject object = value.getJSONObject(i);
                            int width = ServerAddr.intWidth(15);
                            switch (object.getString("type")) {
                                case "1":
                                    TextView textView = new TextView(HtmlActivity.this);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setText(object.getString("value"));
                                    textView.setTextSize(18);
                                    textView.setPadding(width, 0, width, width);
                                    textView.setMovementMethod(new LinkMovementMethod());
                                    webView.addView(textView);
                                    break;
                                case "2":
                                    ImageView imageView = new ImageView(HtmlActivity.this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ServerAddr.intWidth(1), ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 0, 0, width);
                                    imageView.setLayoutParams(layoutParams);
                                    Bitmap bitmapbg = BitmapFactory.decodeResource(HtmlActivity.this.getResources(), R.drawable.default_img);
                                    imageView.setImageBitmap(bitmapbg);
                                    webView.addView(imageView);
                                    break;

                            }
                        }
                    }

                    @Override
                    public void OnFailure(ReturnCode returnCode) {
                    }
                });
            } else {
                // When the configured new_fundmall_release prefix is non-empty and starts the URL,
                // the page goes to route 2-57 and this screen closes without loading it.
                if (!Tool.isEmpty((CharSequence) HsConfiguration.getInstance().getParamConfig().getConfig("new_fundmall_release")) && url.startsWith(HsConfiguration.getInstance().getParamConfig().getConfig("new_fundmall_release"))) {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    ForwardUtils.forward(this, "2-57", intent);
                    this.finish();
                } else {

                    // Any download the page starts is handed to whichever app views that URL.
                    webView.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String content, String mimetype,
                                                    long contentLength) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    });

                    if ("www.vendor.example".equals(url)) {
                        url = "http://www.vendor.example";
                    }

                    // Keeps the text after prod_name= from the last '&' segment that contains it.
                    // E.g. a.html?x=1&prod_name=Fund%20A gives Fund%20A, which decodes to "Fund
                    // A".
                    String[] arr = url.split("&");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].contains("prod_name=")) {
                            int index = arr[i].indexOf("prod_name=");
                            prodName = arr[i].substring(index + "prod_name=".length());
                        }
                    }
                    try {
                        if (prodName != null)
                            pageTitle = URLDecoder.decode(prodName, "UTF-8");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Null or empty decoding results fall back to the key_url_title extra.
                    if (Tool.isNullOrEmpty(pageTitle)) {
                        pageTitle = name;
                    }

                    // Both URLs start out equal, so bridge host checks pass on the first page
                    // before any onPageStarted.
                    originalUrl = url;
                    currentUrl = url;
                    webView.loadUrl(url);
                    // contentKey is set only by initTitleBar. When it is present, the part before
                    // its first '.' is requested, and the reply arrives in handler3.
                    if (contentKey != null) {
                        H5DataCenter.getInstance().request(contentKey.substring(0, contentKey.indexOf(".")), 0, handler3, null);
                    }
                }
            }
        }
    }

    /**
     * Main-thread handler for data-center replies. Message 0 shows the progress dialog, 1
     * dismisses it, and 3002 merges incoming stocks and registers each one.
     */
    private Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    showProgressDialog();
                    break;
                case 1:
                    progressDialog3.dismiss();
                    break;
                case 3002:
                    if (message.obj != null) {
                        DataCenterMessage dataMessage = (DataCenterMessage) message.obj;
                        // Merges the reply into the accumulated list; an empty or null result
                        // stops here without registering anything.
                        stocks = dataMessage.mergeStocks(stocks);
                        if (stocks == null || stocks.size() == 0) {
                            return;
                        }

                        for (int i = 0; i < stocks.size(); ++i) {
                            // The type code's part before the first '.' sets the market type. Its
                            // numeric part is parsed as long, then narrowed to int and short,
                            // keeping only the low 16 bits.
                            String[] typeParts = stocks.get(i).getStockTypeCode().split("\\.");
                            short codeType;
                            if (typeParts.length > 0 && Tool.isNumeric(typeParts[0])) {
                                codeType = (short) ((int) Long.parseLong(Tool.getNumericPart(typeParts[0])));
                                CodeInfo codeInfo = new CodeInfo(stocks.get(i).getCode(), codeType);
                                // Stocks for which Tool.isExcluded holds are skipped and not
                                // registered.
                                if (Tool.isExcluded(codeInfo)) {
                                    continue;
                                }
                            } else {
                                // Non-numeric type codes get type 0 and skip the exclusion check.
                                codeType = 0;
                            }

                            StockInfoNew stockInfo = new StockInfoNew(stocks.get(i).getCode(), codeType);
                            stockInfo.setStockName(stocks.get(i).getStockName());
                            stockInfo.setStockTypeCode(typeParts[0]);
                            // After the loop, this field holds the last stock registered.
                            HtmlActivity.this.stockInfo = stockInfo;
                            Stock stock = new Stock();
                            stock.setmCodeInfoNew(stockInfo);
                            stock.setStockName(stockInfo.getStockName());
                            // The stock's plain CodeInfo is stored with type 0, while the parsed
                            // type stays in its StockInfoNew.
                            stock.setCodeInfo(new CodeInfo(stockInfo.getCode(), (short) 0));
                            HsConfiguration.getInstance().getRuntimeConfig().addStock(stock);
                            MyStockTool.isInMyStocks(HtmlActivity.this.stockInfo);
                        }
                    }
            }

            super.handleMessage(message);
        }
    };

    /**
     * Runs the base title setup, then sets the header text, background and extra item from the
     * resolved title.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (pageTitle != null) {
            // Example: keyUrl a?id=abc.def&x=1 gives contentKey abc.def, which is shown as the
            // header text.
            contentKey = keyUrl.substring(keyUrl.indexOf("=") + 1, keyUrl.indexOf("&"));
            winnerHeader.setTitleText(contentKey);
        }
        // This title gets a dedicated background with white title text.
        if (getCustomeTitle().equals("交易分析")) {
            winnerHeader.setBackgroundResource(R.drawable.myinfo_title_bg);
            winnerHeader.getTitleView().setTextColor(Color.WHITE);
        }

        // Adds a "head_text" item only when the assessment screen opens its risk result page;
        // onPageFinished then shows or hides it per page.
        if (getCustomeTitle().equals("适当性评测") && getIntent().getStringExtra("key_url") != null && getIntent().getStringExtra("key_url").contains("/h5_proper_new/oldmodel/risk_result")) {
            winnerHeader.addItems(1, new HeaderTypeName[]{new HeaderTypeName("head_text", "风险重评")});
        }
    }

    /**
     * Empty hook called from initContentView after the default settings, for subclasses to adjust
     * them.
     */
    protected void adjustWebSettings() {
    }

    /**
     * Decides, per link, whether the WebView loads it, another screen opens it, or it is dropped.
     * It also refreshes the header item on each finished page.
     */
    private class HelpClient extends WebViewClient {//WebViewClient帮助WebView处理各种通知、请求事件
        HelpClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView web, String url) {
            // Links that are not http or https are claimed (true), so the WebView never loads
            // them.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // For this flavor every http(s) link is claimed. The two titles here load it in
                // place unless the screen is an ad; other non-empty titles, except one, open it
                // through route 1-18-1-1. Ad launches drop it.
                if ("tzyjmkqh".equals(Tool.getAppFlavor())) {
                    if (!Tool.isNullOrEmpty(activityTitle)) {
                        if (activityTitle.equals("迈·电台") || activityTitle.equals("适当性评估")) {
                            if (!getIntent().getBooleanExtra("isAd", false)) {
                                web.loadUrl(url);
                            }

                        } else {
                            if (!getIntent().getBooleanExtra("isAd", false) && !"资讯订阅".equals(activityTitle)) {
                                Intent intent = new Intent();
                                intent.putExtra("title", activityTitle);
                                intent.putExtra("URL", url);
                                ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                            }
                        }
                    } else {
                        if (!getIntent().getBooleanExtra("isAd", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("title", activityTitle);
                            intent.putExtra("URL", url);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                        }
                    }
                    return true;
                } else if (getCustomeTitle().equals("交易分析") || getCustomeTitle().equals("官网") || getCustomeTitle().equals("源点资讯")) {
                    return super.shouldOverrideUrlLoading(web, url);
                } else {
                    // Ad launches with a key_url keep default handling; without one the link is
                    // claimed and dropped.
                    if (getIntent().getBooleanExtra("isAd", false)) {
                        keyUrl = getIntent().getStringExtra("key_url");
                        if (Tool.isNullOrEmpty(keyUrl)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(webView, url);
                    } else {
                        keyUrl = getIntent().getStringExtra("key_url");
                        // Links inside pages opened from the news hosts open in a new screen. Any
                        // other page loads links in place by returning false.
                        if (keyUrl.contains("news.example") || keyUrl.contains("newsuat.example")) {
                            Intent intent = new Intent();
                            intent.putExtra("URL", url);
                            intent.putExtra("title", activityTitle);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                        } else {
                            return false;
                        }
                    }
                }

            } else {

                return true;
            }
            // Reached after forwarding; true keeps the WebView on its current page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgressDialog();

            // Sets the head_text item to 0 on the assessment screen's risk result page and to 8 on
            // every other page.
            if (getCustomeTitle().equals("适当性评测") && url.contains("/h5_proper_new/oldmodel/risk_result")) {
                winnerHeader.setItemVisibility("head_text", 0);

            } else {
                winnerHeader.setItemVisibility("head_text", 8);
            }

        }

    }

    /**
     * Finishes this screen, then builds a risk-warning URL. It carries an encrypted, URL-encoded
     * client_id and id_no, the client name URL-encoded twice, and resource=qh. The URL is opened
     * through route 2-70.
     */
    private void openRiskReassessment() {
        finish();
        Intent in = new Intent();
        StringBuffer buffer = new StringBuffer("https://app.example:8082/h5_proper_new/oldmodel/risk_warn.html");
        buffer.append("?");
        buffer.append("client_id=");
        // If any session value is missing or encryption fails, the URL keeps only what was
        // appended before the failure and is still opened.
        try {
            String client_id = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("client_id");
            client_id = AES128CBCNoPaddingCrptUtil.encrypt(client_id);
            String encodecid = URLEncoder.encode(client_id, "UTF-8");
            buffer.append(encodecid);
            buffer.append("&id_no=");
            String encodecid_ = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("id_no");
            encodecid_ = AES128CBCNoPaddingCrptUtil.encrypt(encodecid_);
            String encodecid_pa = URLEncoder.encode(encodecid_, "UTF-8");
            buffer.append(encodecid_pa);
            buffer.append("&full_name=");
            String encodecid_qh = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("risk_client_name");
            String endecdGbk = URLEncoder.encode(encodecid_qh, "UTF-8");
            // Encoded twice, so a space becomes "+" and then "%2B".
            String changeGbkTwice = URLEncoder.encode(endecdGbk, "UTF-8");
            buffer.append(changeGbkTwice);
            buffer.append("&resource=qh");
        } catch (Exception e) {
            e.printStackTrace();
        }

        in.putExtra("key_url", buffer.toString());
        in.putExtra("activity_title_key", "适当性评测");
        // Forwards from whichever activity is on top, since finish() has already been called on
        // this one.
        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-70", in);
    }

    //SSLPinning证书固定
    private boolean verifyCertificate(SslCertificate sslCertificate) {

        //证书的SHA-256指纹。
        final byte[] PK_Fingerprint = new byte[]{0x23, 0x4C, 0x6E, (byte) 0x87, (byte) 0xBC, (byte) 0x98,
                (byte) 0xF4, 0x54, 0x27, 0x77, (byte) 0xC9, 0x65, 0x5F, (byte) 0xF8, (byte) 0xA6, 0x09, 0x24,
                (byte) 0x94, 0x05, (byte) 0xC7, 0x4C, (byte) 0x9E, (byte) 0xED, (byte) 0xB7, 0x5B, (byte) 0xDB, 0x12, 0x40, 0x20, (byte) 0xD7, 0x00,
                0x6D};

        //获取X509证书的二进制内容
        String keyName = "x509-certificate";
        // saveState stores the certificate's raw bytes in a Bundle under the x509-certificate key.
        // A missing entry means the check fails.
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        byte[] bytes = bundle.getByteArray(keyName);

        if (null != bytes) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                //使用CertificateFactory的generateCertificate()方法，将从SSL握手过程中得到的字节流解析成一个Certificate。
                Certificate cert = cf.generateCertificate(new ByteArrayInputStream(bytes));

                //从该Certificate提取内容，调用SHA-256算法，得到一个摘要。
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // Hashes the whole encoded certificate rather than its public key alone, so a
                // reissued certificate yields a different digest and no match.
                byte[] digest = md.digest(((X509Certificate) cert).getEncoded());
                //与预先存储在APP中的该证书指纹做比对
                return Arrays.equals(digest, PK_Fingerprint);
            } catch (Exception e) {
                // A parse or digest failure counts as no match, and the SSL handler then cancels.
                return false;

            }
        }
        return false;

    }

    /**
     * Inflates the layout holding the WebView into the base class's main layout.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View
                .inflate(context, R.layout.html_activity, getMainLayout());
    }

    private String appendExtension(String urlPath, String fileNameWithoutExtension) {
        // A name with no '.' after its first character gets the URL path's last extension. E.g.
        // ("a/b.pdf", "report") gives "report.pdf" and ("a/b.pdf", ".x") gives ".x.pdf", while
        // "x.doc" is kept as is.
        int startExtension = fileNameWithoutExtension.lastIndexOf(".");
        if (startExtension <= 0) {
            int endExtension = urlPath.lastIndexOf(".");
            return fileNameWithoutExtension + urlPath.substring(endExtension);
        }
        return fileNameWithoutExtension;
    }

    public void changeStatusBarTextImgColor(boolean isBlack) {
        // A light status bar flag gives dark icons and text; clearing to VISIBLE restores the
        // default light ones.
        if (isBlack) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//恢复状态栏白色字体
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lays content out under the status bar, so the branch below must add a top margin when
        // the header is hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        String activityId = getActivityId();
        // For these three route ids the header is hidden, and the WebView is pushed down by the
        // status bar height so content is not drawn beneath it.
        if (activityId != null && ("2-57".equals(activityId) || "2-58".equals(activityId) || "2-38".equals(activityId))) {
            winnerHeader.setVisibility(View.GONE);
            LinearLayout.LayoutParams winner_webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            winner_webViewParams.setMargins(0, Tool.getStatusBarHeight(), 0, 0);
            webView.setLayoutParams(winner_webViewParams);
        } else {
            winnerHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHeaderClick(String key) {
        // Header back goes back in web history when possible. The three titles excluded here skip
        // history and leave through the base class's goBack().
        if (key.equals("head_btn_back")) {
            if (webView.canGoBack() && !"人工客服".equals(activityTitle) && !"智能问答".equals(activityTitle) && !"官网".equals(activityTitle)) {
                String url = webView.getUrl();
                // A page whose URL contains risk_result closes the screen instead of going back to
                // the assessment pages.
                if (!Tool.isNullOrEmpty(url) && url.contains("risk_result")) {
                    finish();
                } else {
                    webView.goBack();
                }
            } else {
                goBack();
            }
        } else if (key.equals("head_text") && getCustomeTitle().equals("适当性评测")) {
            openRiskReassessment();
        }

    }

    @Override
    public CharSequence getCustomeTitle() {
        // Precedence: pageTitle from prod_name or the key_url_title extra, then a non-empty
        // activityTitle, then the base class title.
        if (pageTitle != null) {
            return pageTitle;
        }
        if (!TextUtils.isEmpty(activityTitle)) {
            return activityTitle;
        }
        return super.getCustomeTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser started by launchChooser is handled here.
        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }

        Uri[] results = null;

        // Cancelled or failed picks leave results null, so the waiting page callback receives
        // null.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null || data.getData() == null) {
                // No data means the camera wrote to the temp file, so its file: URI from
                // cameraPhotoPath becomes the result.
                results = new Uri[]{Uri.parse(cameraPhotoPath)};
            } else {
                String dataString = data.getDataString();
                Uri mUri = data.getData();
                // A path containing ':' is looked up through the _data column to get a real file
                // path. When that gives null, the raw data string is used instead.
                if (mUri.getPath().contains(":")) {
                    String dataPath = getDataColumn(HtmlActivity.this, mUri, null, null);
                    if (null != dataPath) {
                        mUri = Uri.fromFile(new File(dataPath));
                        results = new Uri[]{mUri};
                    } else {
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                } else {
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }

        // The multi-URI callback takes precedence. It is answered in onPostExecute on the main
        // thread after the background step below.
        if (filePathCallback != null) {
            final Uri[] finalResults = results;
            new AsyncTask<Void, Void, Uri[]>() {
                @Override
                protected Uri[] doInBackground(Void... params) {
                    Log.d(TAG, "开启异步任务，" + Arrays.toString(finalResults));
                    if (finalResults != null && finalResults.length > 0) {
                        if ("file".equals(finalResults[0].getScheme())) {
                            // Only file: URIs are polled; content: and other URIs are returned as
                            // they are.
                            File file = new File(finalResults[0].getPath());

                            // Poll until the chosen file has content, at most 101 attempts 100 ms apart.
                            long size = 0L;
                            for (long retries = 100L; size <= 0L && retries >= 0L; --retries) {
                                FileInputStream stream = null;

                                try {
                                    stream = new FileInputStream(file);
                                    size = stream.getChannel().size();
                                    Log.i("HtmlActivity", "file exists?:" + file.getPath() + ":" + stream.getChannel().size());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Sleeps only while the file is still empty or unreadable. The
                                // first non-zero size ends the loop, and after the last attempt
                                // the result is returned anyway.
                                if (size <= 0L) {
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        Log.i("HtmlActivity", "mFilePathCallback:" + finalResults[0]);
                    }
                    return finalResults;
                }

                @Override
                protected void onPostExecute(Uri[] strings) {
                    Log.d(TAG, "异步任务返回结果," + Arrays.toString(strings));
                    // Cleared after answering, so a later chooser request does not answer this
                    // callback again with null.
                    filePathCallback.onReceiveValue(strings);
                    filePathCallback = null;
                }
            }.execute();

        } else if (uploadMessage != null) {
            // The single-URI callback receives only the first result, or null when nothing was
            // chosen.
            if (results != null && results.length > 0) {
                uploadMessage.onReceiveValue(results[0]);
            } else {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
        }
        // Reset so a later pick without data cannot reuse an old photo path.
        cameraPhotoPath = null;
    }

    @Nullable
    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp; createTempFile adds a unique part and
        // the .jpg suffix.
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null when the app's external pictures directory is unavailable, and
        // launchChooser then drops the camera choice.
        if (storageDir != null) {
            storageDir.mkdirs();
            File imageFile = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */);
            return imageFile;
        }
        return null;
    }

    /**
     * Queries the URI's _data column and returns the first row's value. It returns null for a null
     * cursor or no rows, and closes any cursor it opened.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Mirrors the header back button: it consumes the key while web history remains, except for
     * the three excluded titles.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回上一网页或者直接退出
        if (!"人工客服".equals(activityTitle) && !"智能问答".equals(activityTitle) && !"官网".equals(activityTitle) && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            String url = webView.getUrl();
            if (!Tool.isNullOrEmpty(url) && url.contains("risk_result")) {
                finish();
            } else {
                webView.goBack();
            }
            // Returning true stops the activity from also handling the back key.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exposed as "back"; backhome lets page script close this screen.
     */
    private class JsInterface4 {
        @JavascriptInterface
        public void backhome() {
            HtmlActivity.this.finish();
        }

    }

    /**
     * Exposed as "WinnerJavascriptBridge". It gives page script the session's fund account and
     * password, each encrypted, or an empty string when the host check or anything else fails.
     */
    private class JsInterfaceBop {
        /** The account is handed only to a page on the host this screen was opened with, not to one a link led to. */
        private boolean onOpenedHost() {
            // Both URLs must be set and their hosts equal. A page on the opened host passes; after
            // a link to another host the getters return empty strings.
            return originalUrl != null && currentUrl != null
                    && TextUtils.equals(Uri.parse(originalUrl).getHost(), Uri.parse(currentUrl).getHost());
        }

        @JavascriptInterface
        public String getFundAccount() {
            try {
                if (!onOpenedHost()) {
                    return "";
                }
                // Any failure, such as a missing session, yields an empty string instead of an
                // exception in script.
                return AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @JavascriptInterface
        public String getFundPassword() {
            try {
                if (!onOpenedHost()) {
                    return "";
                }
                return AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundPassword());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @JavascriptInterface
        public void backhome() {
            HtmlActivity.this.finish();
        }
    }

    /**
     * Exposed as "action". A JSON message with action navigationToBindPage opens route 1-50-1-1-1,
     * and navigationToOpenAccount opens route 2-16; other actions are ignored.
     */
    private class JsInterface3 {
        @JavascriptInterface
        public void forward(String message) {
            com.alibaba.fastjson.JSONObject jobj = JSON.parseObject(message);
            if (jobj.getString("action").equals("navigationToBindPage")) {
                ForwardUtils.forward(HtmlActivity.this, "1-50-1-1-1");
            }

            if (jobj.getString("action").equals("navigationToOpenAccount")) {
                ForwardUtils.forward(HtmlActivity.this, "2-16");
            }
        }
    }
}
