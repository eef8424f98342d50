/*
 * Gateway request manager: it keeps the gateway URL, secret and app id in static fields, and owns
 * one shared OkHttp client through a lazily created singleton. It also offers builder factories
 * and signed GET and POST helpers. initConfig or updateConfig must fill the static config before
 * the path-based post and get calls. Those calls turn a two-segment path into a gateway URL,
 * append a signed nonce, version, timestamp and app_key query, and send it with a 3000 ms timeout.
 * execute runs requests asynchronously, parses responses with the caller's Callback and hands
 * results to the Platform executor, while the static config is shared by all callers without
 * locking.
 */
package com.wellebex.servicegmu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.servicegmu.rpc.builder.GetBuilder;
import com.wellebex.servicegmu.rpc.builder.HeadBuilder;
import com.wellebex.servicegmu.rpc.builder.OtherRequestBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFileBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFormBuilder;
import com.wellebex.servicegmu.rpc.builder.PostStringBuilder;
import com.wellebex.servicegmu.rpc.callback.Callback;
import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.https.HttpsHostnameVerifier;
import com.wellebex.servicegmu.rpc.https.HttpsUtils;
import com.wellebex.servicegmu.rpc.intercepter.RetryAndChangeIpIntercepter;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkManager;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkStateReceiver;
import com.wellebex.servicegmu.rpc.request.RequestCall;
import com.wellebex.servicegmu.rpc.utils.Platform;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理rpc请求，包括梁接口方式以及正常的url请求方式
 */
public class RpcManager  implements IRpcMananger {
    /**
     * 默认超时时间
     */
    public static final long DEFAULT_MILLISECONDS = 5000L;
    /**
     * Suffix appended to LightBaseUrl to form LightIpBaseUrl whenever initConfig or updateConfig
     * sees a non-empty gateway URL.
     */
    private static final String API_HTTP_DNS = "/gs/mgw.htm";
    /**
     * 平台提供的调用服务接口中参数名：app_key
     */
    private static final String PARAM_KEY_APPLY_ID = "app_key";
    /**
     * 平台提供的调用服务接口中参数名：SignatureNonce
     */
    private static final String PARAM_KEY_SIGNATURE_NONCE = "SignatureNonce";
    /**
     * 平台提供的调用服务接口中参数名：TimeStamp
     */
    private static final String PARAM_KEY_TIME_STAMP = "TimeStamp";
    /**
     * 签名版本SignatureVersion的值
     */
    private static final String VALID_SIGNATURE_VERSION = "1.1";
    /**
     * 应用id，为空时取包名
     */
    public static String AppId = "";
    /**
     * 配置是否已初始化
     */
    private static boolean mInit = false;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance;
     * initClient overwrites it on every call.
     */
    private static volatile RpcManager mInstance;

    /**
     * Secret handed to Tools.getSignatureForm and Tools.getSignatureJson; an empty value makes
     * getPostTagetUrl and getGetTargetUrl throw before any request is built.
     */
    public static String AppSecret = "";
    /**
     * 梁流量接口的服务器地址
     */
    public static String LightBaseUrl = "";
    /**
     * 梁流量接口的服务器ip地址
     */
    public static String LightIpBaseUrl = "";
    /**
     * 梁流量接口的服务器host
     */
    public static String LightBaseHost = "";
    public static String AppKey = "";
    /**
     * okhttp的请求类
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Taken from Platform.get() at construction and used by the send methods to deliver success
     * and failure callbacks.
     */
    private Platform mPlatform;

    /**
     * A null client is replaced by a default OkHttpClient, so mOkHttpClient is never null after
     * construction.
     */
    public RpcManager(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        } else {
            mOkHttpClient = okHttpClient;
        }
        mPlatform = Platform.get();
    }

    /**
     * Each call builds a fresh client, overwrites mInstance and registers the network receiver
     * again; initConfig runs first so the static gateway fields are filled before the instance is
     * published.
     */
    public static RpcManager initClient(Context context) {
        //初始化设置梁接口地址和appsecret
        initConfig(context);

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // Connect and read timeouts here are 3000 ms, shorter than DEFAULT_MILLISECONDS; httpPost,
        // httpGet and httpPostForm set their own per-call timeouts through RequestCall.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)//设置请求失败重试机制
                .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                .readTimeout(3000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryAndChangeIpIntercepter())
                .hostnameVerifier(new HttpsHostnameVerifier())
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        mInstance = new RpcManager(okClient);

        NetworkManager.CreateInstance(context);
        NetworkStateReceiver.register(context);

        return mInstance;
    }

    /**
     * 初始化所有config数据
     */
    public static void initConfig(Context context) {
        // Once mInit is true this returns at once, so later calls, including resetConfig, keep the
        // first values; updateConfig is the path that rereads stored settings.
        if (mInit) {
            return;
        }
        // AppId falls back to the package name only when no value was set beforehand.
        AppId = TextUtils.isEmpty(AppId) ? context.getPackageName() : AppId;
        String defaultAppSecret = LightRequestHelper.SERVER_RPC_APP_SECRET;
        AppSecret = defaultAppSecret;
        String defaultLightBaseUrl = LightRequestHelper.SERVER_RPC_GW;
        LightBaseUrl = defaultLightBaseUrl;
        // Preferences are read only when the built-in gateway constant is empty; then both URL and
        // secret come from preferences, replacing the built-in secret as well.
        if (TextUtils.isEmpty(defaultLightBaseUrl)) {
            AppSecret = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_appsecret");
            LightBaseUrl = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_server");
        }
        // With an empty gateway URL, LightIpBaseUrl and LightBaseHost keep whatever they held
        // before.
        if (!TextUtils.isEmpty(LightBaseUrl)) {
            LightIpBaseUrl = LightBaseUrl + API_HTTP_DNS;
            // 取Host值，去掉其中的端口号
            String host = Tools.getHostName(LightBaseUrl);
            // Example: a host of gw:8443 becomes gw; a host without a colon, or null, is stored
            // unchanged.
            LightBaseHost = host != null && host.contains(":") ? host.substring(0, host.indexOf(":")) : host;
        }

        // 开启梁接口自带域名解析功能
        DnsManager.getInstance().preLoadDomains();
        // Set only after the DNS preload returns; if anything above throws, mInit stays false and
        // the next call tries again.
        mInit = true;
    }

    /**
     * Unlike initConfig, this always rereads secret and URL from preferences, ignores mInit,
     * leaves it unchanged and does not preload DNS; an empty stored URL leaves LightIpBaseUrl and
     * LightBaseHost as they were.
     */
    public static void updateConfig(Context context) {
        AppId = TextUtils.isEmpty(AppId) ? context.getPackageName() : AppId;
        AppSecret = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_appsecret");
        LightBaseUrl = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_server");
        if (!TextUtils.isEmpty(LightBaseUrl)) {
            LightIpBaseUrl = LightBaseUrl + API_HTTP_DNS;
            // 取Host值，去掉其中的端口号
            String host = Tools.getHostName(LightBaseUrl);
            LightBaseHost = host != null && host.contains(":") ? host.substring(0, host.indexOf(":")) : host;
        }
    }

    /**
     * Starts a config fetch when LightRequestHelper reports it stale, then initializes config if
     * that has not happened yet; any exception is printed and swallowed, so callers get no failure
     * signal.
     */
    public static void checkConfigValid() {
        try {
            // 校验Config
            if (!LightRequestHelper.isConfigUpdated()) {
                LightRequestHelper.getInstance().getConfig();
            }
            if (!mInit) {
                initConfig(GmuManager.getInstance().getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得梁接口流量框架的单例实例
     *
     * @return 梁接口流量框架实例
     */
    public static RpcManager getInstance() {
        // The unsynchronized check avoids the lock once an instance exists, and the second check
        // inside the lock stops two threads from both calling initClient.
        if (mInstance == null) {
            synchronized (RpcManager.class) {
                if (mInstance == null) {
                    Log.e("RpcSDK", "RpcManager not have instance, perhaps you have not initClient in application !");
                    // Without a HybridCore context the fallback cannot run, so callers of
                    // getInstance must handle a null result.
                    if (HybridCore.getInstance() == null || HybridCore.getInstance().getContext() == null) {
                        Log.e("RpcSDK", "Error: HybridCore is null, perhaps it be released because GC!");
                        return null;
                    }
                    Log.e("RpcSDK", "RpcManager try to initClient ...");
                    mInstance = initClient(HybridCore.getInstance().getContext());

                }
            }
        }
        return mInstance;
    }

    public Executor getDelivery() {
        return mPlatform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 关于OKHTTP的Get请求
     **/
    public static GetBuilder get() {
        // Each factory returns a new builder, so builders share no state between requests; their
        // build() yields the RequestCall used by httpPost, httpGet and httpPostForm.
        return new GetBuilder();
    }

    /**
     * 关于OKHTTP的PostString请求
     **/
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * 关于OKHTTP的PostFile请求
     **/
    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    /**
     * 关于OKHTTP的PostForm请求
     **/
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * 关于OKHTTP的Put请求
     **/
    public static OtherRequestBuilder put() {
        // PUT, DELETE and PATCH share OtherRequestBuilder, which receives the method name as one
        // of the METHOD strings.
        return new OtherRequestBuilder(METHOD.PUT);
    }

    /**
     * 关于OKHTTP的Head请求
     **/
    public static HeadBuilder head() {
        return new HeadBuilder();
    }

    /**
     * 关于OKHTTP的Delete请求
     **/
    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder(METHOD.DELETE);
    }

    /**
     * 关于OKHTTP的Patch请求
     **/
    public static OtherRequestBuilder patch() {
        return new OtherRequestBuilder(METHOD.PATCH);
    }

    /**
     * Plain method-name constants handed to OtherRequestBuilder by the factories above.
     */
    public static class METHOD {
        public static final String HEAD = "HEAD";
        public static final String DELETE = "DELETE";
        public static final String PUT = "PUT";
        public static final String PATCH = "PATCH";
    }

    /*
    * 执行RequestCall请求
    * */
    public void execute(RequestCall requestCall, Callback callback) {
        // A null callback is replaced by Callback.CALLBACK_DEFAULT, so the handlers below never
        // see null.
        if (callback == null)
            callback = Callback.CALLBACK_DEFAULT;
        final Callback finalCallback = callback;
        // The id is read once here and passed back unchanged to every callback method, letting
        // callers match results to requests.
        final int id = requestCall.getOkHttpRequest().getId();

        // enqueue runs the call on OkHttp's dispatcher threads; results reach the callback only
        // through the send methods, which hand them to the Platform executor.
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // A call cancelled after its response arrived, for example through cancelTag,
                    // is reported as an IOException with message Canceled! instead of being
                    // parsed.
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }

                    // The callback decides whether the response counts as success; when it
                    // refuses, the error names the HTTP code, e.g. request failed , response code
                    // is 500.
                    if (!finalCallback.validateReponse(response, id)) {
                        sendFailResultCallback(call, new IOException("request failed , response code is " +
                                        response.code()),
                                finalCallback, id);
                        return;
                    }

                    // Parsing runs on the OkHttp thread; any exception it throws lands in the
                    // catch and is reported through onError.
                    Object o = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, finalCallback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally {
                    // The body is closed on every path, including after parseNetworkResponse has
                    // read it, so a Callback cannot keep the body stream for later reading.
                    if (response.body() != null)
                        response.body().close();
                }

            }
        });
    }

    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        if (callback == null) return;

        // onAfter follows onError in the same executor task, so it always runs after the error has
        // been handled.
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    public void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        if (callback == null) return;
        // Mirrors the failure path: onResponse then onAfter in one executor task, with a null
        // callback ignored.
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }

    /*
    * 取消梁接口流量框架中的OkHttpCall请求
    * */
    public void cancelTag(Object tag) {
        // Both queued and running calls are scanned because a tagged call may be in either list; a
        // null tag throws NullPointerException at tag.equals, while calls whose own tag is null
        // are skipped.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    @Override
    public void resetConfig() {
        // Goes through initConfig, which returns early once mInit is true, so this reloads only
        // while initialization has not completed.
        initConfig(HybridCore.getInstance().getContext());
    }

    /********************** rpc的url方式post请求 **************************/

    /**
     * POST请求
     *
     * @param path        接口的path
     * @param contentType 请求contentType，支持application/x-www-form-urlencoded和application/json，默认application/json.
     * @param header      自定义请求头
     * @param params      请求参数
     * @param callback    回调
     */
    public static void post(String path, String contentType, Map<String, String> header, JSONObject params, Callback callback) throws Exception {
        // Config未更新时触发更新，请求不等待更新完成
        if (!LightRequestHelper.isConfigUpdated()) {
            // The config fetch starts with an empty completion handler, so this request is signed
            // with whatever URL and secret are set right now.
            LightRequestHelper.getInstance().getConfig(new LightRequestHelper.ILightRequestResponse() {
                @Override
                public void onComplete() {
                }
            });
        }
        // IOExceptions for no network, missing config or a bad path propagate to the caller here
        // rather than reaching the callback.
        String postUrl = getPostTagetUrl(path, contentType, params);
        // Parameters travel in the body built by getPostContent, while the query carries only the
        // public parameters and the signature; the timeout is fixed at 3000 ms.
        httpPost(postUrl, contentType, header, getPostContent(contentType, params), 3000, callback);
    }

    /**
     * GET请求
     *
     * @param path        接口的path
     * @param header      自定义请求头
     * @param contentType 请求contentType，支持application/x-www-form-urlencoded和application/json，默认application/json.
     * @param params      请求参数
     * @param callback    回调
     */
    public static void get(String path, Map<String, String> header, String contentType, JSONObject params, Callback callback) throws Exception {
        // Config未更新时触发更新，请求不等待更新完成
        if (!LightRequestHelper.isConfigUpdated()) {
            LightRequestHelper.getInstance().getConfig(new LightRequestHelper.ILightRequestResponse() {
                @Override
                public void onComplete() {
                }
            });
        }
        // For GET, params become sorted query parameters next to the public ones, and httpGet adds
        // a Content-Type entry to the headers.
        String getUrl = getGetTargetUrl(path, contentType, params);
        httpGet(getUrl, header, contentType, 3000, callback);
    }

    /**
     * The whole path must consist of ASCII letters, digits, slash, dot and underscore; user/login
     * matches, user-login does not. An empty string also matches, but callers reject empty paths
     * first.
     */
    public static boolean isMatch(String urlPath) {
        String pattern = "[A-Za-z0-9/._]*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(urlPath);
        return m.matches();
    }

    /**
     * Returns the JSON text for application/json, key=value pairs for form content, and an empty
     * string for any other type or null params. Example: {"a":"x y"} in form mode gives a=x+y,
     * since URLEncoder encodes spaces as plus; keys are not encoded.
     */
    private static String getPostContent(String contentType, JSONObject params) {
        String content = "";
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json";
        }
        try {
            if (contentType.equals("application/json")) {
                if (params != null) {
                    content = params.toString();
                }
            } else if (contentType.equals("application/x-www-form-urlencoded")) {
                StringBuilder postData = new StringBuilder();
                if (params != null) {
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        // Values are URL encoded as UTF-8, and keys follow the JSON
                        // object's iteration order.
                        String value = URLEncoder.encode(params.getString(key), "UTF-8");
                        if (postData.length() > 0)
                            postData.append("&");
                        postData.append(key);
                        postData.append("=");
                        postData.append(value);
                    }
                }
                content = postData.toString();
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Checks run in order: network, config, non-empty path, allowed characters, exactly two
     * segments. Example: user/login splits into user and login, giving
     * LightBaseUrl/AppId/user/v/login; a/b/c fails, a/ fails because split drops trailing empty
     * parts, while /login passes with an empty first segment.
     */
    private static String getPostTagetUrl(String path, String contentType, JSONObject params) throws IOException, JSONException {
        if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            throw new IOException("当前无可用网络连接");
        }

        if (TextUtils.isEmpty(LightBaseUrl) || TextUtils.isEmpty(AppSecret)) {
            throw new IOException("初始化失败");
        } else if (!TextUtils.isEmpty(path)) {
            if (isMatch(path)) {
                String[] arr = path.split("/");
                if (arr.length == 2) {
                    String targetUrl;

                    if (LightBaseUrl.toLowerCase().startsWith("https:") || LightBaseUrl.toLowerCase().startsWith("http:")) {
                        targetUrl = LightBaseUrl + "/" + AppId + "/" + arr[0] + "/v/" + arr[1];
                    } else {
                        targetUrl = "https://" + LightBaseUrl + "/" + AppId + "/" + arr[0] + "/v/" + arr[1];
                    }
                    String format = "POST";
                    if (TextUtils.isEmpty(contentType)) {
                        contentType = "application/json";
                    }
                    // new URL rejects a malformed result with MalformedURLException, an
                    // IOException; the returned string is null when getSignatureUrl fails.
                    String signatureUrl = getSignatureUrl(format, contentType, new URL(targetUrl).toString(), params);
                    return signatureUrl;
                } else {
                    throw new IOException("url is invalid !");
                }

            } else {
                // The message is err_json: followed by a JSON object with error_code, error_no,
                // error_info and error_extinfo; 10002 marks a path with disallowed characters.
                JSONObject jsonErr = new JSONObject();
                jsonErr.put("error_code", "10002");
                jsonErr.put("error_no", "10002");
                jsonErr.put("error_info", "参数格式不正确");
                jsonErr.put("error_extinfo", "API内部错误:[path]");

                throw new IOException("err_json:" + jsonErr.toString());
            }
        } else {
            // An empty path yields code 10001 in the same err_json format.
            JSONObject jsonErr = new JSONObject();
            jsonErr.put("error_code", "10001");
            jsonErr.put("error_no", "10001");
            jsonErr.put("error_info", "缺少必要的参数");
            jsonErr.put("error_extinfo", "缺少必要的参数:[path]");

            throw new IOException("err_json:" + jsonErr.toString());
        }
    }

    /**
     * Same checks as the POST variant, but segments are encoded with
     * EncodingUtil.EncodeURIComponentForRPC, params join the query, and a null or empty signed URL
     * becomes a 10002 error instead of being returned.
     */
    private static String getGetTargetUrl(String path, String contentType, JSONObject params) throws IOException, JSONException {

        if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            throw new IOException("当前无可用网络连接");
        }

        if (TextUtils.isEmpty(LightBaseUrl) || TextUtils.isEmpty(AppSecret)) {
            throw new IOException("初始化失败");
        } else if (!TextUtils.isEmpty(path)) {
            if (isMatch(path)) {
                String[] arr = path.split("/");
                if (arr.length == 2) {
                    String targetUrl;

                    // This check is case-sensitive and only tests the lowercase prefix http, so
                    // any LightBaseUrl starting that way is used as given.
                    if (LightBaseUrl.startsWith("https") || LightBaseUrl.startsWith("http")) {
                        targetUrl = LightBaseUrl + "/" + AppId + "/" + EncodingUtil.EncodeURIComponentForRPC(arr[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(arr[1]);
                    } else {
                        targetUrl = "https://" + LightBaseUrl + "/" + AppId + "/" + EncodingUtil.EncodeURIComponentForRPC(arr[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(arr[1]);
                    }
                    String format = "GET";
                    // contentType may be empty here; getSignatureUrlGet defaults it to
                    // application/json.
                    String signatureUrl = getSignatureUrlGet(format, contentType, new URL(targetUrl).toString(), params);
                    if (!TextUtils.isEmpty(signatureUrl)) {
                        return signatureUrl;
                    } else {
                        JSONObject jsonErr = new JSONObject();
                        jsonErr.put("error_code", "10002");
                        jsonErr.put("error_no", "10002");
                        jsonErr.put("error_info", "参数格式不正确");
                        jsonErr.put("error_extinfo", "API内部错误:[path]");

                        throw new IOException("err_json:" + jsonErr.toString());
                    }

                } else {
                    JSONObject jsonErr = new JSONObject();
                    jsonErr.put("error_code", "10002");
                    jsonErr.put("error_no", "10002");
                    jsonErr.put("error_info", "参数格式不正确");
                    jsonErr.put("error_extinfo", "API内部错误:[path]");

                    throw new IOException("err_json:" + jsonErr.toString());
                }
            } else {
                JSONObject jsonErr = new JSONObject();
                jsonErr.put("error_code", "10002");
                jsonErr.put("error_no", "10002");
                jsonErr.put("error_info", "参数格式不正确");
                jsonErr.put("error_extinfo", "API内部错误:[path]");

                throw new IOException("err_json:" + jsonErr.toString());
            }
        } else {
            JSONObject jsonErr = new JSONObject();
            jsonErr.put("error_code", "10001");
            jsonErr.put("error_no", "10001");
            jsonErr.put("error_info", "缺少必要的参数");
            jsonErr.put("error_extinfo", "缺少必要的参数:[path]");

            throw new IOException("err_json:" + jsonErr.toString());
        }

    }

    /**
     * post请求
     *
     * @param url         请求地址
     * @param contentType 请求类型，如application/x-www-form-urlencoded或application/json
     * @param headers     自定义请求头
     * @param content     请求内容
     * @param timeout     超时时间
     * @param callback    回调
     */
    public static void httpPost(String url, String contentType, Map<String, String> headers, String content, int timeout, Callback callback) {
        // Only the two supported types get their own media type; an empty or any other content
        // type is sent as application/json; charset=utf-8.
        String mediaType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(contentType)) {
            mediaType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        }
        // The header map is passed through as given; contentType affects only the media type of
        // the string body.
        RequestCall requestCall = RpcManager.postString().url(url)
                .headers(headers)
                .mediaType(MediaType.parse(mediaType))
                .content(content)
                .build();
        // One timeout value covers connect, read and write for this call alone.
        requestCall.connTimeOut(timeout)
                .readTimeOut(timeout)
                .writeTimeOut(timeout)
                .execute(callback);
    }

    /**
     * get请求
     *
     * @param url         请求地址
     * @param headers     自定义请求头
     * @param contentType 请求contentType
     * @param timeout     超时时间
     * @param callback    回调
     */
    public static void httpGet(String url, Map<String, String> headers, String contentType, int timeout, Callback callback) {
        String mediaType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(contentType)) {
            mediaType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        } else if (contentType.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        }
        // The Content-Type header is written into the caller's own map when one is passed, so that
        // map is changed; a null map is replaced by a new one.
        if (headers != null) {
            headers.put("Content-Type", mediaType);
        } else {
            headers = new HashMap<String, String>();
            headers.put("Content-Type", mediaType);
        }
        RequestCall requestCall = RpcManager.get().url(url)
                .headers(headers)
                .build();
        requestCall.connTimeOut(timeout)
                .readTimeOut(timeout)
                .writeTimeOut(timeout)
                .execute(callback);
    }

    /**
     * Sends params through PostFormBuilder to the URL as given, with no config check and no
     * signing.
     */
    public static void httpPostForm(String url, Map<String, String> headers, Map<String, String> params, int timeout, Callback callback) {
        RequestCall requestCall = RpcManager.post().url(url)
                .headers(headers)
                .params(params)
                .build();
        requestCall.connTimeOut(timeout)
                .readTimeOut(timeout)
                .writeTimeOut(timeout)
                .execute(callback);
    }

    /**
     * 获取Post请求签名，服务端用该签名进行校验
     *
     * @param httpMethod    请求方式，"POST" or "GET"
     * @param contentType   请求Content-Type,如application/json等
     * @param url           请求的完整Rest URL地址
     * @param parameterJson 非公共的参数，用key-value的json表示
     * @return null 或 带签名参数的完整url
     */
    public static String getSignatureUrl(String httpMethod,
                                         String contentType,
                                         String url,
                                         JSONObject parameterJson) {
        // For POST only the four public parameters enter the query; body parameters affect the
        // signature through formStr or the JSON text. Sorted by String order, uppercase before
        // lowercase, the query reads SignatureNonce, SignatureVersion, TimeStamp, app_key, then
        // Signature.
        try {
            List<String> keys = new ArrayList<>();
            Map<String, String> keyValueMap = new HashMap<>();
            String paramStr = "";
            // 将必要参数放入参与签名的map中
            keys.add(PARAM_KEY_SIGNATURE_NONCE);
            keys.add("SignatureVersion");
            keys.add(PARAM_KEY_TIME_STAMP);
            keys.add(PARAM_KEY_APPLY_ID);

            // 处理key-value顺序，用签名后的字符串加入url中
            String random = "" + new Random().nextInt(10000000);
            // The nonce is a decimal number from 0 to 9999999 drawn on each call and the timestamp
            // comes from BaseTool, so two calls with equal input give different URLs.
            String timeStamp = BaseTool.getTimeStamp();

            keyValueMap.put(PARAM_KEY_SIGNATURE_NONCE, random);
            keyValueMap.put("SignatureVersion", VALID_SIGNATURE_VERSION);
            keyValueMap.put(PARAM_KEY_TIME_STAMP, timeStamp);
            keyValueMap.put(PARAM_KEY_APPLY_ID, AppConfig.getAppId());

            // 对keys进行字典序排序
            String[] keyArr = keys.toArray(new String[keys.size()]);
            // CollectionsSort writes the sorted order back into keyArr, which is why its return
            // value can be ignored.
            CollectionsSort(keyArr);

            // 拼接参数字串
            for (int i = 0; i < keyArr.length; i++) {
                String k = keyArr[i];
                // The first pair gets no leading &; each later pair is prefixed with one.
                if (paramStr.equals("")) {
                    paramStr = Tools.percentEncode(k) + "=" + Tools.percentEncode(keyValueMap.get(k));
                } else {
                    paramStr = paramStr + "&" + Tools.percentEncode(k) + "=" + Tools.percentEncode(keyValueMap.get(k));
                }
            }

            // 参与签名的参数串需再编码&和=
            String encodedParamStr = paramStr.replaceAll("&", "%26");
            // Example: SignatureNonce=12&SignatureVersion=1.1 becomes
            // SignatureNonce%3D12%26SignatureVersion%3D1.1; both patterns match their characters
            // literally in replaceAll.
            encodedParamStr = encodedParamStr.replaceAll("=", "%3D");

            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }

            // 表单方式时，参数按字典序拼接后参与签名
            String formStr = null;
            // Form pairs are joined and then re-split on "&", so sorting is by the whole
            // "key=value" text; values are URL encoded as in the body, so a literal "&" stays inside its pair.
            if (contentType.equals("application/x-www-form-urlencoded") && parameterJson != null) {
                StringBuilder postData = new StringBuilder();
                Iterator<String> iterator = parameterJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = URLEncoder.encode(parameterJson.getString(key), "UTF-8");
                    if (postData.length() > 0)
                        postData.append("&");
                    postData.append(key);
                    postData.append("=");
                    postData.append(value);
                }
                // Example: {"b":"2","a":"1"} joins to b=2&a=1 and sorts to a=1&b=2; key a sorts
                // before a_b because = precedes _. An empty JSON object splits into one empty
                // string and formStr stays empty.
                String[] parms = postData.toString().split("&");
                CollectionsSort(parms);
                formStr = "";
                if (parms != null) {
                    for (String param : parms) {
                        if (formStr.equals("")) {
                            formStr = param;
                        } else {
                            formStr = formStr + "&" + param;
                        }
                    }
                }
            }

            // 签名
            URL urlA = new URL(url);
            String signature;
            // Form requests sign the sorted form text, others sign parameterJson's JSON text or
            // null; a form request with null parameterJson signs a null formStr.
            if (contentType.equals("application/x-www-form-urlencoded")) {
                signature = Tools.getSignatureForm(httpMethod, urlA.getPath(), formStr, encodedParamStr, AppSecret);
            } else {
                signature = Tools.getSignatureJson(httpMethod, urlA.getPath(), parameterJson != null ? parameterJson.toString() : null, encodedParamStr, AppSecret);
            }

            // The signature is appended as returned, after the percent-encoded public pairs.
            paramStr += "&Signature=" + signature;

            String urlStr;
            // An existing query string is extended with & instead of starting a second ?.
            if (url.contains("?")) {
                urlStr = url + "&" + paramStr;
            } else {
                urlStr = url + "?" + paramStr;
            }
            return urlStr;
        } catch (Exception e) {
            // Any failure, including a malformed url, is logged and turns into a null return.
            LogUtils.e("LightRequestHelper", e.getMessage());
        }
        return null;
    }

    /**
     * 获取Get请求签名，服务端用该签名进行校验
     *
     * @param httpMethod    请求方式，"POST" or "GET"
     * @param contentType   请求Content-Type,如application/json等
     * @param url           请求的完整Rest URL地址
     * @param parameterJson 非公共的参数，用key-value的json表示
     * @return null 或 带签名参数的完整url
     */
    public static String getSignatureUrlGet(String httpMethod,
                                            String contentType,
                                            String url,
                                            JSONObject parameterJson) {
        // Unlike getSignatureUrl, the caller's parameters join the public ones in the sorted
        // query, each value read with optString and percent-encoded. Example: params {"id":"7"}
        // order as SignatureNonce, SignatureVersion, TimeStamp, app_key, id, since app_key
        // precedes id.
        try {
            List<String> keys = new ArrayList<>();
            Map<String, String> keyValueMap = new HashMap<>();
            String paramStr = "";

            // 将非公共参数放入参与签名的map中
            if (parameterJson != null) {
                Iterator<String> iterator = parameterJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = parameterJson.optString(key);
                    // A parameter named like a public key is overwritten in the map by the public
                    // value below while its key stays in the list, so that pair appears twice in
                    // the query.
                    keys.add(key);
                    keyValueMap.put(key, value);
                }
            }

            // 将必要参数放入参与签名的map中
            keys.add(PARAM_KEY_SIGNATURE_NONCE);
            keys.add("SignatureVersion");
            keys.add(PARAM_KEY_TIME_STAMP);
            keys.add(PARAM_KEY_APPLY_ID);

            // 处理key-value顺序，用签名后的字符串加入url中
            String random = "" + new Random().nextInt(10000000);
            String timeStamp = BaseTool.getTimeStamp();

            keyValueMap.put(PARAM_KEY_SIGNATURE_NONCE, random);
            keyValueMap.put("SignatureVersion", VALID_SIGNATURE_VERSION);
            keyValueMap.put(PARAM_KEY_TIME_STAMP, timeStamp);
            keyValueMap.put(PARAM_KEY_APPLY_ID, AppConfig.getAppId());

            // 对keys进行字典序排序
            String[] keyArr = keys.toArray(new String[keys.size()]);
            CollectionsSort(keyArr);

            // 拼接参数字串
            for (int i = 0; i < keyArr.length; i++) {
                String k = keyArr[i];
                // An empty key is skipped during joining, so it never yields a bare =value pair.
                if (!"".equals(k)) {
                    if (paramStr.equals("")) {
                        paramStr = Tools.percentEncode(k) + "=" + Tools.percentEncode(keyValueMap.get(k));
                    } else {
                        paramStr = paramStr + "&" + Tools.percentEncode(k) + "=" + Tools.percentEncode(keyValueMap.get(k));
                    }
                }
            }

            // 参与签名的参数串需再编码&和=
            String encodedParamStr = paramStr.replaceAll("&", "%26");
            encodedParamStr = encodedParamStr.replaceAll("=", "%3D");

            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }

            // 签名
            String signature = null;
            // A form GET signs with a null form body; a JSON GET also signs the parameters' JSON
            // text alongside the encoded query string.
            if (contentType.equals("application/x-www-form-urlencoded")) {

                URL urlA = new URL(url);
                signature = Tools.getSignatureForm(httpMethod, urlA.getPath(), null, encodedParamStr, AppSecret);

            } else {
                URL urlA = new URL(url);
                signature = Tools.getSignatureJson(httpMethod, urlA.getPath(), parameterJson != null ? parameterJson.toString() : null, encodedParamStr, AppSecret);
            }

            paramStr += "&Signature=" + signature;

            String urlStr;
            if (url.contains("?")) {
                urlStr = url + "&" + paramStr;
            } else {
                urlStr = url + "?" + paramStr;
            }

            return urlStr;
        } catch (Exception e) {
            LogUtils.e("LightRequestHelper", e.getMessage());
        }
        return null;
    }


    /**
     * 按字典序排序，结果写回原数组；数组为null或空时返回null
     */
    private static String[] CollectionsSort(String[] arr) {
        // list.toArray(arr) reuses arr because the list has the same length, so the sorted order
        // lands in the caller's array and result is that same array; null or empty input returns
        // null and leaves nothing changed.
        String[] result = null;
        if (arr != null && arr.length > 0) {
            List<String> list = new ArrayList<String>(arr.length);
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            Collections.sort(list);
            result = list.toArray(arr);
        }
        return result;
    }
}
