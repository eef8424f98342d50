/*
 * Holds the SDK's configuration and device details in static fields that the service and the store
 * read directly. getInstance builds the single instance once. Its constructor gathers device,
 * package and build data, assembles eventHeader and crashHeader from the static values current at
 * that moment, and writes a summary to SharedPreferences. appKey, secretCode, sdkVersion and
 * channel therefore appear in the headers only if they are set before the first getInstance call.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class StoreInfo {
    private static StoreInfo instance;

    public static final String TYPE_USERINFO="USERINFO";
    public static final String TYPE_PAGE="PAGE";
    public static final String TYPE_INCIDENT="INCIDENT";
    public static final String TYPE_CLIENT="CLIENT";
    public static final String TYPE_RUNTIME="RUNTIME";

    public static final String FLAG_OFF="0";
    public static final String FLAG_ON="1";

    public static final String GENDER_MALE="m";
    public static final String GENDER_FEMALE="f";

    public static final int MODE_OFF=0;
    public static final int MODE_ON=1;

    public static final String APP_NAME = "NetworksCountly";



    //jsonObject 的Key值
    public static final String[] EVENT_KEYS = { "time", "type", "eventId", "duration",
            "sourcedomain", "ipaddr", "userId", "gender", "age", "username", "other", "mode",
            "sessionId"
    };

    /**
     * Field order of crash records in formatFields, with the same positional rule.
     */
    public static final String[] CRASH_KEYS = {
            "AppVersion", "BuildNo", "SysInfo", "FWVersion",
            "CrashTime", "CrashType", "Component", "Channel",
            "UserID", "UserName", "StartTime", "CrashFile",
            "SessionID", "BUserID", "Type", "CrashSource"
    };

    //jsonObject转字符串格式头
    public static String eventHeader = "";
    /**
     * Both headers stay empty until the constructor runs with a non-null context.
     */
    public static String crashHeader = "";


    protected static String appKey = "";
    protected static String resolution = "0x0";

    protected static String secretCode = "";
    protected static String version = "0.0.0";
    protected static String channelName = "";
    protected static String operator = "";
    protected static String deviceId = "";
    protected static String channel = "";
    protected static long lastTimestamp = 0;
    /**
     * True by default; it enables logging and makes saveToPreferences store * instead of the
     * secret code.
     */
    protected static boolean isDebug = true;
    protected static String packageName = "";
    protected static String appLabel = "";
    protected static String platform = "";
    protected static String deviceModel = "";
    protected static String carrierId = "";
    protected static String cpuAbis = "";
    protected static String osVersion = "";
    protected static String sdkVersion = "";
    /**
     * NetworkReceiver compares this by name against SendingStrategyEnum values.
     */
    protected static String networkStrategy = NetworksCountly.SendingStrategyEnum.WHOLE_NETWORK.name();//默认向全网发送
    /**
     * Seconds between the service's timer uploads, after the first run at 5000 ms.
     */
    protected static int timeInterval = 30;
    protected static String brand = "";
    protected static String consumerId = "";
    protected static boolean ready = false;
    protected static long startTime = 0L;//启动时间
    protected static String memoryInfo = "";
    protected static int versionCode = 0;
    protected static String sdkVersionName = "0.0.0";
    /**
     * Checked by the service on every tick; false pauses uploads without stopping the timer.
     */
    protected static boolean isUpload = true;//是否上传统计数据
    protected static String startCrashType = "start";//启动异常的类型

    protected static String launchInfoKey = "APP_LaunchInfo";
    private StoreInfo(Context context) {
        // A null context leaves every field at its default and skips the headers and preferences.
        if (context == null)
            return;

        // Dashes are stripped from the device id.
        deviceId = ToolUtil.getDeviceId2(context).replace("-", "");
        TelephonyManager telephonemanager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        operator = telephonemanager.getSimOperator();

        // The SIM operator falls back to 0 when it is null.
        if (operator == null)
            operator = "0";

        // Width x height in pixels, for example 1080x1920.
        resolution = context.getResources().getDisplayMetrics().widthPixels + "x"
                + context.getResources().getDisplayMetrics().heightPixels;

        packageName = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
            appLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        platform = "android";
        deviceModel = Build.MODEL;
        carrierId = ToolUtil.getImei(context);
        // parseInt throws NumberFormatException if the version code text is not an integer, and
        // nothing here catches it.
        versionCode = Integer.parseInt(ToolUtil.getVersionCode(context));
        memoryInfo = ToolUtil.listGmuPackages(context).toString();

        // API 21 and later report all supported ABIs, joined with commas; older versions report
        // the single CPU_ABI.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            String[] supportedABIs = Build.SUPPORTED_ABIS;
            if (supportedABIs != null) {
                for (int i = 0; i < supportedABIs.length; i++) {
                    cpuAbis += supportedABIs[i];
                    if (i != supportedABIs.length) {
                        cpuAbis += ",";
                    }
                }
            }
        } else {
            cpuAbis = Build.CPU_ABI;
        }
        osVersion = android.os.Build.VERSION.RELEASE;
        brand = Build.BRAND;
        startTime = System.currentTimeMillis();
        // The event header is value=B followed by 11 escaped fields, each followed by a comma;
        // buildPayloads appends the consumer id and the records.
        eventHeader = "value=B," + ToolUtil.escapeSpecialChars(appKey) + "," + ToolUtil.escapeSpecialChars(platform) + ","
                + ToolUtil.escapeSpecialChars(secretCode) + "," + ToolUtil.escapeSpecialChars(sdkVersion) + ","
                + ToolUtil.escapeSpecialChars(version) + "," + ToolUtil.escapeSpecialChars(channel) + ","
                + ToolUtil.escapeSpecialChars(deviceId) + "," + ToolUtil.escapeSpecialChars(brand) + ","
                + ToolUtil.escapeSpecialChars(resolution) + "," + ToolUtil.escapeSpecialChars(deviceModel)
                + "," + ToolUtil.escapeSpecialChars(osVersion) + ",";
        // The crash header is value=C followed by 9 escaped fields, each followed by a comma.
        crashHeader = "value=C," + ToolUtil.escapeSpecialChars(packageName) + "," + ToolUtil.escapeSpecialChars(appLabel) + ","
                + ToolUtil.escapeSpecialChars(platform) + "," + ToolUtil.escapeSpecialChars(deviceModel) + ","
                + ToolUtil.escapeSpecialChars(deviceId) + "," + ToolUtil.escapeSpecialChars(carrierId) + ","
                + ToolUtil.escapeSpecialChars(cpuAbis) + "," + ToolUtil.escapeSpecialChars(appKey) + ","
                + ToolUtil.escapeSpecialChars(sdkVersion) + ",";
        saveToPreferences(context);
    }

    protected static StoreInfo getInstance(Context context) {
        // Lazy single instance; later calls return it and ignore their context.
        if (instance == null)
            instance = new StoreInfo(context);
        return instance;
    }

    /**
     * Returns the given map, or a new HashMap with an initial capacity of 11 when it is null.
     */
    protected Map ensureMap(Map map) {
        try {
            if (map == null)
                map = new HashMap(11);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    private void saveToPreferences(Context context) {
        if (context == null) {
            return;
        }
        // Written to the private preferences file networks-countly.
        SharedPreferences sharedPreferences = context.getSharedPreferences("networks-countly", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appKey", appKey);
        if(isDebug) {
            editor.putString("secretCode","*");
        } else {
            editor.putString("secretCode", secretCode);
        }
        editor.putString("networks", networkStrategy);
        editor.putInt("timeInterval", timeInterval);
        editor.putBoolean("isDebug", isDebug);

        editor.putString("platform", platform);
        editor.putString("sdkversion",sdkVersion);
        editor.putString("version",version);
        editor.putString("channel",channel);
        editor.putString("deviceId",deviceId);
        editor.putString("brand",brand);
        editor.putString("resolution",resolution);
        editor.putString("devicetype",deviceModel);
        editor.putString("opersystem",osVersion);

        editor.putString("consumerId",consumerId);

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
