/*
 * Reads application-level settings: local directory paths, package and device details, and string
 * settings in a private SharedPreferences file. Every accessor gets its Context from HybridCore,
 * so before initHybridFramework the getters return "" or null and setConfig does nothing. The path
 * fields are static and are filled either by the static initializer or by initPaths, which
 * initHybridFramework calls explicitly.
 */
package com.wellebex.gmubase.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用级配置：框架的本地目录、应用与设备信息，以及存在 SharedPreferences 里的配置项。
 */
public class AppConfig {
    private static final String PREFERENCE_NAME = "hybrid_app_config";
    private static final String KEY_DEVICE_UUID = "hybrid_device_uuid";
    /** 未配置 webServerRoot 时使用的本机服务地址 */
    private static final String DEFAULT_WEB_SERVER_ROOT = "http://127.0.0.1:8080/";

    /** 应用私有文件目录，末尾带 "/" */
    public static String QII_LOCAL_FILE_PATH;
    /** 离线 GMU 配置目录 */
    public static String QII_LOCAL_GMU_PATH;
    /** 离线 H5 页面目录（含 error.html） */
    public static String QII_LOCAL_PATH;
    /** 离线 H5 资源包解压目录 */
    public static String QII_LOCAL_STREAM_PATH;

    static {
        // Runs when the class is first loaded. If the core is not ready yet, the paths stay null
        // until initPaths is called.
        HybridCore core = HybridCore.getInstance();
        if (core != null && core.getContext() != null) {
            initPaths(core.getContext());
        }
    }

    /** 按应用的文件目录设置各本地目录 */
    public static void initPaths(Context context) {
        // Every directory hangs off getFilesDir. For example, a files dir of /data/x/files gives
        // /data/x/files/gmu/, www/ and stream/.
        String files = context.getFilesDir().getAbsolutePath();
        QII_LOCAL_FILE_PATH = files + "/";
        QII_LOCAL_GMU_PATH = QII_LOCAL_FILE_PATH + "gmu/";
        QII_LOCAL_PATH = QII_LOCAL_FILE_PATH + "www/";
        QII_LOCAL_STREAM_PATH = QII_LOCAL_FILE_PATH + "stream/";
    }

    private static Context context() {
        HybridCore core = HybridCore.getInstance();
        return core == null ? null : core.getContext();
    }

    private static SharedPreferences preferences() {
        Context context = context();
        // Returns null when the core has no context, and each caller treats that as "no settings".
        return context == null ? null : context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getConfig(String key) {
        SharedPreferences sp = preferences();
        // A missing key or no context both give null, not "".
        return sp == null ? null : sp.getString(key, null);
    }

    public static void setConfig(String key, String value) {
        SharedPreferences sp = preferences();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    /** 应用 id，即包名 */
    public static String getAppId() {
        Context context = context();
        // Empty string rather than null before initialization, so callers can concatenate safely.
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppName() {
        Context context = context();
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // A null ApplicationInfo short-circuits the label lookup, and the result is "".
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static String getAppVersionNumber() {
        return getAppVersionNumber(context());
    }

    public static String getAppVersionNumber(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no versionName yields "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 系统版本，如 "Android 15" */
    public static String getSysVersionInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** 本机生成并保存的唯一标识 */
    public static String getDeviceUUID() {
        SharedPreferences sp = preferences();
        if (sp == null) {
            return "";
        }
        // Generated once and then persisted, so later calls return the same value until app data
        // is cleared. Before initialization it returns "" and nothing is stored.
        String uuid = sp.getString(KEY_DEVICE_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceID() {
        return getDeviceID(context());
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        if (context == null) {
            return getDeviceUUID();
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Prefers the system ANDROID_ID and falls back to the stored random UUID when that is
        // empty or no context is available.
        return TextUtils.isEmpty(id) ? getDeviceUUID() : id;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        Context context = context();
        // A null context throws inside the try, so this method also returns "" before
        // initialization.
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** 渠道名：manifest 里 meta-data CHANNEL 的值 */
    public static String getChannelName() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The meta-data value may be a non-string such as an Integer, so it is turned into
            // text with toString.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 当前登录用户的 uid */
    public static String getUserName() {
        HybridCore core = HybridCore.getInstance();
        if (core == null) {
            return "";
        }
        // The in-memory value wins. The persisted "user.uid" is consulted only when no memory
        // entry exists, so a memory entry set to "" hides the file value.
        String uid = core.readMemoryConfig("user.uid");
        if (uid == null) {
            uid = core.readConfig("user.uid");
        }
        return uid == null ? "" : uid;
    }

    /** 当前登录用户的令牌 */
    public static String getAuthID() {
        HybridCore core = HybridCore.getInstance();
        if (core == null) {
            return "";
        }
        // Same lookup order as getUserName, using the "user.token" key.
        String token = core.readMemoryConfig("user.token");
        if (token == null) {
            token = core.readConfig("user.token");
        }
        return token == null ? "" : token;
    }

    /** 业务 web 服务根地址，末尾带 "/"；配置项 webServerRoot */
    public static String getWebServerRoot() {
        // An empty or missing setting falls back to the local default address.
        String root = getConfig("webServerRoot");
        if (TextUtils.isEmpty(root)) {
            root = DEFAULT_WEB_SERVER_ROOT;
        }
        return root.endsWith("/") ? root : root + "/";
    }
}
