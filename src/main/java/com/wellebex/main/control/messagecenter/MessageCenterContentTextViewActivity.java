/*
 * Shows one operations message opened from the message center or from a push notification,
 * choosing how to render it from its extras. With no link, the digest is rendered as HTML in the
 * WebView. A link containing "richtext" has its last path segment fetched from the content
 * service, and the result is loaded through handler4. Any other link containing "http" is loaded
 * directly, with a JavaScript bridge named "action" that lets the page request navigation. Results
 * from the network callback and from the bridge reach the UI thread through handler4's message
 * codes. For web links the header offers to share the link with the title and digest.
 */
package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.business.model.QuestionModel;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.requeathttps.MyReceiver;
import com.wellebex.main.inter.CustomShareListener;
import com.wellebex.main.utils.MainTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 运营管理中心 消息推送 点击查看
 */
public class MessageCenterContentTextViewActivity extends AbstractBaseActivity {


    /**
     * The message fields come from intent extras and may be overwritten by the push payload in
     * initContentView.
     */
    private String link;
    private String digest;
    private String msgId;
    private TextView contentView;
    private String title;
    WebView webView;
    private String type;
    private String url;
    private String target;
    private String page;
    private String contentId;
    /**
     * Rich-text HTML from queryContent, written on the network callback thread and read when
     * handler4 handles code 0.
     */
    String content;
    /**
     * Created with the looper of the thread that builds the activity: code 0 loads content into
     * the WebView, code 1 forwards to route "1-4", and code 2 forwards the same way and then opens
     * the trade page.
     */
    Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    break;
                case 1:
                    ForwardUtils.forward(MessageCenterContentTextViewActivity.this, "1-4");
                    break;
                case 2:
                    ForwardUtils.forward(MessageCenterContentTextViewActivity.this, "1-4");
                    UiManager.getInstance().openPage("trade", null);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Holds only the latest file-chooser callback; an older pending one is answered with null
     * before it is replaced.
     */
    private ValueCallback<Uri> filePathCallback;

    @Override
    protected void initContentView() {
        //内容延伸到状态栏下方，状态栏使用深色图标
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        contentView = (TextView) findViewById(R.id.content_textview);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the bridge and for remote pages; zoom works by gesture while
        // the on-screen zoom buttons stay hidden.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the return-visit address is configured, any navigation starting with it is
                // intercepted: loginOperator runs, the activity finishes and the page is not
                // loaded. With the setting empty, every URL gets default handling.
                if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("yalc_return_visit_address"))) {
                    if (url != null && url.startsWith(HsConfiguration.getInstance().getParamConfig().getConfig("yalc_return_visit_address"))) {
                        QuestionModel.loginOperator(MessageCenterContentTextViewActivity.this);
                        finish();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        //处理文件选择
        webView.setWebChromeClient(new MyWebChromeClient());

        Intent intent = getIntent();
        msgId = intent.getStringExtra("msg_id");
        link = intent.getStringExtra("link");
        digest = intent.getStringExtra("digest");
        title = intent.getStringExtra("title");
        // When the push receiver flagged an alert, msg_id, title and link are replaced from the
        // push extra JSON, and the digest keeps its intent value. If parsing fails, the exception
        // is printed and the intent values stay.
        if (MyReceiver.isAlertShowing()) {
            Intent notingIntent = getIntent();
            Bundle bundle = notingIntent.getExtras();
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject jsonObject = JSONObject.parseObject(extra);
                if (jsonObject != null) {
                    msgId = jsonObject.getString("push_msg_id");
                    title = jsonObject.getString("title");
                    link = jsonObject.getString("link");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleared so that a later opening of this screen reads only the normal intent extras.
            MyReceiver.setAlertShowing(false);
        }

        // Nothing is shown when both link and digest are empty.
        if (Tool.isEmpty(link) && Tool.isEmpty(digest)) {
            return;
        } else if (Tool.isEmpty(link) && digest != null) {
            // Digest-only path: the WebView renders the HTML, and the hidden TextView also
            // receives a rendered copy.
            contentView.setText(Html.fromHtml(digest));
            contentView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, digest, "text/html", "utf-8", null);
        } else {
            if (link.contains("richtext")) {
                int index = link.lastIndexOf("/");
                // The content id is the text after the last slash, so a link ending in
                // "/richtext/42" gives "42".
                contentId = link.substring(index + 1, link.length());//内容id截取
                contentView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The fetch runs only when a message id is present; without one the WebView stays
                // empty.
                if (msgId != null) {
                    queryContent();
                    contentView.setText(digest);
                }
            } else if (link.contains("http")) {
                contentView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                if (link != null) {
                    // Registering the bridge before loadUrl makes window.action available to the
                    // first page that loads.
                    webView.addJavascriptInterface(new jsFunction(), "action");
                    webView.loadUrl(link);
                }


            }
        }

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        // The share button appears only for web links; it reads the link intent extra directly
        // rather than the link field.
        if (!Tool.isEmpty(link) && link.contains("http")) {
            winnerHeader.addHeaderItems(1, new HeaderTypeName[]{new HeaderTypeName("head_share", null)});
        }
    }

    private void queryContent() {
        // A configuration flag switches to the alternative content endpoint; either one receives
        // content_id and channel.
        String url = ServerAddr.operationManagerAddr + "/info/content/get";
        if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter_type_for20")) {
            url = ServerAddr.operationManagerAddr + "/ad/v/getContentCenter";
        }
        Map<String, String> map = new HashMap<>(30);
        map.put("content_id", contentId);
        map.put("channel", ControlToolUtils.getChannel()); //渠道
        OkHttpUtils.request(url, map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on the network callback thread, so the parsed HTML goes to the UI thread as
                // message 0. If parsing fails, content keeps its earlier value and the message is
                // still sent. A failed request or a non-2xx response shows nothing.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    HsLog.debug(result);
                    try {
                        JSONObject object = JSONObject.parseObject(result);
                        content = object.getString("content").toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler4.sendEmptyMessage(0);
                }
                // Closed on every completed response, successful or not, to release the
                // connection.
                response.close();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(context, R.layout.message_center_content_textview_activity, getMainLayout());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume, so it reflects a value taken from the push payload.
        winnerHeader.setTitle((CharSequence) title);
    }

    @Override
    public void onHeaderClick(String tag) {
        // Shares the link field, which may come from the push payload; all other header tags go to
        // the base class.
        if ("head_share".equals(tag)) {
            if (!TextUtils.isEmpty(link)) {
                share(link);
            }
        } else {
            super.onHeaderClick(tag);
        }
    }
    /**
     * Builds a web share card with the app icon as image and thumbnail. An empty title or digest
     * falls back to a fixed text, and nothing opens if createShareAction returns null.
     */
    private void share(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl))
            return;
        UMImage image = new UMImage(this, R.drawable.app_icon);//分享图标
        image.setThumb(new UMImage(this, R.drawable.app_icon));
        CustomShareListener shareListener = new CustomShareListener();
        UMWeb web = new UMWeb(shareUrl);
        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        } else {
            web.setTitle("期货");
        }
        web.setThumb(image);  //缩略图
        if (!TextUtils.isEmpty(digest)) {
            web.setDescription(digest);
        } else {
            web.setDescription("期货");
        }
        ShareAction shareAction = MainTools.createShareAction(shareListener, web, this);
        if (shareAction != null) {
            shareAction.open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that UMShareAPI can finish share flows that return their result to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    public    void openFileChooser(ValueCallback<Uri> uploadMsg) {
            setFilePathCallback(uploadMsg);
        }

    public  void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            setFilePathCallback(uploadMsg);
        }

public         void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                 String capture) {
            setFilePathCallback(uploadMsg);
        }

        private void setFilePathCallback(ValueCallback<Uri> uploadMsg) {
            if (filePathCallback != null) {
                // 如果存在正在等待上传的文件
                // 不论当前最新的是什么，直接告诉系统取消，这样可以确保下面引用的始终是最新的
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = uploadMsg;
        }
    }

    /**
     * Exposed to page JavaScript as window.action. dispatchAction runs on a WebView background
     * thread, so page 10 with a login and page 12 reach the UI through handler4.
     */
    public class jsFunction {
        @JavascriptInterface
        public void dispatchAction(String actionString) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(actionString);
                // The action is JSON whose type is a numeric string: 1 navigates by page number,
                // while 2 and 3 only store url or target. For example, {"type":"1","page":"12"}
                // sends message 1.
                type = jsonObject.getString("type").toString();
                switch (Integer.parseInt(type)) {
                    case 1:
                        page = jsonObject.getString("page").toString();
                        switch (Integer.parseInt(page)) {
                            case 10:
                                // Page 10 without a trade login forwards to route "1-21-1" from
                                // the current foreground activity; with a login, message 2
                                // forwards and then opens the trade page.
                                if (!HsConfiguration.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-21-1");
                                } else {
                                    handler4.sendEmptyMessage(2);
                                }
                                break;
                            case 11:
                                ForwardUtils.forward(MessageCenterContentTextViewActivity.this, "1-50-3");
                                break;
                            case 12:
                                //交由主线程处理
                                handler4.sendEmptyMessage(1);
                                break;
                        }
                        break;
                    case 2:
                        url = jsonObject.getString("url").toString();
                        break;
                    case 3:
                        target = jsonObject.getString("target").toString();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
