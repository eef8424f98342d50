/*
 * Builds analytics events for app start, login, device info, app close, custom events, page open
 * and close, and crashes, and reports each one by passing a statistics URL to HttpManager.syncGet.
 * Each reporting method puts the event object into a one-element JSONArray, URL-encodes the array
 * text, and appends appKey, platform and package name as plain query parameters. Most reporters
 * send from a new thread. getClientTime and getSessionId share lastSendTime and sessionID, so a
 * gap of more than thirty minutes between events starts a new session id. App close takes two
 * steps: prepareAppCloseBuryingPointInfo caches the encoded payload with a placeholder session,
 * and appCloseBuryingPoint fills in the session and sends it.
 */
package com.wellebex.gmubase.buryingPoint;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.network.HttpManager;
import com.wellebex.hybrid.app.SingletonManagerApplication;
import com.wellebex.webresourcespace.WebResourceSpaceManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点工具
 */
public class BuryingPointTool {
    /**
     * Single shared instance, created by getInstance and holding all session and timing state. The
     * URL field below is built from AppConfig once, when this instance is constructed, so later
     * changes to the web server root are not picked up.
     */
    private static BuryingPointTool instance;
    // the statistics go to the business back end named by the webServerRoot setting
    String buryingPointUrl = AppConfig.getWebServerRoot() + "app/stat.gif?userinfo=";
    private String channelName = "";

    //消费类型
    public static final String TYPE = "type";
    //消费时间
    public static final String TIME = "time";
    //消费端IP地址
    public static final String IP_ADDR = "ipAddr";
    //网络运营商
    public static final String NET_OPR = "netOpr";
    //用户id
    public static final String USER_ID = "userId";
    //设备id
    public static final String DEVICE_ID = "deviceId";
    //事件id
    public static final String EVENTID = "eventId";
    //持续时间
    public static final String DURATION = "duration";
    //页面id
    public static final String PAGE_ID = "pageId";
    //开关状态
    public static final String MODE = "mode";
    //用户名
    public static final String USER_NAME = "userName";
    //年龄
    public static final String AGE = "age";
    //性别
    public static final String GENDER = "gender";
    //SDK版本
    public static final String SDK_VERSION = "sdkVersion";
    //设备生产商
    public static final String BRAND = "brand";
    //设备型号
    public static final String DEVICE_TYPE = "deviceType";
    //操作系统
    public static final String OPER_SYSTEM = "operSystem";
    //分辨率
    public static final String RESOLUTION = "resolution";
    //渠道号
    public static final String CHANNEL = "channel";
    //版本号
    public static final String VERSION = "version";
    //其他
    public static final String OTHER = "other";
    //应用标识
    public static final String APP_KEY = "appKey";
    //登录平台：ANDROID，IOS，WP，H5 等
    public static final String PLATFORM = "platform";
    /**
     * Every report sends the app's package name under this key.
     */
    public static final String SECRETCODE = "secretCode";
    /**
     * 客户端会话ID
     * 两次上送间隔超过"半小时"时会生成新的Session
     */
    public static final String SESSION_ID = "sessionId";

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private BuryingPointTool() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static BuryingPointTool getInstance() {

        if (instance == null)
            instance = new BuryingPointTool();
        return instance;
    }

    /**
     * 应用启动埋点
     *
     * @param context
     */
    public void appOpenBuryingPoint(Context context) {
        // A JSONException from any put is caught below and printed, and then nothing is sent for
        // this event.
        try {
            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            // The object is added before it is filled. The array keeps the reference, so later
            // puts still appear when the array is serialized.
            array.put(0, object);
            object.put(TYPE, "RUNTIME");
            object.put(IP_ADDR, getIPAddress());
            object.put(NET_OPR, getNetOperation(context));
            // getClientTime can replace sessionID when the previous event is more than thirty
            // minutes old, so it must run before getSessionId. Each method here that reads both
            // keeps this order.
            object.put(TIME, getClientTime());
            object.put(USER_ID, getAuthId());
            object.put(DEVICE_ID, getDevicedId());
            object.put(PAGE_ID, "AppOpen");
            // MODE is sent as the number 0 for opening and 1 for closing, while page events send
            // the strings "0" and "1".
            object.put(MODE, 0);
            // getOtherInfo returns its argument unchanged, so "other" is an empty object here.
            object.put(OTHER, getOtherInfo(new JSONObject()));
            object.put(SESSION_ID, getSessionId());
            object.put(SDK_VERSION, getSDKVersion());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            // Produces text such as "&appKey=K&platform=android&secretCode=com.example.app". The
            // order follows HashMap iteration and is not fixed.
            final String appendParams = extraParamsConvert(map);

            // The payload is built on the caller's thread. The request runs on a fresh thread,
            // which serializes the array when it starts.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Encoding [{"type":"RUNTIME"}] gives %5B%7B%22type%22%3A%22RUNTIME%22%7D%5D,
                    // and the replace turns %3A back into ":".
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;

                    HttpManager.syncGet(url);
                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用户登录埋点
     *
     * @param context
     */
    public void appUserLoginBuryingPoint(Context context) {
        try {
            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            // getAge and getGender return "", so those fields are sent as empty strings.
            object.put(TYPE, "USERINFO");
            object.put(USER_ID, getAuthId());
            object.put(USER_NAME, getUserName());
            object.put(TIME, getClientTime());
            object.put(AGE, getAge());
            object.put(GENDER, getGender());
            object.put(OTHER, getOtherInfo(new JSONObject()));
            object.put(DEVICE_ID, getDevicedId());
            object.put(SESSION_ID, getSessionId());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;

                    HttpManager.syncGet(url);
                }
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上送使用设备信息
     *
     * @param context
     */
    public void appClientInfoBuryingPoint(Context context) {

        try {
            final JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "CLIENT");
            object.put(CHANNEL, getChannelName());
            object.put(VERSION, getAppVersion(context));
            object.put(BRAND, getBrand());
            object.put(DEVICE_TYPE, getDeviceType());
            object.put(OPER_SYSTEM, getOperSystem());
            object.put(RESOLUTION, getResolution(context));
            object.put(TIME, getClientTime());
            object.put(USER_ID, getAuthId());
            object.put(DEVICE_ID, getDevicedId());
            // Unlike the other reporters, "other" here carries IMEI, MAC and Android ID from
            // getOther.
            object.put(OTHER, getOtherInfo(getOther(context)));
            object.put(SESSION_ID, getSessionId());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;

                    HttpManager.syncGet(url);
                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encoded close payload plus query parameters, kept between prepareAppCloseBuryingPointInfo
     * and appCloseBuryingPoint. It stays null until a prepare call succeeds.
     */
    private static String AppCloseInfo;

    /**
     * 准备关闭应用埋点数据
     *
     * @param context
     */
    public void prepareAppCloseBuryingPointInfo(Context context) {
        // Network, IP and time are captured when this runs, so the payload's time is the prepare
        // time, not the moment of closing.
        try {
            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "RUNTIME");
            object.put(IP_ADDR, getIPAddress());
            object.put(NET_OPR, getNetOperation(context));
            object.put(TIME, getClientTime());
            object.put(USER_ID, getAuthId());
            object.put(DEVICE_ID, getDevicedId());
            object.put(PAGE_ID, "AppClose");
            object.put(MODE, 1);
            object.put(OTHER, getOtherInfo(getOther(context)));
            // Placeholder that appCloseBuryingPoint searches for. It contains only letters, so
            // URLEncoder leaves it unchanged.
            object.put(SESSION_ID, "sessionIDReplacePosition");
            object.put(SDK_VERSION, getSDKVersion());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            // Stored already encoded, so the later session substitution is done on the encoded
            // text.
            AppCloseInfo = URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭应用埋点
     */
    public void appCloseBuryingPoint() {

        WebResourceSpaceManager.getInstance().saveAccessTimes();

        // Requires prepareAppCloseBuryingPointInfo to have run first. The session is read at send
        // time. The static field is overwritten, so a second call finds no placeholder and resends
        // the earlier id.
        AppCloseInfo = AppCloseInfo.replace("sessionIDReplacePosition", getSessionId());

        String url = buryingPointUrl + AppCloseInfo;

        // Sent on the calling thread, unlike the other reporters.
        HttpManager.syncGet(url);

    }


    /**
     * 事件埋点
     *
     * @param eventID
     * @param other（其他参数根据各尝试的业务传递"key":value的map）
     */
    public void appEventBuryingPoint(Context context, String eventID, Map<String, String> other) {

        try {
            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "INCIDENT");
            // A null eventID is sent as "", and duration is the fixed string "1".
            object.put(EVENTID, eventID == null ? "" : eventID);
            object.put(DURATION, "1");
            object.put(USER_ID, getAuthId());
            object.put(TIME, getClientTime());
            object.put(DEVICE_ID, getDevicedId());
            object.put(SESSION_ID, getSessionId());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            // The map is copied and converted to text, and "other" holds that text as a JSON
            // string. For example, {"a":"1"} is sent as the quoted string "{\"a\":\"1\"}" rather
            // than as a nested object.
            if (null != other) {
                String hashMapJson = hashMapToJson(new HashMap<String, String>(other));
                object.put(OTHER, hashMapJson);
            }
            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;

                    HttpManager.syncGet(url);
                }
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON text by string concatenation with no escaping. A null key or value becomes
     * the text null. For example, {a=1, b=2} gives {"a":"1","b":"2"} in HashMap order, and an
     * empty map gives "{}".
     */
    public static String hashMapToJson(HashMap hashMap) {

        String string = "{";

        for (Iterator it = hashMap.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry entry = (Map.Entry) it.next();

            string += "\"" + entry.getKey() + "\":";

            string += "\"" + entry.getValue() + "\",";
        }

        // 去掉最后一个逗号（空map时没有逗号）
        int lastComma = string.lastIndexOf(",");
        // When the map is non-empty, the string ends with the comma added after the last value, so
        // lastIndexOf finds that comma even if a key or value contains commas.
        if (lastComma >= 0) {
            string = string.substring(0, lastComma);
        }

        string += "}";

        return string;
    }

    /**
     * 页面打开
     *
     * @param context
     * @param pageID
     */
    public void appOpenPageBuryingPoint(Context context, String pageID) {
        try {

            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "PAGE");
            object.put(PAGE_ID, pageID == null ? "" : pageID);
            // Page open sends MODE "0", and page close sends "1".
            object.put(MODE, "0");
            object.put(USER_ID, getAuthId());
            object.put(TIME, getClientTime());
            object.put(DEVICE_ID, getDevicedId());
            object.put(SESSION_ID, getSessionId());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;
                    HttpManager.syncGet(url);
                }
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 页面关闭
     *
     * @param context
     * @param pageID
     */
    public void appClosePageBuryingPoint(Context context, String pageID) {

        try {
            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "PAGE");
            object.put(PAGE_ID, pageID == null ? "" : pageID);
            object.put(MODE, "1");
            object.put(USER_ID, getAuthId());
            object.put(TIME, getClientTime());
            object.put(DEVICE_ID, getDevicedId());
            object.put(SESSION_ID, getSessionId());
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl
                            + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;
                    HttpManager.syncGet(url);

                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by registerAppCrashExceptionHandler and handed to the application object.
     */
    private Handler crashExceptionHandler = null;
    /**
     * Context captured at registration and used later for crash reports.
     */
    Context mContext = null;
    public void registerAppCrashExceptionHandler(Context context) {
        try {
            mContext = context;
            // The no-argument Handler binds to the calling thread's Looper. On a thread without
            // one it throws, the catch below prints the error, and no handler is registered.
            crashExceptionHandler = new Handler() {
                // Saves access times first, then reports the throwable using the context stored at
                // registration.
                public void sendCrashException(Throwable e) {
                    WebResourceSpaceManager.getInstance().saveAccessTimes();
                    appCrashExceptionBuryingPoint(mContext, e);
                }

                // Empty, so messages sent to this handler have no effect.
                @Override
                public void handleMessage(Message msg) {
                }
            };
            SingletonManagerApplication.setCrashExceptionHandler(crashExceptionHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用捕获奔溃的异常埋点
     *
     * @param context
     */
    public void appCrashExceptionBuryingPoint(Context context, Throwable e) {
        try {

            final JSONArray array = new JSONArray();
            final JSONObject object = new JSONObject();
            array.put(0, object);
            object.put(TYPE, "INCIDENT");
            // Crashes are reported as INCIDENT events under this fixed id.
            object.put(EVENTID, "APP_UNCAUGHT_EXCEPTION_HANDLED");

            object.put(USER_ID, getAuthId());
            object.put(TIME, getClientTime());
            object.put(DEVICE_ID, getDevicedId());
            object.put(SESSION_ID, getSessionId());

            HashMap<String, String> map = new HashMap<String, String>();
            map.put(APP_KEY, getAppKey());
            map.put(PLATFORM, "android");
            map.put(SECRETCODE, context.getPackageName());

            final String appendParams = extraParamsConvert(map);

            JSONObject exceptionJson = new JSONObject();
            // exceptionJson is attached before it is filled. It is held by reference, so the
            // fields put afterwards are included when the thread serializes.
            object.put(OTHER, exceptionJson);

            String reasonString = "";
            String nameString = "";
            String callStackString = "";
            // A null throwable leaves all three strings empty. Note that getMessage itself can
            // return null.
            if (null != e) {
                reasonString = e.getMessage();
                // Class.toString adds a prefix, for example "class
                // java.lang.IllegalStateException".
                nameString = e.getClass().toString();
                callStackString = getTraceString(e);
            }

            exceptionJson.put("exception_reason", reasonString);
            exceptionJson.put("exception_name", nameString);
            exceptionJson.put("exception_callStackReturnAddresses", "");
            exceptionJson.put("exception_userInfo", "");
            exceptionJson.put("exception_callStackSymbols", callStackString);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    String url = buryingPointUrl + URLEncoder.encode(array.toString()).replace("%3A", ":") + appendParams;
                    HttpManager.syncGet(url);
                }
            }).start();
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Prints the full stack trace, including any causes, into an in-memory writer and returns that
     * text.
     */
    private String getTraceString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);

        // 返回字符串类型的异常信息
        return sw.getBuffer().toString();
    }

    /**
     * 获取请求IP地址
     *
     * @return
     */
    public String getIPAddress() {
        String address = "";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface
                    .getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface nif = enumeration.nextElement();
                // Only interfaces named eth0 or wlan0, compared in lower case, are examined.
                if (nif.getName().toLowerCase().equals("eth0") || nif.getName().toLowerCase().equals("wlan0")) {
                    Enumeration<InetAddress> inetAddresses = nif
                            .getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress ip = inetAddresses.nextElement();
                        if (!ip.isLoopbackAddress()) {
                            address = ip.getHostAddress()
                                    .toString();
                            if (!address.contains("::")) {
                                return address;
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * 获取网络运营商
     *
     * @param context
     * @return
     */
    public String getNetOperation(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC+MNC code. A few fixed codes map to carrier names, and
        // any other value, or null, gives "".
        String IMSI = telephonyManager.getSimOperator();
        if (IMSI != null) {
            if (IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007")) {
                return "中国移动";
            } else if (IMSI.equals("46001")) {
                return "中国联通";
            } else if (IMSI.equals("46003")) {
                return "中国电信";
            }
        }
        return "";
    }

    /**
     * Time of the previous event in milliseconds. 0 means no event has been timed yet.
     */
    private long lastSendTime = 0;
    /**
     * Current session id. It is null until getSessionId first fills it or getClientTime replaces
     * it.
     */
    public String sessionID = null;

    /**
     * 获取客户端时间
     */
    public long getClientTime() {
        // The first call only records the time and never starts a new session.
        if (lastSendTime == 0) {
            lastSendTime = System.currentTimeMillis();
            return lastSendTime;
        }
        long time = System.currentTimeMillis();
        // The limit is 1000*60*30 = 1,800,000 ms. A gap of 31 minutes (1,860,000 ms) creates a new
        // UUID, while exactly 30 minutes does not.
        if (time - lastSendTime > 1000 * 60 * 30) {
            sessionID = UUID.randomUUID().toString();
        }
        lastSendTime = time;
        return time;
    }

    public String getAuthId() {
        // An empty or null auth id is sent as "".
        String authId = AppConfig.getAuthID();
        if (TextUtils.isEmpty(authId))
            return "";
        return authId;
    }

    public String getDevicedId() {

        return AppConfig.getDeviceUUID();
    }

    public String getSessionId() {
        // Creates an id on first use if getClientTime has not already set one.
        if (TextUtils.isEmpty(sessionID))
            sessionID = UUID.randomUUID().toString();
        return sessionID;
    }

    public String getSDKVersion() {
        // Gives, for example, "androidSDK-30" on API level 30.
        return "androidSDK-" + android.os.Build.VERSION.SDK_INT;

    }

    public String getAppKey() {
        return AppConfig.getAppId();
    }

    public String getAppVersion(Context context) {
        String version = "";
        try {
            // Reads versionName for this package, and returns "" if the lookup throws
            // NameNotFoundException.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * @return 设备生产商
     */
    public String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * @return 设备型号
     */
    public String getDeviceType() {
        return android.os.Build.MODEL;
    }

    /**
     * @return 操作系统
     */
    public String getOperSystem() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return 设备分辨率
     */
    public String getResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width then height, for example "1080X1920".
        return size.x + "X" + size.y;
    }

    public String getChannelName() {
        return AppConfig.getChannelName();
    }

    public String getUserName() {
        return AppConfig.getUserName();
    }

    public String getConsumerId() {
        return "";
    }

    /**
     * getType, getMode, getPageId and getOtherInfo return their argument unchanged.
     */
    public String getType(String inputString) {
        return inputString;
    }

    public int getMode(int mode) {
        return mode;
    }

    public String getGender() {
        return "";
    }

    public String getAge() {

        return "";
    }

    public JSONObject getOtherInfo(JSONObject jsonObject) {
        return jsonObject;
    }

    public String getPageId(String pageId) {
        return pageId;
    }

    /**
     * Collects the device identifiers placed in "other" by the client-info and app-close reports.
     */
    public JSONObject getOther(Context context) {
        JSONObject jsonObject = new JSONObject();
        String imei = AppConfig.getDeviceID();
        String macAddress = AppConfig.getMacAddress();
        String androidID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // IMEI and Android ID are normalized from empty or null to "". MAC is passed through as
        // AppConfig returns it.
        imei = TextUtils.isEmpty(imei) ? "" : imei;
        androidID = TextUtils.isEmpty(androidID) ? "" : androidID;
        try {
            jsonObject.put("IMEI", imei);
            jsonObject.put("MAC", macAddress);
            jsonObject.put("Android_ID", androidID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Appends "&key=value" for each entry with no encoding, in unspecified HashMap order. An empty
     * map gives "".
     */
    private String extraParamsConvert(HashMap<String, String> params) {
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Map.Entry<String, String> entry;
        String value;
        String key;
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            entry = it.next();
            key = entry.getKey();
            value = entry.getValue();
            builder.append("&" + key + "=" + value);
        }
        return builder.toString();
    }

}
