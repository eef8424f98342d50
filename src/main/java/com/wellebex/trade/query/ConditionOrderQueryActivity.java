/*
 * Shows a web page in a WebView for querying conditional and take-profit/stop-loss orders. When a
 * page from the launch URL's scheme, host and port finishes loading, it pushes the current
 * session's login and terminal parameters, plus a server timestamp, to that page. initViews reads
 * the URL and title from the intent, and onResume loads the URL each time the activity comes back.
 * onPageFinished calls prepareQueryParams, which fills the shared params object and fetches the
 * time either through the trade network request answered by handler or through an HTTP GET on a
 * background thread. Both paths store timeStamp and call notifyWebPage, which hands params to the
 * page's appCallBack.
 */
package com.wellebex.trade.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.lanlalix.info.infomanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

/**
 * 条件单查询\止盈止损单查询
 */
public class ConditionOrderQueryActivity extends TradeAbstractActivity {

    /**
     * Launch URL from the intent; it is also the base origin that isOriginalOrigin compares
     * against, so it must be set before any page finishes loading.
     */
    private String url;
    private String title;
    WebView webView;
    /**
     * Shared by the UI thread, the handler and the HTTP thread, and kept across page loads, so
     * keys written on an earlier load stay unless overwritten.
     */
    JSONObject params = new JSONObject();

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        // Removes these named JavaScript objects from the WebView so loaded pages cannot call
        // them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        // 设置登录信息可以保存
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Intent intent = getIntent();
        url = intent.getStringExtra("URL");
        title = intent.getStringExtra("title");


        // The client is installed only when the title is missing or contains these markers; for
        // other titles onPageFinished never calls prepareQueryParams, so the page gets no
        // parameters.
        if (title == null || title.contains("条件") || title.contains("止盈")) { // 条件单查询或者止盈止损，设置页面监听器
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 所有链接均在WebView上打开
                    view.loadUrl(url);
                    // Loading the URL here and returning true keeps every navigation inside this
                    // WebView.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only pages on the launch origin receive the parameters; a redirect to
                    // another host stops the flow here.
                    if (isOriginalOrigin(url)) {
                        prepareQueryParams();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Code 2 gets the disconnected message; every other code gets the generic
                    // retry message.
                    if (errorCode == 2) {
                        showMessage("网络已断开，请重新连接");
                    } else {
                        showMessage("网络异常 ,请稍后重试");
                    }
                    HsLog.debug("20160612", "errorCode---" + errorCode);
                }
            });
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(context, R.layout.condition_order_query, getMainLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews reloads the page whenever the activity resumes,
        // which reruns onPageFinished and therefore prepareQueryParams.
        webView.loadUrl(url);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Receives the reply to the TablePacket(104, 203) request sent by prepareQueryParams; replies
     * with any other subsystem or function id are ignored.
     */
    HsHandler handler = new HsHandler() {
        @Override
        public void handleResponseMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            if (event.getSubSystemNo() == 104 && event.getFunctionId() == 203) {
                MacsGetSysTimePacket result = new MacsGetSysTimePacket(event.getRawData());
                // A non-numeric timestamp makes parseLong throw here, so the page is not notified.
                Long time = Long.parseLong(result.getTimeStamp());
                try {
                    params.put("timeStamp", time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyWebPage();
            }
        }

        @Override
        public void onHandleComplete() {
        }
    };

    /**
     * 通知页面调用回调接口
     */
    @JavascriptInterface
    final void notifyWebPage() {
        // Posting runs the WebView call on the handler's thread instead of the caller's; this
        // matters because the HTTP path calls notifyWebPage from a background thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The origin is checked again when the call runs, because the user may have
                // navigated elsewhere while the time request was pending.
                if (isOriginalOrigin(webView.getUrl())) {
                    // params is concatenated through its string form, so the page receives a JSON
                    // object literal, e.g. appCallBack({"timeStamp":12345,...}).
                    webView.loadUrl("javascript:appCallBack(" + params + ")");
                }
            }
        });
    }

    private boolean isOriginalOrigin(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String baseScheme = base.getScheme();
        String baseHost = base.getHost();
        boolean schemeMatches = baseScheme == null ? page.getScheme() == null : baseScheme.equalsIgnoreCase(page.getScheme());
        boolean hostMatches = baseHost == null ? page.getHost() == null : baseHost.equalsIgnoreCase(page.getHost());
        return schemeMatches && hostMatches && base.getPort() == page.getPort();
    }

    /**
     * Fills params from the current session and configuration, then starts the time fetch; the
     * page is only notified after the time arrives.
     */
    final void prepareQueryParams() {
        Session session =  HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();
        // With no current session nothing is sent, so the page gets no appCallBack for this load.
        if (session == null) {
            return;
        }
        try {
            // Account and password go through Des3Filter, and any newlines in its output are
            // removed before they are stored.
            params.put("account_content", Des3Filter.INSTANCE.encrypt(session.getAccount()).replace("\n", ""));
            params.put("entrust_way", paramConfig.getString("entrust_way_secu"));
            params.put("client_ver", "6.1.5.21");
            params.put("password", Des3Filter.INSTANCE.encrypt(session.getPassword()).replace("\n", ""));
            params.put("op_station", buildOpStation());
            params.put("mobile_code", session.getAccount());
            params.put("entrust_safety", session.getExtraInfo().get("entrust_safety"));
            params.put("input_content", "1");
            params.put("mac_addr", Tool.getMacAddress());
            params.put("branch_no", session.getBranchNo());
            // trade_server is written only for a non-blank server id; otherwise a value stored on
            // an earlier load remains in params.
            if (!Tool
                    .isBlank(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getServerId())) {
                params.put("trade_server",
                        Tool
                                .formatServerAddress(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getServerId()));
            }
            params.put("cpuid", "");
            params.put("internal_ip", Tool.getLocalIpAddress());
            params.put("disk_serial_id",
                     HsConfiguration.getInstance().getRuntimeConfig().getTerminalId());
            params.put("safety_info", "");

            String serverId = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getServerId();

            // The setting is read as comma-separated serverId:appId:authCode entries, and every
            // entry whose first field equals the current server id supplies app_id and auth_code.
            // For example, "s1:A:B,s2:C:D" with server s2 gives app_id C and auth_code D.
            String rule = HsConfiguration.getInstance().getParamConfig()
                    .getString("penetrating_regulation_message");

            if (!Tool.isEmpty((CharSequence) rule)) {
                String[] servers = rule.split(",");
                for (int i = 0; i < servers.length; i++) {
                    String[] server = servers[i].split(":");
                    if (server[0].equals(serverId)) {
                        String oem = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getOemType();
                        params.put("app_id", server[1]);
                        params.put("auth_code", server[2]);
                        // The OEM type selects the app_sys_info source: "1" uses infomanager, "3"
                        // uses the ctp_app_sys_info runtime value, and anything else, including
                        // null, uses HsSysInfoUtils together with the integrity and status fields.
                        if ("1".equals(oem)) {
                            params.put("app_sys_info",
                                    infomanager.buildEncryptedReport(HsConfiguration.getInstance().getContext()));
                        } else if ("3".equals(oem)){
                            params.put("app_sys_info",
                                    HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info"));
                        } else {
                            // 设置SysInfoUtils
                            HsSysInfoUtils.getInstance().initialize(HsConfiguration.getInstance().getContext());

                            // 设置加密后的app_sys_info
                            params.put("app_sys_info",
                                    HsSysInfoUtils.getInstance().getEncryptedInfo());
                            // 设置app_sys_info_integrity
                            params.put("app_sys_info_integrity",
                                    HsSysInfoUtils.getInstance().getSignedInfoV2());
                            // 防护校验结果状态码
                            params.put("app_abnormal_type",
                                    HsSysInfoUtils.getInstance().getStatusCode());
                        }
                    }
                }
            }

            // An empty setting fetches the time through the trade network; otherwise this URL is
            // fetched over HTTP.
            String getCurrentTimeUrl = HsConfiguration.getInstance().getParamConfig()
                    .getString("get_current_time_url");
            HsLog.debug("20160612", "getCurrentTimeUrl---" + getCurrentTimeUrl);
            if (Tool.isEmpty(getCurrentTimeUrl)) { // getString gives "" when the setting is absent
                // 本地服务器获取时间
                RequestAPI.sendRequest(new TablePacket(104, 203), handler);
            } else { // 通过http请求获取时间
                final String currentTimeUrl = getCurrentTimeUrl;
                // The HTTP request runs on its own thread because Android forbids network I/O on
                // the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = null;
                        try {
                            URL url = new URL(currentTimeUrl);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5 * 1000);
                            // Only a 200 response is read; any other code just logs an error, and
                            // the page is not notified.
                            if (200 == conn.getResponseCode()) {
                                inputStream = conn.getInputStream();
                                String result = readStream(inputStream);
                                JSONObject jsonObject = new JSONObject(result);
                                Set<String> keys = jsonObject.keySet();
                                Iterator<String> it = keys.iterator();
                                // Only the first key the iterator yields is used as the timestamp,
                                // whatever its name; e.g. {"now":12345} stores 12345.
                                if (it.hasNext()) {
                                    String key = it.next();
                                    params.put("timeStamp", jsonObject.opt(key));
                                }
                                HsLog.info("HttpGet方式请求成功，返回数据如下：" + result);
                                notifyWebPage();
                            } else {
                                HsLog.error("HttpGet方式请求失败");
                            }
                        } catch (Exception e) {
                            HsLog.info("query", e.getMessage());
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从输入流中读取数据
     */
    public static String readStream(InputStream inStream) {
        // Reads until end of stream in 30-byte chunks and decodes with the platform default
        // charset; an IOException partway through returns whatever was read so far.
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[30];
        int len = -1;
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] data = outSteam.toByteArray();
        return new String(data);
    }

    /**
     * 构造op_station
     */
    private String buildOpStation() {
        String ip = HsConfiguration.getInstance().getRuntimeConfig()
                                                .getIp();
        String mac = Tool.getMac();
        String MobileId = Tool.getLocalIpAddress();
        String terminalIdStr = HsConfiguration.getInstance().getRuntimeConfig()
                .getTerminalId();
        String trdOpstation = MobileId + ";" + ip + ";" + mac + ";" + terminalIdStr;
        return trdOpstation;
    }

    public void showMessage(String title) {
        // Uses the shared FutureTradeDialog instance, so prepare must set the title before show
        // displays it.
        FutureTradeDialog.getInstance().prepare(this, 8, title);
        FutureTradeDialog.getInstance().show();
    }

}
