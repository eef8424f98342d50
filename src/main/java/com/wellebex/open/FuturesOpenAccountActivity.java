/*
 * Shows the account-opening flow in a WebView and then hands the user off to MainActivity. When
 * the "need_webproperty_operation" config is "true", it loads the configured page, and that page's
 * script calls nativePage through the "external" bridge to continue. With any other value, it
 * hides the WebView and asks a server for a channel first. Either path ends in startOpenAccount,
 * which starts MainActivity with broker, channel and mobile extras and then finishes this
 * activity. File inputs in the page are served by MyWebChromeClient: it parks the page's callback
 * in a field, starts an image chooser, and onActivityResult later answers that callback.
 */
package com.wellebex.open;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.beldavia.app.sjkh.MainActivity;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.VolleyUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ChannelUtil;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FuturesOpenAccountActivity extends AbstractBaseActivity {
    /**
     * Log tag for the chrome client's debug lines.
     */
    private static final String TAG = "WebViewActivity";
    private String mobile = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
    /**
     * Starts as the suitability page address, which is loaded when the web flow is on.
     * fetchChannelAndOpenAccount overwrites it with the recommendation service base URL.
     */
    private String url = HsConfiguration.getInstance().getParamConfig().getConfig("suitability_loadurl");
    public WebView webView;

    @Override
    protected void initContentView() {
        // The WebView comes from the futureopenaccount layout inflated in onSetContentView.
        webView = (WebView) findViewById(R.id.kaihus);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to reach the "external" bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        // 让JavaScript可以自动打开windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Replaces the plain client set just above, so only MyWebChromeClient's progress logging
        // and file-chooser handling take effect.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //给webview 设置client
        webView.setWebViewClient(new WebViewClient());
        // 与Js交互的接口interface
        webView.addJavascriptInterface(new InJavaScriptLocalObj(),"external");
        // Unregisters any interfaces under these names, leaving "external" as the bridge this
        // activity adds.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Only the exact string "true" shows the page. Any other value, including a missing
        // config, goes straight to the channel lookup.
        if ("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("need_webproperty_operation"))) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            fetchChannelAndOpenAccount();//开户
        }

        // Supersedes the client set earlier. Every link is loaded in this same WebView and
        // remembered in currentUrl, which the back handlers inspect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                currentUrl = url;
                // Returning true tells the WebView the navigation is already handled, because
                // loadUrl was issued just above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    public class InJavaScriptLocalObj {
        @JavascriptInterface
        public void nativePage() {
            startOpenAccount();
        }
    }

    //开户
    private void fetchChannelAndOpenAccount() {
        String telephone = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
        String channel =  Tool.getAppChannel();
        // Input to the MAC. It carries the same telephone and channel as the request query, but
        // the key itself is only hashed and never placed in the request URL.
        String source = "telephone=" + telephone + "&channel=" + channel + "&khbs=jobcode&mackey=YOUR_MAC_KEY";

        String macCode = Tool.getMacCode(source);
        // Overwrites the url field with the service base URL.
        url = HsConfiguration.getInstance().getParamConfig().getConfig("friends_recommended_url");

        // With no service configured, no request is made. The handoff then uses whatever channel
        // ChannelUtil already holds, or the configured default.
        if (Tool.isEmpty(url)) {
            startOpenAccount();
            return;
        }

        // The base is concatenated directly, so it must end with its own separator. For example, a
        // base B/ gives B/getOpenInfo?telephone=T&channel=C&khbs=jobcode&macCode=M.
        String infoUrl = url + "getOpenInfo?";
        String requestUrl =  infoUrl + "telephone=" + telephone + "&channel=" + channel + "&khbs=jobcode&macCode=" + macCode;

        // Volley sends a JsonObjectRequest with a null body as a GET, and the listener runs on the
        // main thread.
        JsonObjectRequest request = new JsonObjectRequest(requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Stores the response's "data" string as the channel that startOpenAccount
                    // prefers. If the field is absent, the JSONException leaves the stored channel
                    // unchanged.
                    ChannelUtil.setChannel(response.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The handoff happens whether or not the channel was parsed.
                startOpenAccount();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors also proceed to the handoff, just without a server
                // channel.
                startOpenAccount();
            }
        });

        VolleyUtils volleyUtils = VolleyUtils.getInstance();
        // The request queue is obtained with the application context from HsConfiguration, not
        // this activity.
        volleyUtils.getRequestQueue(HsConfiguration.getInstance().getContext()).add(request);
    }

    /**
     * Both branches build the same MainActivity intent and differ only in how the "channel" extra
     * is formed.
     */
    public void startOpenAccount() {
        String channel = null;
        Bundle extras = getIntent().getExtras();
        // A true "openaccount" extra selects the fixed prefixed channel. False or absent falls
        // back to the server channel or the default.
        if (extras.getBoolean("openaccount")){
            try{
                Intent intent1 = new Intent(this,MainActivity.class);
                intent1.putExtra("brokerId", HsConfiguration.getInstance().getParamConfig().getConfig("futures_open_account"));//登录券商id
                intent1.putExtra("checkBrokerIdFlag", "false");
                intent1.putExtra("packName", "com.wellebex.winner");
                // For example, a firm_trade_open_account value of X is sent as @wkqh$X.
                intent1.putExtra("channel", "@wkqh$"+HsConfiguration.getInstance().getParamConfig().getConfig("firm_trade_open_account")); //多出的参数。发送了一个channel
                intent1.putExtra("mobileNo", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
                startActivity(intent1);
                // Finishing after startActivity keeps this screen off the back stack, so backing
                // out of MainActivity does not return here.
                finish();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }else{
            try{
                Intent intent1 = new Intent(this,MainActivity.class);
                intent1.putExtra("brokerId", HsConfiguration.getInstance().getParamConfig().getConfig("futures_open_account"));//登录券商id
                intent1.putExtra("checkBrokerIdFlag", "false");
                intent1.putExtra("packName", "com.wellebex.winner");
                // The channel saved by fetchChannelAndOpenAccount wins.
                // open_account_default_channel is used only when it is empty.
                if (!Tool.isEmpty(ChannelUtil.getChannel())){
                    channel = ChannelUtil.getChannel();
                }else {
                    channel = HsConfiguration.getInstance().getParamConfig().getConfig("open_account_default_channel");
                }
                intent1.putExtra("channel", channel); //多出的参数。发送了一个channel
                intent1.putExtra("mobileNo", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
                startActivity(intent1);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Set only in shouldOverrideUrlLoading, so it stays empty and matches nothing until the first
     * in-page navigation.
     */
    String currentUrl = "";

    @Override
    public void onHeaderClick(String id) {
        if (id.equals("head_btn_back")) {
            // Once the last followed link contains risk_status.html, the header back button closes
            // the activity.
            if (currentUrl.indexOf("risk_status.html") != -1) {
                finish();
            }
            // Otherwise back steps through WebView history first, and the base class goBack
            // handles the case where no history remains.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This URL check runs for any key, before the back-key test below.
        if (currentUrl.indexOf("risk_status.html")!=-1){
            finish();
        }
        // The back key is consumed only while the WebView has history. Otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pending Uri[] callback from onShowFileChooser. It is answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Pending single-Uri callback from the openFileChooser overloads. It is used only when
     * filePathCallback is null.
     */
    private ValueCallback<Uri> uploadMessage;
    // 选择文件的请求码
    public static final int FILE_CHOOSER_REQUEST_CODE = 1;
    // 拍照时的图片路径
    private String photoPath;

    /**
     * 重写WebChromeClient
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.d(TAG, "WebView onProgressChanged:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        /**
         * All three overloads ignore acceptType and capture and go through openChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            openChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            HsLog.d(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            openChooser(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            openChooser(uploadMsg);
        }

        /**
         * 如果返回值为 true 则表示自己处理，如果为 false 系统会弹出默认的 Dialog 。
         * 当然我们可以在这里自己手动抛出个 Dialog 如果我们的返回值为 true 的话，一定要调用 filePathCallback.onReceiveValue() 方法 否则下次点击就会没有反应
         *
         * @param webView
         * @param filePathCallback
         * @param fileChooserParams
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback
                , FileChooserParams fileChooserParams) {
            HsLog.d(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
            // An earlier request that is still pending gets null, so it is closed before being
            // replaced.
            if (FuturesOpenAccountActivity.this.filePathCallback != null) {
                FuturesOpenAccountActivity.this.filePathCallback.onReceiveValue(null);
            }
            FuturesOpenAccountActivity.this.filePathCallback = filePathCallback;
            launchFileChooser();
            // Returning true means this code answers the callback, which happens later in
            // onActivityResult.
            return true;
        }

        /**
         * 保存uploadMessage并打开选择器
         *
         * @param uploadMessage
         */
        private void openChooser(ValueCallback<Uri> uploadMessage) {
            // 先结束上一次未完成的回调
            if (FuturesOpenAccountActivity.this.uploadMessage != null) {
                FuturesOpenAccountActivity.this.uploadMessage.onReceiveValue(null);
            }
            FuturesOpenAccountActivity.this.uploadMessage = uploadMessage;
            launchFileChooser();
        }

        /**
         * 创建打开相册的Intent
         */
        private void launchFileChooser() {
            // 对图片的选择，结合官方的文档的说法，下面的intent（imageCaptureIntent）只能增加拍照功能，
            // 如果需要实现直接选择图片文件的功能，则需要继续实现另外的一个Intent(选择图片等文件的 i )
            // 主要用了MediaStore.ACTION_IMAGE_CAPTURE 这个属性，这个属性的作用就是调起系统相机
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only when some activity can handle image capture.
            if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                    imageCaptureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException e) {
                }
                // If the temp file could not be created or creation threw, the camera option is
                // dropped and only the gallery remains.
                if (imageFile != null) {
                    // photoPath要特别注意，file:+ 图片的绝对路径 是可以使得拍照的图片直接添加上去的一个关键，
                    photoPath = "file:" + imageFile.getAbsolutePath();
                    // EXTRA_OUTPUT makes the camera write into imageFile. The returned intent then
                    // usually has no data, and onActivityResult uses photoPath instead.
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    imageCaptureIntent = null;
                }
            }

            // The gallery pick is the chooser's main intent, and the camera is added as an extra
            // initial intent.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            Intent[] intentArray;
            if (imageCaptureIntent != null) {
                intentArray = new Intent[]{imageCaptureIntent};
            } else {
                // An empty array leaves the chooser showing only gallery handlers.
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The result arrives in the activity's onActivityResult under
            // FILE_CHOOSER_REQUEST_CODE.
            startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
        }
    }

    /**
     * 文件选择的回调方法
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Stays null when the user cancels or no usable URI is found. Delivering null tells
            // the WebView that no file was chosen.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // No data means the camera was used, so the photo is taken from photoPath.
                if (intent == null || intent.getData() == null) {
                    // 如果没有添加intent 则通过photoPath指定相机拍完照片路径的uri
                    results = new Uri[]{Uri.parse(photoPath)};
                } else {
                    String dataString = intent.getDataString();
                    Uri uri = intent.getData();
                    // A path such as /document/image:42 is resolved through the _data column to a
                    // real file path.
                    if (uri.getPath().contains(":")) {
                        // uri路径含有":"时，通过_data列查询图片文件的绝对路径
                        String pathAbsolute = getDataColumn(FuturesOpenAccountActivity.this, uri, null, null);
                        // If the query yields no path, the raw data string is used instead.
                        if (pathAbsolute != null) {
                            uri = Uri.fromFile(new File(pathAbsolute));
                            results = new Uri[]{uri};
                        } else if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // The Uri[] callback takes precedence. The single-Uri callback gets only the first
            // result, or null.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else if (uploadMessage != null) {
                if (results != null && results.length > 0) {
                    uploadMessage.onReceiveValue(results[0]);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
            // Cleared so a later result cannot reuse an old photo path.
            photoPath = null;
        }

    }

    /**
     * get data column
     *
     * @param context       context
     * @param uri           The Uri to query.
     * @param selection     selection
     * @param selectionArgs selectionArgs
     * @return data column
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // Returns the _data value from the first row, or null when the query returns no cursor or
        // no rows. A missing column throws IllegalArgumentException to the caller, and the cursor
        // is still closed.
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        // The prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
        // adds random characters before .jpg, so two photos taken in the same second get different
        // names.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // Uses the public Pictures directory and creates it if needed. When it cannot be created,
        // null is returned and the camera option is dropped.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // 使用系统生成临时文件，具有创建，增删查改，访问路径等一些常用的file功能
        if (!storageDir.exists() && !storageDir.mkdirs())
            return null;
        // 参数一：文件名前缀；参数二：文件名后缀，如果文件名后缀没有设置的话，默认会是.tmp；参数三 存放的目录
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    protected void onSetContentView(Context context,ViewGroup layout) {
        // Inflates into the base class's main layout rather than the layout parameter.
        View.inflate(context, R.layout.futureopenaccount, getMainLayout());
    }
}
