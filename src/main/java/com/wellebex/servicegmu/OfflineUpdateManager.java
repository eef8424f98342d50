/*
 * Downloads, unpacks and swaps three kinds of offline resources for the hybrid app: a full pack,
 * per-app stream packs and "aging"/"nonAging" configuration packs. Gateway requests build a device
 * and user description and post it; responses lead to AsyncTask downloads that write a ".temp"
 * file in the background and then rename, unzip and move it on the main thread. Stream packs go
 * from streamzip/{h5AppId}-{version}.zip through a temporary folder into
 * stream/{h5AppId}/{version}, and config packs go from gmuzip into gmucache/{type}/{version}.
 * Config switching swaps folders between gmucache and AppConfig.QII_LOCAL_GMU_PATH and records the
 * result in three maps saved to SharedPreferences by transMapToString. A lock-guarded set of
 * domains stops a second download of a pack that is already in progress, and outcomes are reported
 * through local "OFFLINE_PACK_UPDATE" broadcasts and the IOfflinePackUpdateCallback.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.IOfflinePackUpdateCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static path fields below call HybridCore.getInstance().getContext().getFilesDir() when the
 * class loads, so HybridCore must already hold a context before this class is first touched.
 */
public class OfflineUpdateManager implements IOfflineUpdateManager {
    /**
     * This log tag is used only by the full-pack unzip, for each extracted stream entry.
     */
    private static final String tag = "jyj";

    private static final int IS_AGING_PKG = 1;
    private static final int NON_AGING_PKG = 0;

    /**
     * Preference keys. Each map is stored as a single string produced by transMapToString and read
     * back by transStringToMap in the constructor.
     */
    private static final String REMOTE_CONFIG_MAP = "remote_config_map";
    private static final String LOCAL_CACHED_CONFIG_MAP = "local_cached_config_map";
    private static final String OFFLINE_WIDGETS_MAP = "offline_widgets_map";
    private static final String LOCAL_UESD_CONFIG_MAP = "local_uesd_config_map";

    static final String TAG = OfflineUpdateManager.class.getSimpleName();
    /**
     * These two names do three jobs: they are the keys of RemoteConfigMap, the subfolder names
     * under gmucache, and the prefixes of LocalCachedConfigMap keys, as in "aging2.0.0".
     */
    private static final String AgingPkg = "aging";
    private static final String NonAgingPkg = "nonAging";

    /**
     * Joined to API_BUILD_BASE in fullPackUpdate, giving "/as/v2/build/apppkg".
     */
    private static final String FUCTION_APPPKG = "/apppkg";
    // 请求新的appconf url
    private static final String FUCTION_APPCONFIG = "/as/v1/fetch/appconf";
    private static final String API_BUILD_BASE = "/as/v2/build";
    /**
     * Endpoint used by syncPackUpdate to ask for the package list of specific h5 apps.
     */
    private static final String FUCTION_APPPKG_LIST =
            API_BUILD_BASE + "/apppkg/list";
    // 应用文件根目录地址
    static final String OFFLINE_PATH = HybridCore.getInstance().getContext()
            .getFilesDir().getAbsoluteFile().getPath();
    // 资源包存储目录
    static final String StreamDirectory = HybridCore.getInstance().getContext()
            .getFilesDir().getAbsoluteFile()
            + "/stream";
    /**
     * This is a path prefix, not a folder that is used as is: unzipStream appends "_app_version".
     * For example, app "news" at version "1.2.0" is staged in "streamtemp_news_1.2.0", a sibling
     * of the stream folder.
     */
    private static final String StreamTempDirectory = HybridCore.getInstance()
            .getContext().getFilesDir().getAbsoluteFile() + "/streamtemp";
    // 资源包zip 地址
    static final String StreamZipDirectory = OFFLINE_PATH + "/streamzip";
    /**
     * Unpacked config packs wait here as gmucache/{aging|nonAging}/{version} until
     * updateLocalConfig or backToLocalNonAgingConfig moves one into the live GMU path.
     */
    private static final String GMUCacheDirectory = HybridCore.getInstance()
            .getContext().getFilesDir().getAbsoluteFile() + "/gmucache";
    /**
     * Also a prefix: unzipConfig stages into "gmutemp_{type}_{version}" before moving the contents
     * into gmucache.
     */
    private static final String ConfigTempDirectory = HybridCore.getInstance()
            .getContext().getFilesDir().getAbsoluteFile() + "/gmutemp";
    // 配置包zip地址
    static final String ConfigZipDirectory = OFFLINE_PATH + "/gmuzip";
    public static final String MSG_FINISH = "offline.finish";
    /**
     * Result codes passed to IOfflinePackUpdateCallback.onOfflinePackResult after a stream pack
     * download succeeds or fails.
     */
    public static final int MSG_RESULT_FINISH = 1;
    public static final int MSG_RESULT_FAILED = -1;

    private static Map<String, String> mUpdateFinishWidget = new HashMap<String, String>();

    @Override
    public Map<String, String> getUpdateFinishedWidget() {
        return OfflineUpdateManager.mUpdateFinishWidget;
    }

    /**
     * Holds virtual domains (an h5AppId plus the virtual-host suffix, or a config key). A domain
     * stays here from the start of a download until its result is handled, and syncPackUpdate
     * skips any domain found here. Access goes through lock.
     */
    private Set<String> processedUpdatePacks;// 处理过离线包更新的 域名列表

    /*
     * 检测该离线包是否已在更新列表中
     */
    public boolean isProcessedPackUpdate(String packKey) {
        // Checked by syncPackUpdate before sending a request, so a pack that is still downloading
        // is not requested a second time.
        synchronized (lock) {
            if (processedUpdatePacks.contains(packKey)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called before a download's AsyncTask starts, so the busy mark is already set when the task
     * runs.
     */
    private void addProcessedPackUpdate(String pack) {
        synchronized (lock) {
            processedUpdatePacks.add(pack);
            LogUtils.d(OfflineUpdateManager.TAG, "离线包" + pack + " 被加入更新列表");
        }
    }

    /**
     * Removes the busy mark once a download path has finished, so a later syncPackUpdate for the
     * same domain sends a request again.
     */
    public void deleteProcessedPackUpdate(String pack) {
        synchronized (lock) {
            if (processedUpdatePacks.contains(pack)) {
                processedUpdatePacks.remove(pack);
            }
        }
    }

    /**
     * Optional listener. applyStreamPack reports to it only when it is non-null, while
     * OfflineUpdateHandler calls it directly.
     */
    private IOfflinePackUpdateCallback mPackUpdateCallback;

    @Override
    public void setOfflinePackUpdateCallback(
            IOfflinePackUpdateCallback callback) {
        this.mPackUpdateCallback = callback;
    }

    private List<String> mStreamFolderDomains;

    public interface IApplyCallback {
        void onFinish(String domain);
    }

    private class TaskResult {
        public JSONObject result;
        public IApplyCallback callback;
    }

    /**
     * Returns the entry names under an asset path, or null when the asset listing throws.
     */
    private static String[] getfilesFromAssets(Context context,
                                               String assetPath) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Refreshed from LightRequestHelper at the start of every gateway request. applyStreamPackSync
     * also prefixes pack versions with it.
     */
    private String BIZAPPID = "";
    // 创建全局变量
    static private List<String> mPresetStreamDomains;
    static private List<String> mMenuStreamDomains;
    private static OfflineUpdateManager mInstance = null;

    /**
     * Lazy singleton. The first call runs the constructor, which reads preferences and assets and
     * creates mHandler on the calling thread.
     */
    public static OfflineUpdateManager getInstance() {
        if (mInstance == null) {
            mInstance = new OfflineUpdateManager();
        }
        return mInstance;
    }

    /**
     * Loaded from the "offline_version" preference and only written to logs here.
     */
    String VERSION = "";
    /**
     * Version of the config pack being chased. It is loaded from preferences, overwritten from the
     * remote config in mConfigPkgInfoRequestCallback, and defaults there to "0.0.0".
     */
    private String CONFIG_VERSION = "";// 配置包版本号

    Map<String, String> CurrentOfflineWidgetMap = new HashMap<String, String>();

    /**
     * Keys are "aging" and "nonAging", and values are the JSON text of the latest remote
     * descriptor of each type, as received in the config response.
     */
    Map<String, String> RemoteConfigMap = new HashMap<String, String>();// 最新线上版本
    /**
     * Holds a single key, "usedConfig", whose value is the JSON descriptor of the config pack
     * currently in AppConfig.QII_LOCAL_GMU_PATH. needUpdate and checkLocalConfigUpdate read it.
     */
    private Map<String, String> LocalUsedConfigMap = new HashMap<String, String>();// 本地使用版本
    /**
     * Key is type plus version, for example "nonAging1.2.0", and the value is that pack's JSON
     * descriptor. Each key mirrors a folder gmucache/{type}/{version}.
     */
    private Map<String, String> LocalCachedConfigMap = new HashMap<String, String>();// 本地缓存中存在的版本
    /**
     * Cleared on every config response and filled under Constants.CONFIG_PKG_MARK.
     * checkAllConfigApplied removes the entry when a download finishes.
     */
    Map<String, ConfigPackBean> needUpdateMap = new HashMap<String, ConfigPackBean>();

    /**
     * Restores the persisted maps. The null checks keep every map non-null, because later code
     * calls get and put on them without checking.
     */
    private OfflineUpdateManager() {
        VERSION = SharedPreferencesManager
                .getStringPreferenceSaveValue("offline_version");
        CONFIG_VERSION = SharedPreferencesManager
                .getStringPreferenceSaveValue("config_version");

        // Lists the stream packs bundled with the app, one folder per entry under assets/stream.
        mPresetStreamDomains = Arrays.asList(getfilesFromAssets(HybridCore
                .getInstance().getContext(), "stream"));

        // 现有缓存版本
        LocalCachedConfigMap = transStringToMap(SharedPreferencesManager
                .getStringPreferenceSaveValue(LOCAL_CACHED_CONFIG_MAP));
        if (LocalCachedConfigMap == null) {
            LocalCachedConfigMap = new HashMap<String, String>();
        }
        // 当前线上版本
        RemoteConfigMap = transStringToMap(SharedPreferencesManager
                .getStringPreferenceSaveValue(REMOTE_CONFIG_MAP));
        if (RemoteConfigMap == null) {
            RemoteConfigMap = new HashMap<String, String>();
        }
        // 现有使用版本
        LocalUsedConfigMap = transStringToMap(SharedPreferencesManager
                .getStringPreferenceSaveValue(LOCAL_UESD_CONFIG_MAP));
        if (LocalUsedConfigMap == null) {
            LocalUsedConfigMap = new HashMap<String, String>();
        }
        // Busy marks are never persisted, so a restart forgets any download that was in progress.
        processedUpdatePacks = new HashSet<String>();
    }

    /**
     * A weak reference, so the manager does not keep an activity alive. It supplies the app
     * version and the wifi check for requests, and it is the parent of the config alert dialog.
     */
    WeakReference<Activity> mActivityRef;
    /**
     * Set from the application context by configPackUpdate.
     */
    private Context mContext;

    /**
     * 全量更新服务
     */
    @Override
    public void fullPackUpdate(Activity activity) {
        // Every full update replaces the activity reference, unlike configPackUpdate, which keeps
        // an existing one.
        mActivityRef = new WeakReference<Activity>(activity);
        JSONObject postData = new JSONObject();
        String apiPath = String.format("%s%s", API_BUILD_BASE, FUCTION_APPPKG);
        // Fetched before the body is built, because bizAppId is part of the request.
        BIZAPPID = LightRequestHelper.getInstance().getLightId();

        try {
            postData.put("appId", AppConfig.getAppId());
            postData.put("platform", "android");
            postData.put("bizAppId", BIZAPPID);
            postData.put("appVersion",
                    AppConfig.getAppVersionNumber(mActivityRef.get()));
            // Reports whether the device is rooted, as BaseTool decides it.
            postData.put("breakout", BaseTool.isDeviceRoot());
            postData.put("network",
                    NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi"
                            : "wwan");
            postData.put("model", BaseTool.getDeviceBrand());
            postData.put("sysInfo", AppConfig.getSysVersionInfo());
            postData.put("userId", UserManager.getUid());
            postData.put("userName", UserManager.getNickname());
            postData.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            // A JSONException while filling the body is only printed, so the request still goes
            // out with whatever fields were already put.
            postData.put("deviceId", LightRequestHelper.getDeviceUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "fullPackUpdate: offline,request param="
                + postData.toString() + ",version=" + VERSION);
        // The response goes to WidgetListCallback, which receives this manager.
        LightRequestHelper.getInstance().request(
                "deploygw", apiPath, postData,
                new WidgetListCallback(this));

    }

    /***
     * 离线包更新结果回调
     */
    private LightRequestCallback mRequestCallback = new LightRequestCallback() {

                    // LightRequestHelper reports a failure as null or as a result with a non-zero
                    // err_no / error_no; anything else is the gateway's answer.
                    @Override
                    public void onResult(JSONObject result) {
                        // Folds two error-field spellings into one code. For example,
                        // {"error_no":5} gives optInt("err_no", 5) = 5 and so takes the failure
                        // path, while a null response gives -1.
                        int err = result == null ? -1 : result.optInt("err_no", result.optInt("error_no", 0));
                        if (result != null && err == 0) {
                            onRequestSuccess(0, result);
                        } else {
                            onRequestFail(0, err, result == null ? "no response" : result.optString("err_info", result.optString("error_info")));
                        }
                    }
                // Hands the response to mHandler, which runs handleMessage on the thread that
                // created the singleton and forwards the "domain" and "result" fields to the pack
                // callback.
                public void onRequestSuccess(int reqID, JSONObject resp) {
            try {
                Message msg = new Message();
                msg.obj = resp;
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                LogUtils.e(TAG, "onRequestSuccess: error");
                if (e.getMessage() == null) {
                    LogUtils.e(TAG, "null");
                } else {
                    LogUtils.e(TAG, e.getMessage());
                }
            }
        }

                // Failures are only logged, so the pack callback hears nothing in this case.
                public void onRequestFail(int reqID, int errCode, String errString) {
            LogUtils.e(
                    TAG,
                    "离线包更新请求错误：" + reqID + ", errCode = "
                            + errCode + ", errString = " + errString);
        }
    };

    @Override
    public void syncPackUpdate(Activity activity, final String domain) {
        // The activity reference is replaced before the duplicate check, so even a skipped call
        // updates it.
        mActivityRef = new WeakReference<Activity>(activity);
        // 同步离线包更新
        // 如果此离线包已经在进行更新操作，则不进行新的请求
        if (isProcessedPackUpdate(domain)) {
            return;
        }

        // 请求体
        JSONObject postData = new JSONObject();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();

        try {
            postData.put("appId", AppConfig.getAppId());
            postData.put("platform", "android");
            postData.put("bizAppId", BIZAPPID);
            postData.put("appVersion",
                    AppConfig.getAppVersionNumber(mActivityRef.get()));
            postData.put("breakout", BaseTool.isDeviceRoot());
            postData.put("network",
                    NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi"
                            : "wwan");
            postData.put("model", BaseTool.getDeviceBrand());
            postData.put("sysInfo", AppConfig.getSysVersionInfo());
            postData.put("userId", UserManager.getUid());
            postData.put("userName", UserManager.getNickname());
            postData.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            postData.put("deviceId", LightRequestHelper.getDeviceUUID());
            // h5AppIds limits the list endpoint to the one requested app. An empty domain sends an
            // empty array.
            JSONArray h5AppIds = new JSONArray();
            if (!TextUtils.isEmpty(domain)) {
                // The h5AppId is the text before the first dot, for example "news" from
                // "news.<suffix>". The domain must contain a dot: indexOf returns -1 otherwise,
                // and substring(0, -1) throws a StringIndexOutOfBoundsException, which this catch
                // for JSONException does not cover.
                h5AppIds.put(domain.substring(0, domain.indexOf(".")));
            }
            postData.put("h5AppIds", h5AppIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "fullPackUpdate: offline,request param="
                + postData.toString() + ",version=" + VERSION);
        // Unlike fullPackUpdate, this request names the list endpoint and handles the reply
        // inline.
        LightRequestHelper.getInstance().request(
                "deploygw", FUCTION_APPPKG_LIST,
                postData, new LightRequestCallback() {

                    // LightRequestHelper reports a failure as null or as a result with a non-zero
                    // err_no / error_no; anything else is the gateway's answer.
                    @Override
                    public void onResult(JSONObject result) {
                        int err = result == null ? -1 : result.optInt("err_no", result.optInt("error_no", 0));
                        if (result != null && err == 0) {
                            onRequestSuccess(0, result);
                        } else {
                            onRequestFail(0, err, result == null ? "no response" : result.optString("err_info", result.optString("error_info")));
                        }
                    }
                                        // Finds the list entry whose "domain" equals the requested
                                        // domain and takes its download URL. When no entry
                                        // matches, packUrl stays "" and nothing is downloaded.
                                        public void onRequestSuccess(int i, JSONObject jsonObject) {
                        if (jsonObject != null) {
                            // The package list sits under the response's "result" object.
                            jsonObject = jsonObject.optJSONObject("result");
                            JSONArray array = jsonObject.optJSONArray("list");
                            JSONObject pkgObject = new JSONObject();
                            String packUrl = "";
                            for (int j = 0; j < array.length(); j++) {
                                pkgObject = array.optJSONObject(j);
                                if (pkgObject.optString("domain").equals(domain)) {
                                    packUrl = pkgObject.optString("url");
                                    break;
                                }
                            }
                            // A URL without "http" is ignored. No busy mark was set in that case,
                            // because applyStreamPack is what adds it.
                            if (packUrl.contains("http")) {
                                // as the list's other packages: unpacked into stream/{h5AppId}/{version}, where the page reads
                                applyStreamPack(packUrl, pkgObject.optString("version"),
                                        domain.substring(0, domain.indexOf(".")));
                            }
                        }
                    }

                                        // Failures are dropped without any broadcast or callback.
                                        public void onRequestFail(int reqID, int errCode, String errString) {

                    }
                });
    }

    /**
     * 检查全量离线包是否已下载
     */
    @Override
    public boolean checkOfflinePack() {
        // 存储目录
        String sdcardPath = OFFLINE_PATH;

        String itemPath = sdcardPath + "/fullpack.zip";
        File file = new File(itemPath);
        if (file.exists()) {
            return true;
        }

        return false;
    }

    /**
     * 下载全量更新包
     *
     * @param fullpackUrl 全量包下载地址
     */
    @Override
    public void applyFullPack(String fullpackUrl) {
        // An empty URL does nothing and produces no result for anyone.
        if (TextUtils.isEmpty(fullpackUrl)) {
            return;
        }

        new AsyncTask<String, Void, Boolean>() {

            protected Boolean doInBackground(String... args) {
                // Downloads into a temporary name, so checkOfflinePack never sees a partial file
                // as fullpack.zip.
                String url = args[0];
                String itemPath = OfflineUpdateManager.OFFLINE_PATH
                        + "/fullpack.temp.zip";
                File file = new File(itemPath);
                // A leftover temporary file from an earlier attempt is removed before
                // FileOutputStream recreates it.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse httpResponse = httpClient.execute(get);
                    InputStream inputStream = null;
                    FileOutputStream bos = null;
                    HttpEntity entity = httpResponse.getEntity();
                    inputStream = entity.getContent();

                    bos = new FileOutputStream(file);
                    int len;
                    byte[] buf = new byte[1024];
                    while ((len = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    inputStream.close();
                    // Any exception on the way, including network or disk errors, makes the task
                    // return false, and nothing is renamed then.
                    return true;
                } catch (Exception e) {
                    LogUtils.e(TAG,
                            "applyFullPack: 全量离线包下载error： " + e.getMessage());
                    return false;
                }
            }

            // Runs on the main thread. Any existing fullpack.zip is deleted first, so the rename
            // does not depend on renameTo replacing a file. A failed download leaves no trace
            // here.
            protected void onPostExecute(Boolean result) {
                if (result) {
                    String itemPath = OfflineUpdateManager.OFFLINE_PATH
                            + "/fullpack.temp.zip";
                    File file = new File(itemPath);
                    if (file.exists()) {
                        itemPath = OfflineUpdateManager.OFFLINE_PATH
                                + "/fullpack.zip";
                        File newFile = new File(itemPath);
                        if (newFile.exists()) {
                            newFile.delete();
                        }
                        file.renameTo(newFile);
                    }
                }
            }
        }.execute(fullpackUrl);
    }

    @Override
    public boolean unzip() {
        // 存储目录
        String sdcardPath = OFFLINE_PATH;

        String itemPath = sdcardPath + "/fullpack.zip";
        File file = new File(itemPath);
        boolean state = false;
        // Without fullpack.zip the method returns false and touches nothing.
        if (file.exists()) {
            // 先删除原有的离线包，保证覆盖安装,否则会有多余的文件留下
            deleteFile(new File(OFFLINE_PATH + "/gmu/"));
            deleteFile(new File(OFFLINE_PATH + "/data/"));

            state = unzip(OFFLINE_PATH + "/fullpack.zip");
            // The zip is kept after a failed extraction, so checkOfflinePack still reports it and
            // the extraction can be tried again.
            if (state) {
                file.delete();
            }
        }
        return state;
    }

    /***
     * 解压
     *
     * @param zipFilePath zip文件路径
     * @return 是否解压成功
     */
    private boolean unzip(String zipFilePath) {
        InputStream sourceStream = null;
        FileOutputStream fos = null;
        try {
            sourceStream = new FileInputStream(zipFilePath);

            ZipInputStream zIn = new ZipInputStream(new BufferedInputStream(
                    sourceStream));

            ZipEntry ze;
            // Entries are streamed one at a time through a 1 KB buffer.
            byte[] data = new byte[1024];
            while ((ze = zIn.getNextEntry()) != null) {
                String entryName = ze.getName();
                File file = null;
                // Entries are routed by prefix: "www/a.html" goes to files/data/a.html,
                // "stream/news/x.js" goes to files/stream/news/x.js, and anything else, such as
                // "gmu/c.json", goes under the files dir as it stands.
                if (entryName.startsWith("www/")) {
                    // resolveZipEntry throws when an entry would resolve outside its base folder.
                    // The catch below then returns false, and the entries already extracted stay
                    // on disk.
                    file = resolveZipEntry(OFFLINE_PATH + "/data/",
                            entryName.substring(4));
                } else if (entryName.startsWith("stream/")) {
                    file = resolveZipEntry(OFFLINE_PATH + "/stream/",
                            entryName.substring(7));
                } else {
                    file = resolveZipEntry(OFFLINE_PATH + "/", entryName);
                }
                // Directory entries only create the folder; the entry is not closed before the
                // continue.
                if (ze.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                } else {
                    if (entryName.startsWith("stream/")) {
                        LogUtils.d(tag, "get resource:" + OFFLINE_PATH
                                + "/stream/" + entryName.substring(7));
                    }
                    // a pack need not list its folders: make the entry's folder first
                    file.getParentFile().mkdirs();
                    // Each file is overwritten if it already exists.
                    fos = new FileOutputStream(file);
                    int size;
                    while ((size = zIn.read(data)) != -1) {
                        fos.write(data, 0, size);
                    }
                    fos.close();
                }
                zIn.closeEntry();
            }
            zIn.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void unzipStream() {
        File file = new File(StreamZipDirectory);
        // Tries every file in the streamzip folder. Each file's outcome is decided by
        // unzipStream(String), and its return value is ignored here.
        if (file.exists() && file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File fileItem : fileList) {
                unzipStream(fileItem.getAbsolutePath());
            }
        }
    }

    /***
     * 解压子包到正式目录
     *
     * @param zipPath
     *            : 子包路径，文件名包含域名及版本号
     * @return 是否解压成功
     */
    public boolean unzipStream(String zipPath) {
        try {
            boolean unzipFlag = false;
            File file = new File(zipPath);
            if (file.exists()) {
                LogUtils.d(TAG, "unzipStream: 开始解压缩 " + zipPath);
                String domain = file.getName().substring(0,
                        file.getName().lastIndexOf("."));
                String app = domain.split("-")[0];
                String version = domain.split("-")[1];
                // 正式保存目录
                String filePath = StreamDirectory + "/" + app + "/" + version;
                // 临时保存目录
                String tempStreamPath = StreamTempDirectory + "_" + app + "_"
                        + version;
                // 解压stream
                File fileStreamTemp = new File(tempStreamPath);
                LogUtils.d(TAG,
                        "离线包 unzipStream: 清空缓存文件夹 " + tempStreamPath);
                // The staging folder is wiped first, so files from an earlier interrupted attempt
                // do not mix with this one.
                GmuUtils.deleteFile(fileStreamTemp);
                if (!fileStreamTemp.exists()) {
                    fileStreamTemp.mkdirs();
                }
                try {
                    LogUtils.d(TAG, "离线包 " + file.getAbsolutePath()
                            + "开始解压缩到缓存目录 " + tempStreamPath);
                    // Extraction goes to the staging folder, so the live stream folder is never
                    // read half-written.
                    unzipFiles(file, tempStreamPath);
                    LogUtils.d(TAG, "离线包 " + file.getAbsolutePath()
                            + "解压缩到缓存目录 " + tempStreamPath + " 成功");

                    LogUtils.d(TAG, "离线包 " + "从缓存目录 " + tempStreamPath
                            + "移动到正式目录 " + filePath);
                    // 将文件移动到新的正式目录
                    unzipFlag = moveDirectory(tempStreamPath, filePath);
                    LogUtils.d(TAG, "离线包 " + "从缓存目录 " + tempStreamPath + "移动到正式目录 "
                            + filePath + (unzipFlag ? " 成功" : " 失败"));
                    // On a failed move, the partly filled target and the zip are both removed, so
                    // the pack has to be downloaded again.
                    if (!unzipFlag) {
                        // 提取失败则清除无效的文件夹
                        LogUtils.d(TAG, "离线包 " + "清空正式目录 " + filePath);
                        GmuUtils.deleteFile(new File(filePath));
                        // 删除zip文件
                        file.delete();
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, "解压缩zip文件：" + tempStreamPath + "失败！ err:"
                            + e.getMessage());
                    LogUtils.d(TAG, "离线包 " + "清空正式目录 " + filePath);
                    GmuUtils.deleteFile(new File(filePath));
                    // 删除zip文件
                    file.delete();
                    unzipFlag = false;
                }
                // The zip is deleted after success, so a later unzipStream() over the folder does
                // not apply it a second time.
                if (unzipFlag) {
                	LogUtils.d(TAG,"离线包 "+app+"更新完成...");

                    file.delete();

                }
            }

            return unzipFlag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes files and folders recursively, depth-first. A missing path that is not a directory
     * is skipped.
     */
    public void deleteFile(File zipFile) {
        if (zipFile.isDirectory()) {
            File[] files = zipFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            zipFile.delete();
        } else {
            if (zipFile.exists()) {
                zipFile.delete();
            }
        }
    }

    /**
     * Joins baseDir and entryName by plain concatenation, so baseDir must end with a separator.
     * The canonical target must equal the base or lie under base plus separator. For example,
     * "../x" under ".../stream/" resolves outside and throws, and the added separator also stops a
     * sibling folder such as ".../stream2" from matching.
     */
    private static File resolveZipEntry(String baseDir, String entryName)
            throws IOException {
        File base = new File(baseDir);
        File target = new File(baseDir + entryName);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath)
                && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid zip entry: " + entryName);
        }
        return target;
    }

    /**
     * Adds a trailing slash if needed, because resolveZipEntry concatenates the destination and
     * the entry name.
     */
    public static void unzipFiles(File zipFileName, String destDir)
            throws IOException {
        if (!destDir.endsWith("/"))
            destDir += "/";

        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(
                zipFileName));
        ZipEntry zipEntry;
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            String fileName = zipEntry.getName();
            // Every entry path is checked before anything is created, and the IOException goes to
            // the caller, which cleans up.
            File theTargetFile = resolveZipEntry(destDir, fileName);
            // Parent folders are made for every entry, because archives need not contain directory
            // entries.
            if (!theTargetFile.getParentFile().exists()) {
                theTargetFile.getParentFile().mkdirs();
            }
            if (zipEntry.isDirectory()) {
                if (!theTargetFile.exists()) {
                    theTargetFile.mkdirs();
                }
            } else {
                if (!theTargetFile.exists()) {
                    theTargetFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(theTargetFile);
                byte[] buf = new byte[1024];
                int count = 0;
                // Copies until read returns a count of 0 or less. The entry is overwritten if it
                // already exists.
                while ((count = zipInputStream.read(buf)) > 0) {
                    fos.write(buf, 0, count);
                }
                fos.flush();
                fos.close();
            }
        }
        zipInputStream.close();

    }

    /**
     * Here domain is the bare h5AppId. The virtual domain used for busy marks and broadcasts is
     * that id plus the virtual-host suffix.
     */
    @Override
    public void applyStreamPack(String StreamUrl, final String version,
                                final String domain) {
        if (TextUtils.isEmpty(StreamUrl)) {
            return;
        }

        // The mark is set before the task starts, so a syncPackUpdate for the same domain returns
        // early until the Runnable or the failure path below removes it.
        addProcessedPackUpdate(domain + ".vhost.light.com");

        new AsyncTask<String, Void, Boolean>() {
            protected Boolean doInBackground(String... args) {
                String url = args[0];
                // Downloads to streamzip/{domain}-{version}.temp. A file name in this shape is
                // what unzipStream later parses, after the ".zip" rename.
                String itemPath = OfflineUpdateManager.StreamZipDirectory + "/"
                        + domain + "-" + version + ".temp";
                File file = new File(itemPath);
                if (file.exists()) {
                    file.delete();
                }
                // the first package: make the package folder
                file.getParentFile().mkdirs();
                //下载可用包并另存为离线包
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse httpResponse = httpClient.execute(get);
                    InputStream inputStream = null;
                    FileOutputStream bos = null;
                    HttpEntity entity = httpResponse.getEntity();
                    inputStream = entity.getContent();

                    bos = new FileOutputStream(file);
                    int len;
                    byte[] buf = new byte[1024];
                    while ((len = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    inputStream.close();
                    return true;
                } catch (Exception e) {
                    LogUtils.e(
                            TAG,
                            "applyStreamPack: domain:" + domain + "， 全量离线包下载error： "
                                    + e.getMessage());
                    sentDownloadFinishBroadcast(domain + ".vhost.light.com",
                            OfflinePackConstants.STREAM_DOWWNLOAD_FAILED);
                    return false;
                }
            }

            // Runs on the main thread. Any existing zip of the same name is deleted before the
            // temporary file is renamed to .zip.
            protected void onPostExecute(Boolean result) {
                if (result) {
                    String itemPath = OfflineUpdateManager.StreamZipDirectory + "/"
                            + domain + "-" + version + ".temp";
                    File file = new File(itemPath);
                    if (file.exists()) {
                        itemPath = OfflineUpdateManager.StreamZipDirectory
                                + "/" + domain + "-" + version + ".zip";
                        File newFile = new File(itemPath);
                        if (newFile.exists()) {
                            newFile.delete();
                        }
                        // Only a successful rename hands the zip to UnzipStreamCallback. The
                        // success broadcast, the callback and the removal of the busy mark all
                        // happen inside the Runnable, so the domain stays marked until that
                        // Runnable runs.
                        if (file.renameTo(newFile)) {
                            // told once unpacked: a page waiting for its package reloads from it
                            new UnzipStreamCallback(OfflineUpdateManager.this).onDownloaded(newFile.getAbsolutePath(), new Runnable() {
                                @Override
                                public void run() {
                                    sentDownloadFinishBroadcast(domain + ".vhost.light.com",
                                            OfflinePackConstants.PACK_DOWNLOAD_FINISH);
                                    if (mPackUpdateCallback != null && result) {
                                        mPackUpdateCallback.onOfflinePackResult(domain,
                                                MSG_RESULT_FINISH);
                                        LogUtils.d(TAG, "离线包下载， 已下载非initial包域名: "
                                                + domain);
                                    }
                                    deleteProcessedPackUpdate(domain
                                            + ".vhost.light.com");
                                }
                            });
                            // Returning here keeps the success path from also falling through to
                            // the failure reporting below.
                            return;
                        }
                    }
                }
                // Reached when the download failed, the temporary file was missing, or the rename
                // failed. Each of these reports failure and removes the busy mark.
                sentDownloadFinishBroadcast(domain + ".vhost.light.com",
                        OfflinePackConstants.STREAM_DOWWNLOAD_FAILED);
                if (mPackUpdateCallback != null) {
                    mPackUpdateCallback.onOfflinePackResult(domain,
                            MSG_RESULT_FAILED);
                    LogUtils.d(TAG, "离线包下载， 已下载至更新失败状态域名: " + domain);
                }
                deleteProcessedPackUpdate(domain + ".vhost.light.com");
            }
        }.execute(StreamUrl);
    }

    /**
     * The domain is used as the extra's key and the result code as its value. For example, a
     * failed download sends the extra "news.<suffix>" with STREAM_DOWWNLOAD_FAILED, so receivers
     * look up the domain they care about.
     */
    final void sentDownloadFinishBroadcast(String domain, int result) {
        Intent intent = new Intent("OFFLINE_PACK_UPDATE");
        String packResult = domain;
        intent.putExtra(packResult, result);
        LocalBroadcastManager.getInstance(
                HybridCore.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * Moves a single file by renaming it into the destination folder under the same name, creating
     * the folder first. A missing source, or a source that is a directory, returns false.
     */
    public boolean moveFile(String srcFileName, String destDirName) {
        File srcFile = new File(srcFileName);
        if (!srcFile.exists() || !srcFile.isFile())
            return false;
        File destDir = new File(destDirName);
        if (!destDir.exists())
            destDir.mkdirs();
        return srcFile.renameTo(new File(destDirName + File.separator
                + srcFile.getName()));
    }

    /**
     * Moves a tree file by file, recursing into subfolders. The results of the individual moves
     * are ignored. The final delete of the now-empty source decides the result, so true means
     * everything was moved out, and any file left behind (for example, where renameTo failed)
     * makes it false.
     */
    public boolean moveDirectory(String srcDirName, String destDirName) {
        File srcDir = new File(srcDirName);
        if (!srcDir.exists() || !srcDir.isDirectory())
            return false;
        File destDir = new File(destDirName);
        if (!destDir.exists())
            destDir.mkdirs();
        File[] files = srcDir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                moveFile(file.getAbsolutePath(), destDir.getAbsolutePath());
            } else if (file.isDirectory()) {
                moveDirectory(file.getAbsolutePath(), destDir.getAbsolutePath()
                        + File.separator + file.getName());
            }
        }
        return srcDir.delete();
    }

    public void applyStreamPackSync(final OfflinePackBean pack) {
        // A pack without a URL, version or h5AppId is reported at once with result code 1, under
        // the pack's virtual domain, or under "" when the pack itself is null.
        if (pack == null || TextUtils.isEmpty(pack.getUrl())
                || TextUtils.isEmpty(pack.getVersion())
                || TextUtils.isEmpty(pack.getH5AppId())) {
            sentDownloadFinishBroadcast(pack != null ? pack.getVirtualDomain()
                            : "", 1);
            return;
        }
        // 若原本已存在，删除原有离线包
        // 下载文件临时路径
        final String downloadPath = AppConfig.QII_LOCAL_FILE_PATH + "/streamTemp"
                + pack.getH5AppId();
        File fileTemp = new File(downloadPath);
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        // Marked busy under the pack's own virtual domain until onPostExecute finishes.
        addProcessedPackUpdate(pack.getVirtualDomain());
        LogUtils.d(TAG, "离线包 " + pack.getVirtualDomain() + " 开始后台下载...");
        new AsyncTask<String, Void, Boolean>() {
            protected Boolean doInBackground(String... args) {
                String url = args[0];
                File file = new File(downloadPath);
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse httpResponse = httpClient.execute(get);
                    InputStream inputStream = null;
                    FileOutputStream bos = null;
                    HttpEntity entity = httpResponse.getEntity();
                    inputStream = entity.getContent();
                    bos = new FileOutputStream(file);
                    int len;
                    byte[] buf = new byte[1024];
                    while ((len = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    inputStream.close();
                    // A failure is swallowed without logging; onPostExecute turns it into a
                    // failure broadcast.
                    return true;
                } catch (Exception e) {

                    return false;
                }
            }

            // On success the download is renamed to {h5AppId}-{version}.zip in
            // QII_LOCAL_FILE_PATH. Then applyStreamPack downloads pack.getUrl() itself into
            // streamzip, with the version prefixed as BIZAPPID + "_" + version, for example
            // "abc_1.0".
            protected void onPostExecute(Boolean result) {
                if (result) {
                    // 将文件重命名
                    String filePath = AppConfig.QII_LOCAL_FILE_PATH + "/" + pack.getH5AppId() + "-"
                            + pack.getVersion() + ".zip";
                    // 下载完成
                    File downloadFile = new File(downloadPath);
                    File renameFile = new File(filePath);
                    if (downloadFile.renameTo(renameFile)) {
                        String version = BIZAPPID + "_" + pack.getVersion();
                        // The mark is cleared before applyStreamPack, which sets its own mark
                        // under h5AppId plus the suffix.
                        deleteProcessedPackUpdate(pack.getVirtualDomain());
                        applyStreamPack(pack.getUrl(), version,
                                pack.getH5AppId());
                    } else {
                        deleteProcessedPackUpdate(pack.getVirtualDomain());
                        // Rename失败
                        sentDownloadFinishBroadcast(pack.getVirtualDomain(),
                                OfflinePackConstants.STREAM_DOWWNLOAD_FAILED);
                    }
                } else {
                    // 下载失败
                    deleteProcessedPackUpdate(pack.getVirtualDomain());
                    sentDownloadFinishBroadcast(pack.getVirtualDomain(),
                            OfflinePackConstants.STREAM_DOWWNLOAD_FAILED);
                }
            }
        }.execute(pack.getUrl());
    }

    /**
     * Writes key'value pairs joined by ^, and a null value becomes empty. For example, {a=1,
     * b=null} gives "a'1^b'" (the order follows the HashMap iteration). Keys and values must not
     * contain ' or ^ if they are to round-trip.
     */
    public static String transMapToString(Map map) {
        Map.Entry entry;
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
            entry = (Map.Entry) iterator.next();
            sb.append(entry.getKey().toString()).append("'")
                    .append(null == entry.getValue() ? "" : entry.getValue().toString())
                    .append(iterator.hasNext() ? "^" : "");
        }
        return sb.toString();
    }

    /**
     * Splits on ^, then splits each pair on '. The first token is the key and the second is the
     * value, or null when absent. For example, "a'1^b'" gives {a=1, b=null}, so an empty value
     * comes back as null, and "" gives an empty map.
     */
    public static Map transStringToMap(String mapString) {
        Map map = new HashMap();
        StringTokenizer items;
        for (StringTokenizer entrys = new StringTokenizer(mapString, "^"); entrys.hasMoreTokens(); map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken() : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return map;
    }

    @Override
    public void configPackUpdate(Activity activity) {
        // Keeps the application context rather than the activity, so the stored context outlives
        // the activity.
        mContext = activity.getApplication().getApplicationContext();
        // An existing activity reference is kept, so a config update does not replace the one set
        // by a pack update.
        if (mActivityRef == null) {
            mActivityRef = new WeakReference<Activity>(activity);
        }
        JSONObject postData = new JSONObject();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();

        try {
            postData.put("appId", AppConfig.getAppId());
            postData.put("platform", "android");
            postData.put("bizAppId", BIZAPPID);
            postData.put("appVersion",
                    AppConfig.getAppVersionNumber(mActivityRef.get()));
            postData.put("breakout", BaseTool.isDeviceRoot());
            postData.put("network",
                    NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi"
                            : "wwan");
            postData.put("model", BaseTool.getDeviceBrand());
            postData.put("sysInfo", AppConfig.getSysVersionInfo());
            postData.put("userId", UserManager.getUid());
            postData.put("userName", UserManager.getNickname());
            // Unlike the pack requests, this body carries no "fwVersion".
            postData.put("deviceId", LightRequestHelper.getDeviceUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "configPackUpdate: offline,request param="
                + postData.toString() + ",CONFIG_VERSION=" + CONFIG_VERSION);
        // The config gateway answers with aging and nonAging descriptors, which
        // mConfigPkgInfoRequestCallback handles.
        LightRequestHelper.getInstance().request(
                "gmuconfgw", FUCTION_APPCONFIG,
                postData, mConfigPkgInfoRequestCallback);

    }

    // 获取配置包最新信息回调
    private LightRequestCallback mConfigPkgInfoRequestCallback = new LightRequestCallback() {

                    // LightRequestHelper reports a failure as null or as a result with a non-zero
                    // err_no / error_no; anything else is the gateway's answer.
                    @Override
                    public void onResult(JSONObject result) {
                        int err = result == null ? -1 : result.optInt("err_no", result.optInt("error_no", 0));
                        if (result != null && err == 0) {
                            onRequestSuccess(0, result);
                        } else {
                            onRequestFail(0, err, result == null ? "no response" : result.optString("err_info", result.optString("error_info")));
                        }
                    }

                // Records the remote descriptors, then tries a switch from the local cache, and
                // downloads only when no switch happened and the chosen version differs from the
                // one in use. A response without "result" throws a NullPointerException, which the
                // catch below logs.
                public void onRequestSuccess(int id, JSONObject response) {
            try {
                LogUtils.d(TAG,
                        "configPackUpdate: offline,response="
                                + response.toString());

                if (RemoteConfigMap == null) {
                    RemoteConfigMap = new HashMap<String, String>();
                }

                // Each type is stored only when present, so a type missing from this response
                // keeps any value already in RemoteConfigMap.
                if (response.optJSONObject("result").optJSONObject("aging") != null) {
                    RemoteConfigMap.put(
                            AgingPkg,
                            response.optJSONObject("result")
                                    .optJSONObject("aging").toString());
                }
                if (response.optJSONObject("result").optJSONObject("nonAging") != null) {
                    RemoteConfigMap.put(
                            NonAgingPkg,
                            response.optJSONObject("result")
                                    .optJSONObject("nonAging").toString());
                }
                // checkLocalConfigUpdate returns true only after it has swapped a cached pack into
                // the live folder, and in that case nothing is downloaded.
                if (checkLocalConfigUpdate()) {
                    LogUtils.d(TAG, "configPackUpdate: 已经下载过当前最新配置包version");
                    return;
                }
                // The target version comes from whichever remote type getPkgPriority prefers:
                // aging while it is inside its time window, otherwise nonAging.
                CONFIG_VERSION = GmuUtils.getConfigVersion(RemoteConfigMap
                        .get(getPkgPriority()));
                if (TextUtils.isEmpty(CONFIG_VERSION)) {
                    CONFIG_VERSION = "0.0.0";
                }
                ConfigPackBean needUpdateConfig = null;
                ConfigPackBean optionalConfig = null;
                needUpdateMap.clear();
                // When the switch is 1, aging is the main pack and nonAging, if present, is
                // downloaded as well to be cached. Otherwise only nonAging is fetched.
                if (1 == response.optJSONObject("result")
                        .optInt("confLifeTimeSwitch")) {
                    // 取aging配置包同时检查是否存在nonAging包
                    needUpdateConfig = new ConfigPackBean(response
                            .optJSONObject("result")
                            .optJSONObject(AgingPkg), GMUCacheDirectory
                            + "/" + AgingPkg + "/");
                    if (response.optJSONObject("result").optJSONObject(
                            NonAgingPkg) != null) {
                        optionalConfig = new ConfigPackBean(response.optJSONObject("result").optJSONObject(NonAgingPkg), GMUCacheDirectory + "/" + NonAgingPkg + "/");
                    }
                } else {
                    needUpdateConfig = new ConfigPackBean(response
                            .optJSONObject("result")
                            .optJSONObject(NonAgingPkg), GMUCacheDirectory
                            + "/" + NonAgingPkg + "/");
                }

                // This step may lower a pack's update strategy to 1, which means no dialog after
                // it downloads.
                changeUpdateStrategy(needUpdateConfig, optionalConfig);

                // Both downloads receive the same combined strategy, so either one finishing shows
                // the dialog chosen for the pair.
                int ensuredStrategy = ensuredStrategy(needUpdateConfig, optionalConfig);
                // Nothing is downloaded when CONFIG_VERSION equals the version in use.
                if (needUpdate(CONFIG_VERSION)) {
                    if (needUpdateConfig != null) {
                        needUpdateMap.put(Constants.CONFIG_PKG_MARK, needUpdateConfig);
                        LogUtils.d(TAG, "configPackUpdate: offline,需要更新配置包="
                                        + needUpdateConfig.toJSON().toString());
                        if (optionalConfig != null) {
                            LogUtils.d(TAG, "configPackUpdate: offline,还需要更新配置包="
                                        + optionalConfig.toJSON().toString());
                            // The optional pack is started first. Both packs share the same key in
                            // needUpdateMap, so a single entry stands for the pair.
                            applyConfigPack(optionalConfig,
                                    Constants.CONFIG_PKG_MARK, ensuredStrategy);
                        }
                        applyConfigPack(needUpdateConfig,
                                Constants.CONFIG_PKG_MARK, ensuredStrategy);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "configPackUpdate: 配置包更新错误" + e.getMessage());
            }

        }

                // Request failures are ignored, and the config maps stay unchanged.
                public void onRequestFail(int reqID, int errCode, String errString) {
        }
    };

    /**
     * Gives the folder where a cached pack of this type and version must exist before it can be
     * switched to.
     */
    final File getOldFile(String pkgType, String version) {
        return new File(GMUCacheDirectory + "/" + pkgType + "/" + version);
    }

    public void applyConfigPack(final ConfigPackBean config,
                                final String callbackId, final int resultType) {

        if (config == null) {
            return;
        }

        // When the pack's own strategy is 1 or 2, this download triggers checkAllConfigApplied and
        // the dialog on success. Other values do neither.
        final int store = config.getUpdateStrategy();

        final String streamURL = config.getUrl();
        final String version = config.getGmuConfVersion();
        if (TextUtils.isEmpty(streamURL)) {
            return;
        }
        // The busy key is callbackId plus version plus the virtual-host suffix, so two versions
        // under the same callbackId can download at once.
        addProcessedPackUpdate(callbackId + version + ".vhost.light.com");
        new AsyncTask<String, Void, Boolean>() {

            protected Boolean doInBackground(String... args) {
                String url = args[0];

                // Downloads to gmuzip/{callbackId}-{version}.temp. unzipConfig later reads the
                // version from this name.
                String itemPath = OfflineUpdateManager.ConfigZipDirectory + "/"
                        + callbackId + "-" + version + ".temp";
                File file = new File(itemPath);
                if (file.exists()) {
                    file.delete();
                }
                file.getParentFile().mkdirs();
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse httpResponse = httpClient.execute(get);
                    InputStream inputStream = null;
                    FileOutputStream bos = null;
                    HttpEntity entity = httpResponse.getEntity();
                    inputStream = entity.getContent();

                    bos = new FileOutputStream(file);
                    int len;
                    byte[] buf = new byte[1024];
                    while ((len = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    bos.flush();
                    bos.close();
                    inputStream.close();
                    return true;
                } catch (Exception e) {
                    LogUtils.e(
                            TAG,
                            "applyFullPack: 配置离线包" + callbackId + version
                                    + "下载error： " + e.getMessage());
                    return false;
                }

            }

            // Runs on the main thread. Success means both the download and the extraction into
            // gmucache worked.
            protected void onPostExecute(Boolean result) {
                if (result) {
                    if (unzipConfig(ConfigZipDirectory + "/" + callbackId + "-"
                            + version + ".temp", config)) {
                        if (store == 1 || store == 2) {
                            checkAllConfigApplied(Constants.CONFIG_PKG_MARK);
                            // resultType is the combined strategy from ensuredStrategy, not the
                            // pack's own store value.
                            applyUpdateStrategy(resultType);
                        }
                        return;
                    }
                }
                // A failed download or extraction clears the busy mark and removes the entry from
                // needUpdateMap.
                deleteProcessedPackUpdate(callbackId + version + ".vhost.light.com");
                checkAllConfigApplied(Constants.CONFIG_PKG_MARK);
                LogUtils.d(TAG, "配置包更新失败");
            }

        }.execute(streamURL);

    }

    public boolean unzipConfig(String zipPath, ConfigPackBean config) {
        try {
            boolean unzipFlag = false;
            File file = new File(zipPath);
            if (file.exists()) {
                LogUtils.d(TAG, "unzipConfig: 开始解压缩 " + zipPath);
                // Takes the version from the temporary file name. For "mark-2.1.0.temp", stripping
                // ".temp" gives "mark-2.1.0", and split("-")[1] gives "2.1.0", provided the
                // callbackId itself contains no hyphen.
                String domain = file.getName().substring(0,
                        file.getName().lastIndexOf("."));
                // 包类型为aging或nonAging
                String app = 1 == config.toJSON().optInt("confLifeTimeSwitch") ? AgingPkg
                        : NonAgingPkg;
                String version = domain.split("-")[1];
                // 正式保存目录
                String filePath = GMUCacheDirectory + "/" + app + "/" + version;
                // 临时保存目录
                String tempStreamPath = ConfigTempDirectory + "_" + app + "_"
                        + version;
                File fileStreamTemp = new File(tempStreamPath);
                LogUtils.d(TAG,
                        "配置包 unzipConfig: 清空缓存文件夹 " + tempStreamPath);
                // The staging folder is wiped so files from an earlier attempt do not mix with
                // this one.
                GmuUtils.deleteFile(fileStreamTemp);
                if (!fileStreamTemp.exists()) {
                    fileStreamTemp.mkdirs();
                }
                try {
                    LogUtils.d(TAG, "配置包 " + file.getAbsolutePath()
                            + "开始解压缩到缓存目录 " + tempStreamPath);
                    unzipFiles(file, tempStreamPath);
                    LogUtils.d(TAG, "配置包 " + file.getAbsolutePath()
                            + "解压缩到缓存目录 " + tempStreamPath + " 成功");
                    LogUtils.d(TAG, "配置包 " + "从缓存目录 " + tempStreamPath
                            + "移动到正式目录 " + filePath);
                    // 解压出的资源若位于gmu子目录中，则从该目录移动
                    String from = tempStreamPath;
                    // Packs that wrap their content in a top-level "gmu" folder are unwrapped, so
                    // gmucache/{type}/{version} holds the content directly.
                    if (new File(tempStreamPath + "/gmu").exists()) {
                        from = tempStreamPath + "/gmu";
                    }
                    unzipFlag = moveDirectory(from, filePath);
                    LogUtils.d(TAG, "配置包 " + "从缓存目录 " + from + "移动到正式目录 "
                            + filePath + (unzipFlag ? " 成功" : " 失败"));
                    if (!unzipFlag) {
                        // 提取失败则清除无效的文件夹
                        LogUtils.d(TAG, "配置包 " + "清空正式目录 " + filePath);
                        GmuUtils.deleteFile(new File(filePath));
                        // 删除zip文件
                        file.delete();
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, "解压缩zip文件：" + tempStreamPath + "失败！ err:"
                            + e.getMessage());
                    LogUtils.d(TAG, "配置包 " + "清空正式目录 " + filePath);
                    GmuUtils.deleteFile(new File(filePath));
                    // 删除zip文件
                    file.delete();
                    unzipFlag = false;
                }
                if (unzipFlag) {

                    LogUtils.d(TAG, "配置包 " + app
                            + version + "更新完成...");
                    // Drops the map entry of the oldest cached version of this type when two are
                    // already recorded; the folder on disk is not removed here. Passing null as
                    // the second argument means the equality skip in resizeLocalCachedMap never
                    // applies.
                    resizeLocalCachedMap(app, null);
                    // Records this version as cached and saves the map right away, so the record
                    // survives a restart.
                    LocalCachedConfigMap.put(app + version,
                            config.toJSON().toString());// 本地缓存中最新配置版本
                    SharedPreferencesManager.setPreferenceValue(
                            LOCAL_CACHED_CONFIG_MAP,
                            transMapToString(LocalCachedConfigMap));
                    file.delete();
                }

            }
            return unzipFlag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Prefers aging only while it is inside its time window. Otherwise it prefers nonAging when
     * that descriptor parses as JSON, and otherwise returns null. For example, an aging descriptor
     * that has expired together with a valid nonAging one gives "nonAging".
     */
    private String getPkgPriority() {
        if (RemoteConfigMap == null || RemoteConfigMap.isEmpty()) {
            return null;
        }
        String agingConfig = RemoteConfigMap.get(AgingPkg);
        String nonAgingConfig = RemoteConfigMap.get(NonAgingPkg);
        if (!TextUtils.isEmpty(agingConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(agingConfig);
                String startTime = jsonObject.optString("startTime");
                String endTime = jsonObject.optString("endTime");
                if (inValidPeriod(startTime, endTime)) {
                    return AgingPkg;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nonAgingConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(nonAgingConfig);
                // The object is parsed only to check that the text is valid JSON.
                return NonAgingPkg;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // 判断当前时间是否在有效期内，结束时间为空时只判断开始时间
    private boolean inValidPeriod(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        try {
            boolean isTime = false;
            Date date = new Date();
            Long start = Long.parseLong(startTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(new Date(start));
            Calendar endCal = Calendar.getInstance();
            if (TextUtils.isEmpty(endTime)) {
                if (cal.after(startCal)) {
                    isTime = true;
                }
            } else {
                endCal.setTime(new Date(Long.parseLong(endTime)));
                if (cal.after(startCal) && cal.before(endCal)) {
                    isTime = true;
                }
            }
            return isTime;
        } catch (Exception e) {
            return false;
        }

    }

    /*
     * 根据线上包和本地正在使用的包调整线上包的更新策略
     */
    final void changeUpdateStrategy(ConfigPackBean tempConfig,
                                    ConfigPackBean optionalConfig) {
        if (tempConfig != null
                && inValidPeriod(tempConfig.getStartTime(), tempConfig.getEndTime())) {// aging包存在且在有效期内
            if (optionalConfig != null) {
                optionalConfig
                        .setUpdateStrategy(1);
            }
        } else {
            if (tempConfig != null) {// aging包存在但不在有效期内
                tempConfig.setUpdateStrategy(1);
            } else {// aging包不存在
                JSONObject config = null;
                try {
                    config = new JSONObject(LocalUsedConfigMap.get("usedConfig"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (optionalConfig != null && config != null
                        && 1 == config.optInt("confLifeTimeSwitch")
                        && inValidPeriod(config.optString("startTime"),
                        config.optString("endTime"))) {// 本地使用的aging包仍在有效期内
                    optionalConfig
                            .setUpdateStrategy(1);
                }
            }
        }
    }

    /*
     * 合并两个配置包的更新策略：3优先，其次2，否则为1
     */
    final int ensuredStrategy(ConfigPackBean needUpdateConfig,
                              ConfigPackBean optionalConfig) {
        if (needUpdateConfig == null && optionalConfig == null) {
            return -1;
        }
        if (needUpdateConfig == null || optionalConfig == null) {
            return needUpdateConfig != null ? needUpdateConfig
                    .getUpdateStrategy() : optionalConfig
                    .getUpdateStrategy();
        }
        if (needUpdateConfig.getUpdateStrategy() == 3

                || optionalConfig.getUpdateStrategy() == 3) {
            return 3;
        } else {
            if (needUpdateConfig.getUpdateStrategy() == 2

                    || optionalConfig.getUpdateStrategy() == 2) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    @Override
    public boolean checkLocalConfigUpdate() {
        String pkgPriority = getPkgPriority();

        JSONObject agingJSON = null;
        JSONObject nonAgingJSON = null;
        JSONObject usedConfigJSON = null;
        try {
            // A missing type makes the JSONObject constructor throw, and the catch leaves that
            // descriptor null.
            agingJSON = new JSONObject(RemoteConfigMap.get(AgingPkg));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            nonAgingJSON = new JSONObject(RemoteConfigMap.get(NonAgingPkg));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            usedConfigJSON = new JSONObject(
                    LocalUsedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AgingPkg.equals(pkgPriority)) {// 线上aging包有效
            if (usedConfigJSON == null) {
                // 本地无配置包，直接根据线上aging版本更新
                return updateLocalConfig(usedConfigJSON, agingJSON);
            } else {
                // 本地有配置包，版本不一致时更新
                if (!TextUtils.isEmpty(usedConfigJSON
                        .optString("gmuConfVersion"))
                        && !usedConfigJSON.optString("gmuConfVersion").equals(
                        agingJSON.optString("gmuConfVersion"))) {
                    return updateLocalConfig(usedConfigJSON, agingJSON);
                }
            }
        } else if (NonAgingPkg.equals(pkgPriority)) {// 线上只有nonAging包有效
            if (usedConfigJSON == null) {// 本地无配置包
                // 直接根据线上nonAging版本更新
                return updateLocalConfig(usedConfigJSON, nonAgingJSON);
            } else {// 本地有配置包
                // A local aging pack that is still valid is kept even when the remote side offers
                // only nonAging.
                if (1 == usedConfigJSON.optInt("confLifeTimeSwitch")
                        && inValidPeriod(
                        usedConfigJSON.optString("startTime"),
                        usedConfigJSON.optString("endTime"))) {
                    // 使用存量的未过期的aging包
                    return false;
                } else if (!TextUtils.isEmpty(usedConfigJSON
                        .optString("gmuConfVersion"))
                        && !usedConfigJSON.optString("gmuConfVersion").equals(
                        nonAgingJSON.optString("gmuConfVersion"))) {
                    // 版本不一致则更新
                    return updateLocalConfig(usedConfigJSON, nonAgingJSON);
                }
            }
        }
        // 本地使用的aging包已过期
        if (usedConfigJSON != null
                && 1 == usedConfigJSON.optInt("confLifeTimeSwitch")
                && !inValidPeriod(usedConfigJSON.optString("startTime"),
                usedConfigJSON.optString("endTime"))) {
            // 回退到本地缓存中最新的nonAging包
            return backToLocalNonAgingConfig();
        }
        return false;
    }

    /**
     * The new version's folder must already exist in gmucache. The live folder is moved into the
     * cache first, then the cached version is moved into the live folder. For example, with
     * nonAging 1.0.0 in use and aging 2.0.0 wanted: the live folder goes to
     * gmucache/nonAging/1.0.0, and gmucache/aging/2.0.0 moves into the live folder.
     */
    private boolean updateLocalConfig(JSONObject usedConfigJSON,
                                      JSONObject RemoteConfig) {
        if (usedConfigJSON == null) {
            usedConfigJSON = new JSONObject();
            try {
                usedConfigJSON.put("gmuConfVersion", "0.0.0");
                usedConfigJSON.put("confLifeTimeSwitch", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String usedVersion = usedConfigJSON.optString("gmuConfVersion");
        String usedType = 1 == usedConfigJSON.optInt("confLifeTimeSwitch") ? AgingPkg
                : NonAgingPkg;
        String newVersion = RemoteConfig.optString("gmuConfVersion");
        String newType = (1 == RemoteConfig.optInt("confLifeTimeSwitch")) ? AgingPkg
                : NonAgingPkg;
        // 使用缓存中的新版本，将当前使用的版本移到缓存目录
        String newPath = GMUCacheDirectory + "/" + newType + "/" + newVersion;
        if (!getOldFile(newType, newVersion).exists()) {
            return false;
        }
        String oldPath = GMUCacheDirectory + "/" + usedType + "/" + usedVersion;
        // 将当前在用的包移到缓存
        if (moveDirectory(AppConfig.QII_LOCAL_GMU_PATH, oldPath)) {
            // Before recording the old pack, trims its type's cache when the two types differ.
            resizeLocalCachedMap(usedType, newType);
            LocalCachedConfigMap.put(usedType + usedVersion,
                    usedConfigJSON.toString());
        }
        // 使用本地的newVersion
        boolean flag = moveDirectory(newPath, AppConfig.QII_LOCAL_GMU_PATH);
        // On success the new version leaves the cache map and becomes "usedConfig". Both maps are
        // saved whether or not the move worked.
        if (flag) {
            LocalCachedConfigMap.remove(newType + newVersion);
            LocalUsedConfigMap.put("usedConfig", RemoteConfig.toString());
        }
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP,
                transMapToString(LocalCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_UESD_CONFIG_MAP,
                transMapToString(LocalUsedConfigMap));
        return flag;
    }

    /**
     * Picks the cached nonAging version that BaseTool.compareVersion ranks highest. The current
     * live content is not moved out before that version is moved in.
     */
    private boolean backToLocalNonAgingConfig() {
        String newNonAginglVersion = null;
        for (String key : LocalCachedConfigMap.keySet()) {
            if (key.startsWith(NonAgingPkg)) {
                String cacheVer = key.substring(key.indexOf(NonAgingPkg)
                        + NonAgingPkg.length());
                // Key "nonAging1.2.0" yields "1.2.0", which is then compared with the best version
                // found so far.
                if (BaseTool.compareVersion(cacheVer, newNonAginglVersion) == 1) {
                    newNonAginglVersion = cacheVer;
                }
            }
        }
        if (TextUtils.isEmpty(newNonAginglVersion)) {
            return false;
        }
        String newPath = GMUCacheDirectory + "/" + NonAgingPkg + "/"
                + newNonAginglVersion;
        if (!getOldFile(NonAgingPkg, newNonAginglVersion).exists()) {
            return false;
        }
        boolean flag = moveDirectory(newPath, AppConfig.QII_LOCAL_GMU_PATH);
        if (flag) {
            JSONObject data;
            try {
                data = new JSONObject(LocalCachedConfigMap.get(NonAgingPkg
                        + newNonAginglVersion));
                // When the cached descriptor is missing or not valid JSON, "usedConfig" stays
                // unchanged, while the finally block still drops the cache entry.
                LocalUsedConfigMap.put("usedConfig", data.toString());
            } catch (Exception e) {

            } finally {
                LocalCachedConfigMap.remove(NonAgingPkg + newNonAginglVersion);
            }
        }
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP,
                transMapToString(LocalCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_UESD_CONFIG_MAP,
                transMapToString(LocalUsedConfigMap));
        return flag;
    }

    /**
     * Runs on the main thread through mainHandler. It creates the dialog once on the current
     * activity; style 0 is ProgressDialog's spinner. The dialog cannot be cancelled, so it stays
     * until cancelProgressDialog.
     */
    public void showProgressDialog(final String msg) {
        if (mainHandler == null)
            return;
        // 在主界面显示提示条
        mainHandler.post(new Runnable() {

            @Override
            public void run()
            {
                try
                {
                    Activity localActivity = HybridCore.getInstance().getCurrentActivity();
                    if (OfflineUpdateManager.this.progressDialog == null)
                    {
                        OfflineUpdateManager.this.progressDialog = new ProgressDialog(localActivity);
                        OfflineUpdateManager.this.progressDialog.setProgressStyle(0);
                    }
                    OfflineUpdateManager.this.progressDialog.setMessage(msg);
                    OfflineUpdateManager.this.progressDialog.setCancelable(false);
                    OfflineUpdateManager.this.progressDialog.show();
                    return;
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the field after cancelling, so the next showProgressDialog builds a dialog for
     * whichever activity is current then.
     */
    public void cancelProgressDialog() {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Strategy 3 builds a dialog that is not shown, strategy 2 builds and shows one, and strategy
     * 1 or -1 does nothing.
     */
    final void applyUpdateStrategy(int store) {
        if (store == 3) {
            showAlertDialog("配置文件下载完成", false);
        } else if (store == 2) {
            showAlertDialog("配置文件下载完成", true);
        }
    }

    /**
     * Built on the main thread over the activity held in mActivityRef. The dialog cannot be
     * cancelled and swallows the search key, so only the OK button closes it.
     */
    public void showAlertDialog(final String msg, final boolean isForcedConfig) {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                alertDialog = new AlertDialog.Builder(
                        mActivityRef.get()).create();
                alertDialog.setTitle("提示");
                alertDialog.setMessage(msg);
                alertDialog.setCancelable(false);
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            return true;
                        }
                        return false;
                    }
                });
                // The listener is empty. Pressing the button just closes the dialog.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                if (isForcedConfig)
                    alertDialog.show();
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it.
                Window win = alertDialog.getWindow();
                win.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        });

    }

    public void cancelAlertDialog() {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dismisses without clearing the field, so the last dialog stays referenced until
                // showAlertDialog replaces it.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes the finished key and reports whether no config download is left. The callers in this
     * file ignore the result.
     */
    final boolean checkAllConfigApplied(String app) {// 移除已处理的配置包，检测是否所有配置包都已处理
        if (needUpdateMap == null) {
            return false;
        }
        needUpdateMap.remove(app);
        if (needUpdateMap.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when no pack-in-use record exists or it cannot be parsed, so the first run
     * always downloads. Otherwise it compares version strings exactly: "1.0" and "1.0.0" count as
     * different.
     */
    final boolean needUpdate(String newVer) {
        JSONObject configJSON;
        try {
            configJSON = new JSONObject(LocalUsedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (newVer.equals(configJSON.optString("gmuConfVersion")))
            return false;
        return true;
    }


    /**
     * 同类型的缓存版本达到两个时，删除其中最旧的版本
     */
    private void resizeLocalCachedMap(String addingPkg, String addedPkg) {
        if (LocalCachedConfigMap == null || LocalCachedConfigMap.size() < 2 || addingPkg.equals(addedPkg))
            return;
        String theLastestVersion = null;// 最旧版本
        int count = 0;
        for (String key : LocalCachedConfigMap.keySet()) {
            // "aging" does not match keys that start with "nonAging", so the two types are counted
            // apart.
            if (key.startsWith(addingPkg)) {
                count++;
                String val = key.substring(key.indexOf(addingPkg) + addingPkg.length());
                if (TextUtils.isEmpty(theLastestVersion)
                        || BaseTool.compareVersion(val, theLastestVersion) == -1) {
                    theLastestVersion = val;
                }
            }
        }
        if (TextUtils.isEmpty(theLastestVersion) || count < 2) {
            return;
        }
        LocalCachedConfigMap.remove(addingPkg + theLastestVersion);
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP, transMapToString(LocalCachedConfigMap));
    }

    /**
     * This overload always returns false, whatever the array holds.
     */
    @Override
    public boolean checkOfflinePack(String[] array) {
        return false;
    }

    /**
     * A static class holding the manager weakly, so queued messages do not keep the manager alive.
     */
    static class OfflineUpdateHandler extends Handler {
        WeakReference<OfflineUpdateManager> mWeakReference;

        private OfflineUpdateHandler(OfflineUpdateManager manager) {
            mWeakReference = new WeakReference<OfflineUpdateManager>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            OfflineUpdateManager manager = mWeakReference.get();
            if (manager != null) {
                LogUtils.d(TAG, "OfflineUpdateHandler handleMessage resp");
                // Only JSONObject payloads are forwarded, using their "domain" and "result"
                // fields. Any other payload reports MSG_RESULT_FAILED with an empty domain.
                if (msg.obj != null && msg.obj instanceof JSONObject) {
                    JSONObject resObj = (JSONObject) msg.obj;
                    if (resObj == null) {
                        if (manager != null)
                            manager.mPackUpdateCallback.onOfflinePackResult("", MSG_RESULT_FAILED);
                        LogUtils.e(TAG,
                                "OfflineUpdateHandler handleMessage error");
                        return;
                    }
                    String domain = resObj.optString("domain");
                    int resultCode = resObj.optInt("result");
                    manager.mPackUpdateCallback.onOfflinePackResult(domain, resultCode);
                    LogUtils.i(
                            TAG,
                            "OfflineUpdateHandler onOfflinePackUpdateResult domain:"
                                    + domain + "result:" + resultCode);
                } else {
                    LogUtils.e(TAG, "OfflineUpdateHandler handleMessage error");
                    manager.mPackUpdateCallback.onOfflinePackResult("", MSG_RESULT_FAILED);
                }
            }
        }
    }

    /**
     * Created during construction and bound to the Looper of the thread that first calls
     * getInstance, so that thread must have one.
     */
    private final OfflineUpdateHandler mHandler = new OfflineUpdateHandler(this);
    /**
     * Guards processedUpdatePacks. It is initialized with the fields, before the constructor body
     * runs.
     */
    private Object lock = new Object();
    AlertDialog alertDialog;
    ProgressDialog progressDialog;
    /**
     * Bound to the main Looper, so every dialog is created and changed on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
}
