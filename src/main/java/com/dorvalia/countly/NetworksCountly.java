/*
 * Collects analytics records on Android and queues them in a local store for upload. The
 * singleton's init copies the configuration into StoreInfo's static fields, then creates the
 * CountlyUser and the NetworksCountlyStore and starts NetworksCountlyService. After that, the
 * lifecycle hooks, the page and event trackers, updateUser and recordCrash each fill a payload
 * object and insert one StoreEntity into that store. Every record carries the static sessionId,
 * which init and onStart replace. Web pages reach the same pipeline through the JavaScript bridge
 * objects added to a WebView. An optional remote JSON config can rename event fields and turn them
 * into page or incident events.
 */
package com.dorvalia.countly;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Android 平台接入模块
 * 提供运行时记录，JS接入，统计发送等功能
 */

public class NetworksCountly implements HSCountlyInf {

    /**
     * The holder class is loaded only when getInstance first reads it, so the single instance is
     * created lazily, and JVM class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        static final NetworksCountly instance = new NetworksCountly();
    }

    private static final String TAG = "NetworksCountly";

    private static final String VERSION = "2.1.0";

    /**
     * These statics stay null until the first init gets past both its context and appKey checks.
     * Recorders called earlier throw inside their own try blocks and drop the record.
     */
    protected static NetworksCountlyStore store;
    protected static SendingStrategy sendingStrategy;
    protected static CountlyUser user;

    /**
     * Every stored record is stamped with this value. It is replaced on each init and on each
     * onStart that opens a new session.
     */
    private static String sessionId;

    /**
     * Measured in milliseconds: the app must stay closed longer than 30 seconds for onStart to
     * open a new session.
     */
    public static final long sessionTimeout = 30000;

    private List<AutoCountlyEventTypeEnum> autoEventTypes;

    public enum SendingStrategyEnum {
        WIFE_ONLY,
        WHOLE_NETWORK,
        WHOLE_LIFE,
        STOP_WITH_DESTROY
    }

    private Context context = null;

    private boolean initialized = false;

    private boolean autoTrack = false;

    /**
     * A value of 0 means onStop has never run, so the next onStart always counts as an app start.
     */
    private long lastCloseTime = 0;

    public static NetworksCountly getInstance() {
        return NetworksCountly.SingletonHolder.instance;
    }

    /**
     * Output depends on StoreInfo.isDebug at call time, so init's first log line uses whatever
     * flag was set before that call.
     */
    protected static void log(String tag, String message) {
        if (StoreInfo.isDebug) {
            Log.d(tag, message);
        }
    }

    private NetworksCountly() {
    }

    /**
     * Runs only until one call completes. Later calls return at once and ignore their arguments.
     */
    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel, boolean isDebug) {
        try {
            if (!initialized) {
                // The session id is generated before the argument checks, so even a rejected call
                // replaces it.
                sessionId = UUID.randomUUID().toString().replace("-", "");
                log(TAG, "[" + appKey + "],[" + network + "],[" + isDebug + "]");
                // Returning here leaves initialized false, so a later call with a valid context
                // can still finish setup.
                if (context == null) {
                    log(TAG, "valid context is required");
                    return this;
                }
                this.context = context;

                // The context has already been stored, but initialized stays false and store and
                // user remain null.
                if (appKey == null || appKey.length() == 0) {
                    log(TAG, "valid appKey is required");
                    return this;
                }

                // A null network argument, as passed by several overloads, goes to SendingStrategy
                // unchanged, with WHOLE_LIFE given as its third argument.
                sendingStrategy = new SendingStrategy(
                        network, interval, SendingStrategyEnum.WHOLE_LIFE);

                StoreInfo.appKey = appKey;
                // A null channel is stored as an empty string.
                StoreInfo.channel = channel == null ? "" : channel;
                // The package name is kept here and later written as the source domain of page
                // records.
                StoreInfo.secretCode = context.getPackageName();
                StoreInfo.isDebug = isDebug;
                StoreInfo.sdkVersion = VERSION;
                StoreInfo.networkStrategy = sendingStrategy.getStrategy().name();
                StoreInfo.timeInterval = sendingStrategy.getInterval();

                // This runs before the store is built, and the records read StoreInfo.deviceId
                // once it is set.
                StoreInfo.getInstance(context);
                user = new CountlyUser();
                store = new NetworksCountlyStore(context, StoreInfo.appKey);

                // The service starts only after the store exists, and initialized is set last. An
                // exception before this point leaves the instance uninitialised.
                Intent intent = new Intent(context, NetworksCountlyService.class);
                context.startService(intent);
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public NetworksCountly init(Context context, String appKey, boolean isDebug) {
        // The short overloads use a 180 interval and pass a null strategy.
        return init(context, appKey, null, 180, null, isDebug);
    }

    public NetworksCountly init(Context context, String appKey,
                                SendingStrategyEnum strategyEnum, String channel, boolean isDebug) {
        return init(context, appKey, strategyEnum, 180, channel, isDebug);
    }

    public NetworksCountly init(Context context, String appKey, String channel, boolean isDebug) {
        return init(context, appKey, null, 180, channel, isDebug);
    }

    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel) {
        return init(context, appKey, network, interval, channel, false);
    }

    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel, boolean isDebug, String consumerId) {
        // The static consumerId is written even when init has already run, and even when the value
        // is null.
        StoreInfo.consumerId = consumerId;
        return init(context, appKey, network, interval, channel, isDebug);
    }

    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel, boolean isDebug, String consumerId,
                                             String logUrl, String jsUrl) {

        // Empty or null values keep the current consumer id and URLs. Non-empty values are written
        // before delegating, even if init already ran.
        if (consumerId != null && !"".equals(consumerId)) {
            StoreInfo.consumerId = consumerId;
        }

        if (logUrl != null && !"".equals(logUrl)) {
            CountlyServiceInfo.LOG_URL = logUrl;
        }

        if (jsUrl != null && !"".equals(jsUrl)) {
            CountlyServiceInfo.JS_URL = jsUrl;
        }

        return init(context, appKey, network, interval, channel, isDebug);
    }

    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel, boolean isDebug, String consumerId,
                                             String logUrl, String jsUrl, boolean isUpload) {
        // The upload flag is written on every call, whether or not init has already completed.
        StoreInfo.isUpload = isUpload;
        return init(context, appKey, network, interval, channel, isDebug, consumerId, logUrl, jsUrl);
    }

    /**
     * Holds the raw JSON text from the config URL. reportMappedEvent does nothing while it is
     * empty.
     */
    String remoteConfig = "";

    public void setConfigUrl(String url) {
        // The value is cleared first, so mapped events are dropped until the background fetch
        // stores new text.
        remoteConfig = "";
        CountlyServiceInfo.EXTRA_URL = url;
        loadConfigAsync();
    }

    /**
     * The fetch runs on its own thread because a network call cannot block the caller. The result
     * is assigned when it arrives, with no callback.
     */
    private void loadConfigAsync() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                remoteConfig = fetchRemoteConfig();
            }
        };
        thread.start();
    }

    /**
     * Returns null when no URL is set. It returns an empty string for a URL that does not start
     * with "http" or when the request fails before any data is read. A failure partway through
     * returns the lines read so far.
     */
    final String fetchRemoteConfig() {
        if (TextUtils.isEmpty(CountlyServiceInfo.EXTRA_URL)) {
            return null;
        }
        StringBuffer res = new StringBuffer();
        if (CountlyServiceInfo.EXTRA_URL.startsWith("http") || CountlyServiceInfo.EXTRA_URL.startsWith("https")) {
            try {
                URL url = new URL(CountlyServiceInfo.EXTRA_URL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader br = new BufferedReader(isr);
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are joined without separators, so the JSON text loses its line breaks.
                    res.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res.toString();
    }

    public synchronized NetworksCountly init(Context context, String appKey,
                                             SendingStrategyEnum network, int interval,
                                             String channel, boolean isDebug,
                                             String logUrl, String jsUrl) {

        // Same as the consumer-id overload but without a consumer id. Non-empty URLs replace the
        // service endpoints before delegating.
        if (logUrl != null && !"".equals(logUrl)) {
            CountlyServiceInfo.LOG_URL = logUrl;
        }

        if (jsUrl != null && !"".equals(jsUrl)) {
            CountlyServiceInfo.JS_URL = jsUrl;
        }

        return init(context, appKey, network, interval, channel, isDebug);
    }

    /**
     * Looks up eventKey in the remote config and copies each value whose key appears under
     * "other", saving it under the mapped name. Example: config
     * {"btn":{"type":"PAGE","id":"p1","other":{"a":"x"}}} and value {"a":1,"b":2} give
     * recordEvent("p1", 0, {"type":"PAGE"}, {x=1}).
     */
    public void reportMappedEvent(String eventKey, JSONObject value) {

        // This returns quietly both before any config has loaded and when the URL is unset.
        if (TextUtils.isEmpty(remoteConfig) || TextUtils.isEmpty(CountlyServiceInfo.EXTRA_URL))
            return;

        if (value == null)
            return;

        try {
            JSONObject rootConfigObject = new JSONObject(remoteConfig);
            JSONObject rootNodeObject = rootConfigObject.optJSONObject(eventKey);

            if (rootNodeObject == null) {
                return;
            }

            JSONObject keyAndPathConfig = rootNodeObject.optJSONObject("other");

            if (keyAndPathConfig == null) {
                return;
            }

            // Keys not listed under "other" are dropped. A HashMap does not keep the original key
            // order.
            Map<Object, Object> linkedHashMap = new HashMap<Object, Object>();

            for (Iterator it = value.keys(); it.hasNext(); ) {
                String currentKey = (String) it.next();
                Object mappedKey = keyAndPathConfig.opt(currentKey);
                if (mappedKey != null) {
                    linkedHashMap.put(mappedKey, value.get(currentKey));
                }
            }

            String eventType = rootNodeObject.optString("type");
            if (TextUtils.isEmpty(eventType)) {
                return;
            }

            // Only the types PAGE and INCIDENT are recorded. Any other type, or a missing "id",
            // discards the event after the mapping has been built.
            if (eventType.equals("PAGE") || eventType.equals("INCIDENT")) {
                String mappedEventKey = rootNodeObject.optString("id");
                if (!TextUtils.isEmpty(mappedEventKey)) {
                    JSONObject info = new JSONObject();
                    info.put("type", eventType);
                    recordEvent(mappedEventKey, 0, info, linkedHashMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a session-start record with blank payload fields except the device, user, session and
     * optional consumer ids. It is stored as entity type 2 with countly type 0.
     */
    public void recordSession(Context context) {
        try {
            StoreEntity storeEntity = new StoreEntity(currentTime());
            CountlyClient ce = new CountlyClient();
            ce.setTime(currentTime());
            ce.setEventId("");
            ce.setDuration(0);
            ce.setSourcedomain("");
            ce.setIpaddr("");
            ce.setGender("");
            ce.setAge(0);
            ce.setUsername("");
            ce.setOther("");
            ce.setMode("");
            ce.setDeviceId(StoreInfo.deviceId);
            // user must already exist, which only a completed init ensures. Otherwise this throws
            // and the record is dropped.
            ce.setUserId(user.getUserId());
            ce.setSessionId(sessionId);
            if (!TextUtils.isEmpty(StoreInfo.consumerId)) {
                ce.setConsumerId(StoreInfo.consumerId);
            }
            storeEntity.setEvent(ce.getEvent());
            storeEntity.setType(2);
            storeEntity.setCountlyType(0);
            storeEntity.setSession(sessionId);
            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores an app open or close marker. onStart passes flag "0" and onStop passes "1".
     */
    public void recordRuntimeEvent(String eventKey, String flag) {
        try {
            StoreEntity storeEntity = new StoreEntity(currentTime());
            CountlyRuntime cr = new CountlyRuntime();
            cr.setTime(currentTime());
            cr.setEventId(eventKey);
            cr.setMode(flag);
            cr.setDuration(0);
            cr.setIpaddr("");
            cr.setGender("");
            cr.setAge(0);
            cr.setUsername("");
            cr.setOther("");
            cr.setSourcedomain("");
            cr.setDeviceId(StoreInfo.deviceId);
            cr.setUserId(user.getUserId());
            cr.setSessionId(sessionId);
            if (!TextUtils.isEmpty(StoreInfo.consumerId)) {
                cr.setConsumerId(StoreInfo.consumerId);
            }
            storeEntity.setEvent(cr.getEvent());
            // Only flag "1" maps to entity type 1, and every other flag gives 0. These are the
            // only records not stored as type 2.
            storeEntity.setType("1".equals(flag) ? 1 : 0);
            storeEntity.setCountlyType(0);
            storeEntity.setSession(sessionId);
            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared user object, so every record after this call carries the new user id.
     */
    public synchronized void updateUser(String userId, String userName, Integer age, String gender, Map other) {
        try {
            // An empty user id is only logged. The record is still stored, with the id as an empty
            // string.
            if (userId == null || userId.length() == 0) {
                log(TAG, "valid appKey is required");
            }

            // The map is passed through StoreInfo's ensureMap before use. A null or empty result
            // leaves the other field empty instead of storing JSON.
            Map infoMap = StoreInfo.getInstance(context).ensureMap(other);

            user = new CountlyUser();
            user.setTime(currentTime());

            user.setUsername(userName == null ? "" : userName);
            user.setUserId(userId == null ? "" : userId);
            user.setAge(age == null ? 0 : age);
            user.setGender(gender == null ? "" : gender);

            if (infoMap != null && infoMap.size() > 0) {
                user.setOther(new Gson().toJson(infoMap));
            } else {
                user.setOther("");
            }
            user.setDeviceId(StoreInfo.deviceId);
            user.setEventId("");
            user.setDuration(0);
            user.setSourcedomain("");
            user.setIpaddr("");
            user.setMode("");
            user.setSessionId(sessionId);
            if (!TextUtils.isEmpty(StoreInfo.consumerId)) {
                user.setConsumerId(StoreInfo.consumerId);
            }

            StoreEntity storeEntity = new StoreEntity(currentTime());
            storeEntity.setEvent(user.getEvent());
            storeEntity.setType(2);
            storeEntity.setCountlyType(0);
            storeEntity.setSession(sessionId);

            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 0 marks a page start and mode 1 a page end, as set by trackPage and trackPageEnd. A
     * null or empty pageId is logged and stored as an empty string.
     */
    private void recordPage(String pageId, int flag, Map map) {
        try {
            if (pageId == null || pageId.length() == 0) {
                log(TAG, "valid pageId is required");
                pageId = "";
            }
            Map infoMap = StoreInfo.getInstance(context).ensureMap(map);
            StoreEntity storeEntity = new StoreEntity(currentTime());
            CountlyPage cp = new CountlyPage();
            cp.setTime(currentTime());
            cp.setMode(String.valueOf(flag));
            cp.setEventId(pageId);
            cp.setDeviceId(StoreInfo.deviceId);
            cp.setUserId(user.getUserId());
            if (infoMap != null && infoMap.size() > 0) {
                cp.setOther(new Gson().toJson(infoMap));
            } else {
                cp.setOther("");
            }
            cp.setDuration(0);
            cp.setIpaddr("");
            cp.setGender("");
            cp.setAge(0);
            cp.setUsername("");
            cp.setSourcedomain(StoreInfo.secretCode);
            cp.setSessionId(sessionId);
            if (!TextUtils.isEmpty(StoreInfo.consumerId)) {
                cp.setConsumerId(StoreInfo.consumerId);
            }
            storeEntity.setEvent(cp.getEvent());
            storeEntity.setType(2);
            storeEntity.setCountlyType(0);
            storeEntity.setSession(sessionId);
            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updated only by trackPage, so trackPageEnd leaves it holding the last page that was started.
     */
    private String lastPageId = "";

    public void trackPage(String pageId) {
        trackPage(pageId, (Map) null);
    }

    public void trackPage(String pageId, Map map) {
        recordPage(pageId, 0, map);
        lastPageId = pageId;
    }

    public void trackPageEnd(String pageId) {
        trackPageEnd(pageId, (Map) null);
    }

    public void trackPageEnd(String pageId, Map map) {
        recordPage(pageId, 1, map);
    }

    public void onStart(Context context) {
        onStart(context, null);
    }

    public void onStop(Context context) {
        onStop(context, null);
    }

    /**
     * Example: if onStop ran at 10000 ms and onStart runs at 45000 ms, the gap of 35000 ms is over
     * 30000 ms. A new session id is then created, and a session record and an "AppOpen" marker are
     * stored. With a gap of 20000 ms nothing is recorded.
     */
    public synchronized void onStart(Context context, String type) {
        if (context == null) {
            return;
        }
        // A new session starts on first launch or after the app stayed closed longer than the timeout
        boolean isAppStart = lastCloseTime == 0 || System.currentTimeMillis() - lastCloseTime > sessionTimeout;
        if (isAppStart) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
            // The new id is assigned first so that the session record and the open marker both
            // carry it.
            recordSession(context);
            String callEventKey = TextUtils.isEmpty(type) ? "AppOpen" : type;
            recordRuntimeEvent(callEventKey, "0");
            log(TAG, "sessionId = " + sessionId);
        }

    }

    /**
     * Every stop is recorded, and its time becomes the base for the next onStart's timeout check.
     * A custom type replaces the default "AppClose" key.
     */
    public synchronized void onStop(Context context, String type) {
        if (context == null) {
            return;
        }
        lastCloseTime = System.currentTimeMillis();
        String callEventKey = TextUtils.isEmpty(type) ? "AppClose" : type;
        recordRuntimeEvent(callEventKey, "1");
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map other) {
        trackEvent(eventId, 0, other);
    }

    public void trackEvent(String eventId, long duration) {
        trackEvent(eventId, duration, null);
    }

    public void trackEvent(String eventId, long duration, Map other) {
        recordEvent(eventId, duration, null, other);
    }

    /**
     * When info is given, each field is read with optString or optInt, so missing keys become ""
     * or 0. The type field is set only from info. Without info, the fields are filled with blanks
     * and the type is not set.
     */
    public void recordEvent(String eventId, long duration, JSONObject info, Map other) {
        try {
            if (eventId == null || eventId.length() == 0) {
                log(TAG, "valid eventId is required");
                eventId = "";
            }
            // Passed through StoreInfo's ensureMap. A non-empty result is serialised to JSON by
            // Gson for the other field.
            Map map = StoreInfo.getInstance(context).ensureMap(other);
            StoreEntity storeEntity = new StoreEntity(currentTime());
            CountlyEvent ce = new CountlyEvent();
            ce.setTime(currentTime());
            ce.setDeviceId(StoreInfo.deviceId);
            ce.setUserId(user.getUserId());
            ce.setEventId(eventId);
            ce.setDuration(duration);
            if (info != null) {
                ce.setUsername(info.optString("userName"));
                ce.setAge(info.optInt("age"));
                ce.setGender(info.optString("gender"));
                ce.setSourcedomain(info.optString("sourceDomain"));
                ce.setIpaddr(info.optString("ipAddr"));
                ce.setMode(info.optString("mode"));
                ce.setType(info.optString("type"));
            } else {
                ce.setUsername("");
                ce.setAge(0);
                ce.setGender("");
                ce.setSourcedomain("");
                ce.setIpaddr("");
                ce.setMode("");
            }
            if (map != null && map.size() > 0) {
                ce.setOther(new Gson().toJson(map));
            } else {
                ce.setOther("");
            }
            ce.setSessionId(sessionId);
            if (!TextUtils.isEmpty(StoreInfo.consumerId)) {
                ce.setConsumerId(StoreInfo.consumerId);
            }
            storeEntity.setEvent(ce.getEvent());
            storeEntity.setType(2);
            storeEntity.setCountlyType(0);
            storeEntity.setSession(sessionId);
            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the crash file into the record and then deletes it. The file's contents exist only in
     * the stored entity after that.
     */
    public void recordCrash(String type, String filePath, long crashTime,
                            String userId, String userName, String crashSource, String fwVersion) {
        try {
            StoreEntity storeEntity = new StoreEntity(currentTime());
            CrashBase crashBase = new CrashBase();
            crashBase.setAppVersion(StoreInfo.version);
            crashBase.setBuildNo(StoreInfo.versionCode);
            crashBase.setChannel(StoreInfo.channel);
            crashBase.setCrashTime(crashTime);
            crashBase.setCrashFile(ToolUtil.readFile(filePath));
            crashBase.setSessionId(sessionId);
            ToolUtil.deleteFile(filePath);
            crashBase.setCrashType(type);
            crashBase.setFwVersion(fwVersion);
            crashBase.setDuration(StoreInfo.startTime);
            crashBase.setComponent(StoreInfo.memoryInfo);
            crashBase.setSysInfo(StoreInfo.osVersion);
            crashBase.setUserId(userId);
            crashBase.setUserName(userName);
            // The start-time field is given the session id, not a timestamp.
            crashBase.setStartTime(sessionId);
            crashBase.setBuserId(user.getUserId());
            // A null type throws here, and the catch block drops the record.
            if (type.equals(StoreInfo.startCrashType)) {
                crashBase.setType("start");
            } else {
                crashBase.setType("crash");
            }
            crashBase.setCrashSource(crashSource);
            storeEntity.setEvent(crashBase.toJson());
            storeEntity.setType(2);
            // Countly type 1 marks crash records, while every other recorder uses 0.
            storeEntity.setCountlyType(1);
            storeEntity.setSession(sessionId);
            store.insertEntity(storeEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * StoreEntity and the payload each call this separately, so their times can differ by a few
     * milliseconds.
     */
    private long currentTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * The cast of the application context to Application needs a context, so init must have
     * completed first. Otherwise context is null and the call throws.
     */
    @Override
    public void sendEvents(List<AutoCountlyEventTypeEnum> types) {
        AutoCountly.init((Application) context.getApplicationContext(), this);
        autoTrack = true;
    }

    @Override
    public void flush() {
        AutoCountly.init((Application) context.getApplicationContext(), this);
    }

    /**
     * Registers the native bridge without also injecting the page scripts that attachWebView
     * injects.
     */
    public void addJsBridge(WebView webView) {
        addJsBridge(webView, null);
    }

    public void addJsBridge(WebView webView, JSONObject info) {
        try {
            // The Android API check blocks devices below level 17, where adding a JavaScript
            // interface is not allowed here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                log(TAG, "This feature is not supported in API level " + Build.VERSION.SDK_INT +
                        ". Please upgrade the level to greater than 16 .");
            } else {
                if (webView != null) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The name "ubasjsbridge" must match the global that bridgeScript calls,
                    // ubasjsbridge.sendEvent.
                    webView.addJavascriptInterface(new UBASJSBridge(webView), "ubasjsbridge");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    WebView webView;
    String jsInitScript, bridgeScript;
    private String vConsoleScript;

    /**
     * The scripts are built from the session id, device id, app key, consumer id and user id as
     * they are at this moment. A later new session or user is not reflected until this method runs
     * again.
     */
    public void attachWebView(WebView webView) {

        this.webView = webView;

        // Remote debugging of WebView contents is turned on only in debug mode and on API 19 or
        // later.
        if (StoreInfo.isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            log(TAG, "This feature is not supported in API level " + Build.VERSION.SDK_INT +
                    ". Please upgrade the level to greater than 16 .");
        } else {
            if (this.webView != null) {

                // This script loads the tracking script asynchronously from JS_URL plus the query
                // parameters. It tags the script with the app key and places it before the page's
                // first script element.
                jsInitScript = "var Countly = Countly || {};" +
                        " Countly.q = Countly.q || [];" +
                        " Countly.sessionId ='" + sessionId + "';" +
                        "Countly.device_id = '" + StoreInfo.deviceId + "';" +
                        " Countly.alltrack = false;" +
                        "(function () {" +
                        "var cly = document.createElement('script');" +
                        "cly.type = 'text/javascript';" +
                        "cly.async = true;" +
                        "cly.setAttribute('nc-appkey','" + StoreInfo.appKey + "');" +
                        " cly.src = '" + CountlyServiceInfo.JS_URL + CountlyServiceInfo.QUERY_PARAMS + "&consumerId="
                        + StoreInfo.consumerId + "&userId=" + user.getUserId() + "';" +
                        "var s = document.getElementsByTagName('script')[0];" +
                        "s.parentNode.insertBefore(cly, s);})();";

                // This script loads a debugging console script and creates its console once the
                // script reports loaded or complete. The ready flag keeps the setup from running
                // twice.
                vConsoleScript = "(function () {" +
                        "var cly1 = document.createElement('script');" +
                        "cly1.type = 'text/javascript';" +
                        "cly1.setAttribute('nc-appkey','" + StoreInfo.appKey + "');" +
                        " cly1.src = 'https://cdn.bootcss.com/vConsole/3.2.0/vconsole.min.js';" +
                        " cly1.onload = function(){ " +
                        " if (cly1.ready) {" +
                        "   return false;" +
                        " }" +
                        "  if (!cly1.readyState || cly1.readyState == 'loaded' || cly1.readyState == 'complete') {" +
                        "     cly1.ready = true;" +
                        "     var vConsole = new VConsole();" +
                        "     console.log('Hello  VConsole!');" +
                        "   } " +
                        "};" +
                        "var ss = document.getElementsByTagName('script')[0];" +
                        "ss.parentNode.insertBefore(cly1, ss);" +
                        "})();";

                // js页面协议
                bridgeScript = "(function(){" +
                        "var url=window.location.href;" +

                        "if(window.UBASJSBridge){" +
                        "return" +
                        "}" +

                        "window.UBASJSBridge={" +
                        "sendEvent:sendEvent" +
                        "};" +

                        "var callbacks={};" +
                        "var uniqueId=1;" +
                        "function sendEvent(){" +
                        "var callbackId=\"\";" +
                        "var length=arguments.length;" +
                        "if(length==2){" +
                        "callbackId=\"hsbcb_\"+(uniqueId++);" +
                        "callbacks[callbackId]=arguments[1]" +
                        "}" +
                        "ubasjsbridge.sendEvent(url,callbackId,JSON.stringify(arguments[0]))" +
                        "}" +
                        "function callbackFromNative(callbackid,result){" +
                        "if(callbackid){" +
                        "var callback=callbacks[callbackid];" +
                        "if(!callback){" +
                        "return" +
                        "}" +
                        "callback(result)" +
                        "}}" +
                        "})();";

                // WebView calls must run on the thread that owns the view, so evaluation is posted
                // to it. bridgeScript runs before jsInitScript so that window.UBASJSBridge exists
                // before the tracking script loads.
                this.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // evaluateJavascript exists only from API 19. Older devices run the same
                        // scripts through javascript: URLs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            NetworksCountly.this.webView.evaluateJavascript(bridgeScript, null);
                            NetworksCountly.this.webView.evaluateJavascript(jsInitScript, null);
                        } else {
                            NetworksCountly.this.webView.loadUrl("javascript:" + bridgeScript);
                            NetworksCountly.this.webView.loadUrl("javascript:" + jsInitScript);
                        }
                    }
                });

            } else {
                // The scripts are never built when the view is null, but the null view has still
                // been stored in the field.
                log(TAG, "WebView is null !");
            }
        }
    }
}
