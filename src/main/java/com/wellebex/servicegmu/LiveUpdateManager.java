/*
 * Asks a remote build service whether a newer app version exists and, based on the returned
 * upgrade mode, either lets the caller show its own prompt or shows a built-in one, then downloads
 * an APK or opens a link. The caller must set the ILiveUpdateCallback before calling
 * checkLiveUpdateVersion, which posts the request. The network callback forwards the reply as a
 * Message to MyHandler, which runs onLiveUpdateVersionResponse and then doUpdate on the handler's
 * thread. Shared preferences keep the last seen version, the last upgrade mode and the time until
 * which prompts are deferred, so one check shapes the next.
 */
package com.wellebex.servicegmu;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.wellebex.gmubase.Interface.ILiveUpdateManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.UpdateUtil;
import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class LiveUpdateManager implements ILiveUpdateManager{
    private static final String TAG = LiveUpdateManager.class.getSimpleName();
    private static final String API_BUILD_BASE = "/as/v2/build";
    private static final String FUCTION_VERSION = "/version";
    /**
     * Result codes handed to ILiveUpdateCallback.onLiveUpdateResult.
     */
    public static final int OK= 0;
    public static final int UPDATE_FAILED = 1;
    public static final int DONT_UPDATE = 2;
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each build an
     * instance.
     */
    private static LiveUpdateManager mInstance;
    /**
     * Held weakly so the long-lived singleton does not keep a finished Activity in memory. Each
     * check replaces it, and the later dialog, permission and download steps read it again.
     */
    WeakReference<Activity> mActivityRef;
    /**
     * Built with the no-argument Handler constructor, so its messages run on the Looper of the
     * thread that first creates the singleton.
     */
    final MyHandler mHandler = new MyHandler(this);
    /**
     * Refreshed from LightRequestHelper on every check and sent as bizAppId.
     */
    private String BIZAPPID= "";
    ILiveUpdateCallback mLiveUpdateCallback;

    public static synchronized LiveUpdateManager getInstance() {
        if(mInstance == null) {
            mInstance = new LiveUpdateManager();
        }
        return mInstance;
    }

    /**
     * Without a callback there is nowhere to report a result, so the check stops before touching
     * the network. The body combines app, device and user data and goes to the "deploygw" service
     * at "/as/v2/build/version". The reply arrives later through mRequstCallback, and any
     * exception while building or sending the request is reported at once as UPDATE_FAILED.
     */
    @Override
    public void checkLiveUpdateVersion(Activity activity) {
        if (mLiveUpdateCallback == null) {
            LogUtils.e(TAG, "Please set the callback.");
            return;
        }
        // Must be stored before the reads below, which take the Activity from this reference.
        mActivityRef = new WeakReference<>(activity);
        String appId = AppConfig.getAppId();
        String api = String.format("%s%s", API_BUILD_BASE, FUCTION_VERSION);
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        String version = AppConfig.getAppVersionNumber(mActivityRef.get());
        boolean breakout = BaseTool.isDeviceRoot();
        // Any connection that is not Wi-Fi is reported as "wwan".
        String network = (NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi" : "wwan");
        String userId = UserManager.getUid();
        String userName = UserManager.getNickname();
        String model = BaseTool.getDeviceBrand();
        String sysInfo = AppConfig.getSysVersionInfo();
        String deviceId = LightRequestHelper.getDeviceUUID();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("platform", "android");
            jsonObject.put("bizAppId", BIZAPPID);
            jsonObject.put("appVersion", version);
            jsonObject.put("breakout", breakout);
            jsonObject.put("network", network);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("model", model);
            jsonObject.put("sysInfo", sysInfo);
            jsonObject.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            jsonObject.put("deviceId", deviceId);
            LightRequestHelper.getInstance().request("deploygw", api, jsonObject, mRequstCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e.getCause());
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
            }
        }
    }

    /**
     * Must be called before checkLiveUpdateVersion. The instance keeps only this one callback, and
     * each call replaces it.
     */
    @Override
    public void setLiveUpdateCallback(ILiveUpdateCallback callback) {
        mLiveUpdateCallback = callback;
    }

    /**
     * Runs on whatever thread LightRequestHelper delivers on and only wraps the reply in a
     * Message, so the handling happens on mHandler's thread. A null reply still posts a message
     * whose obj is null, which MyHandler reports as UPDATE_FAILED.
     */
    private  LightRequestCallback mRequstCallback = new  LightRequestCallback() {
        @Override
        public void onResult(JSONObject result) {
            Message message = mHandler.obtainMessage();
            message.obj = result;
            mHandler.sendMessage(message);
        }
    };

    /**
     * A reply reaches doUpdate only when it carries a non-empty "data" object. A null reply, a
     * missing, null or empty "data", or any exception thrown inside doUpdate all report
     * UPDATE_FAILED.
     */
    private void onLiveUpdateVersionResponse(JSONObject response) {
        if (response != null) {
            try {
                if (response.has("data")) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null && data != JSONObject.NULL && data.length() != 0) {
                        doUpdate(data);
                    } else {
                        LogUtils.i(TAG, "onLiveUpdateVersionResponse result:", response.toString());
                        //没有可热升级的数据
                        if (mLiveUpdateCallback != null) {
                            mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                        }
                    }
                } else {
                    if (mLiveUpdateCallback != null) {
                        mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                    }
                }
                // Logs the full reply after either branch.
                LogUtils.e(TAG, response.toString());
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage(), e.getCause());
                if (mLiveUpdateCallback != null) {
                    mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                }
            }
        } else {
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
            }
        }
    }

    /**
     * Versions that are not newer than the installed one fail. upgradeMode 1 (once), 2 (optional)
     * and 3 (forced) choose the prompt; any other value matches no case, so the method ends
     * without calling the callback. A true return from customLiveUpdateDialog means the caller
     * shows its own prompt, so the built-in dialog is skipped.
     */
    private void doUpdate(JSONObject data) {
        if (data == null || mActivityRef == null) {
            return;
        }
        final String url = data.optString("url");
        final String curVersion = data.optString("curVersion");
        // Read before the next line overwrites the key, so lastVersion holds the version seen by
        // the previous check and can be compared with the current one.
        final  String lastVersion =  SharedPreferencesManager.getStringPreferenceSaveValue("curversion"); //上次记录的版本
        SharedPreferencesManager.setPreferenceValue("curversion", curVersion);
        final String desc = data.optString("versionDesc");
        final int notifyDay = data.optInt("notifyDay");
        // A reply without upgradeMode clears the stored mode, so a later once-mode check for the
        // same version will prompt again.
        if(!data.has("upgradeMode")) {
            SharedPreferencesManager.setPreferenceValue("updateType", "");
            return;
        }
        final int type = data.optInt("upgradeMode");
        // Only a return of exactly 1 from compareVersion goes on to prompt; any other result
        // reports UPDATE_FAILED.
        long result = BaseTool.compareVersion(curVersion, AppConfig.getAppVersionNumber(mActivityRef.get()));
        if(result != 1L) {
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
            }
            return;
        }
        final UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setType(type);
        updateInfo.setUrl(url);
        updateInfo.setVersion(curVersion);
        updateInfo.setDescription(desc);
        updateInfo.setNotifyDay(notifyDay);
        switch (type){
            case 1://once
                // Once mode prompts a single time per version. If the previous check stored "once"
                // and saw the same curVersion, it reports OK silently. Otherwise it records "once"
                // and, having no break, falls through into the case 2 code.
                final  boolean hasPre = SharedPreferencesManager.getStringPreferenceSaveValue("updateType").equals("once");
                if(hasPre && curVersion.equals(lastVersion)){
                    if (mLiveUpdateCallback != null) {
                        mLiveUpdateCallback.onLiveUpdateResult(OK);
                    }
                    return;
                }
                SharedPreferencesManager.setPreferenceValue("updateType", "once");
            case 2://no-force
                // The guard keeps "once" stored when case 1 falls through here.
                if(type == 2) {
                    SharedPreferencesManager.setPreferenceValue("updateType", "no-force");
                }
                if (mLiveUpdateCallback == null || mLiveUpdateCallback.customLiveUpdateDialog(updateInfo)) {
                    return;
                }
                long updateDelayTime = SharedPreferencesManager.getLongPreferenceSaveValue("live_notify_time"); //延迟更新时间
                boolean noupdate;
                // If curVersion matches the last one and live_notify_time is still in the future,
                // the user deferred this version, so no prompt is shown. A new version or an
                // expired time resets the deferral to 0.
                if(curVersion.equals(lastVersion) && updateDelayTime > System.currentTimeMillis()) {     //同一版本且仍在延迟期内，不提示
                    noupdate = true;
                }else {
                    noupdate = false;
                    SharedPreferencesManager.setPreferenceValue("live_notify_time", 0L);
                }
                if(noupdate) {
                    if (mLiveUpdateCallback != null) {
                        mLiveUpdateCallback.onLiveUpdateResult(OK);
                    }
                    return;
                }
                final LayoutInflater inflater = LayoutInflater.from(mActivityRef.get());
                View checkView = inflater.inflate(R.layout.hlsc_checked_dialog, null);
                final CheckBox box = checkView.findViewById(R.id.cb_isShow);
                // The label is the notifyDay count followed by the dialog's "don't remind for this
                // many days" text.
                box.setText(notifyDay + "天内不再提示");
                // The checkbox view goes into the dialog only in mode 2 with a positive notifyDay.
                // Otherwise box stays off screen and cannot be ticked, so no deferral is stored.
                if(type != 2 || notifyDay <= 0) {
                    checkView = null;
                }
                OnlineUpdateNotificationHelper.confirm(mActivityRef.get(), checkView,"发现新版本", "更新介绍：\n"+ desc, "立即更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                if(notifyDay > 0 && box.isChecked()) {
                                    // The long literal makes the whole product long, so it cannot
                                    // overflow int. For notifyDay 3 this stores the current time
                                    // plus 259,200,000 ms.
                                    SharedPreferencesManager.setPreferenceValue("live_notify_time", System.currentTimeMillis() + notifyDay * (3600l * 1000 * 24));
                                }
                                try {
                                    String p[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    // Storage permission is requested before downloading. On
                                    // success the download starts and OK is reported; on refusal a
                                    // toast is shown, the Activity is finished and the process
                                    // ends.
                                    PermissionsHelper.checkPermission(mActivityRef.get(), p, new PermissionCallBack() {
                                        @Override
                                        public void onSucessed(Bundle bundle) {
                                            //获取到必要权限
                                            openDownloadPage(url);
                                            if (mLiveUpdateCallback != null) {
                                                mLiveUpdateCallback.onLiveUpdateResult(OK);
                                            }
                                        }

                                        @Override
                                        public void onFailed(Bundle bundle) {
                                            //获取必要权限失败，退出app
                                            Toast.makeText(mActivityRef.get(), "获取必要权限失败,退出应用!", Toast.LENGTH_LONG).show();
                                            mActivityRef.get().finish();
                                            System.exit(0);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (mLiveUpdateCallback != null) {
                                        mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                                    }
                                }
                            }
                        }, "暂不更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                // Choosing the "not now" button still reports OK. When the box is
                                // ticked it stores the deferral the same way the confirm button
                                // does.
                                if (mLiveUpdateCallback != null) {
                                    mLiveUpdateCallback.onLiveUpdateResult(OK);
                                }
                                if(notifyDay > 0 && box.isChecked()) {
                                    SharedPreferencesManager.setPreferenceValue("live_notify_time", System.currentTimeMillis() + notifyDay * (3600l * 1000 * 24));
                                }
                            }
                        });
                break;
            case 3://force
                // Forced mode always stores "force" and calls OnlineUpdateNotificationHelper.alert
                // with only the confirm listener, so this path has no "not now" branch.
                SharedPreferencesManager.setPreferenceValue("updateType", "force");
                if (mLiveUpdateCallback == null || mLiveUpdateCallback.customLiveUpdateDialog(updateInfo)) {
                    return;
                }
                OnlineUpdateNotificationHelper.alert(mActivityRef.get(), "更新介绍：\n" + desc,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                try {
                                    String p[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    // Unlike the optional path, success here starts the download
                                    // without calling onLiveUpdateResult, and an exception is only
                                    // printed.
                                    PermissionsHelper.checkPermission(mActivityRef.get(), p, new PermissionCallBack() {
                                        @Override
                                        public void onSucessed(Bundle bundle) {
                                            //获取到必要权限
                                            openDownloadPage(url);
                                        }

                                        @Override
                                        public void onFailed(Bundle bundle) {
                                            //获取必要权限失败，退出app
                                            Toast.makeText(mActivityRef.get(), "获取必要权限失败,退出应用!", Toast.LENGTH_LONG).show();
                                            mActivityRef.get().finish();
                                            System.exit(0);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, "当前版本过低", "立即更新");
                break;
        }
    }

    /**
     * Uri.getPath drops the scheme, host and query, so the check looks only at the path. For path
     * "/dir/app.apk", the part after the last slash, "app.apk", becomes the download file name.
     * Any other non-empty URL is opened with an ACTION_VIEW intent; an empty or null URL does
     * nothing.
     */
    final void openDownloadPage(String url) {
        if(!TextUtils.isEmpty(url)) {
            String realFileName = Uri.parse(url).getPath();
            if(realFileName.endsWith(".apk")) {
                realFileName = realFileName.substring(realFileName.lastIndexOf("/")+1);
                UpdateUtil.getInstance().download(mActivityRef.get(), url, realFileName);
            }else {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                mActivityRef.get().startActivity(intent);
            }
        }
    }

    private int versionnameToInt(String versionname)  {
        int version = 0;
        String[] va;
        try {
            va = versionname.split(".");
            if(va != null ) {
                int size = va.length;
                if(size == 4) {
                    versionname = versionname.substring(0, versionname.lastIndexOf("."));
                    size = 3;
                }
                int factor = versionname.length() - size -1;
                for(int i=0; i< size; i++ ){
                    int v = 0;
                    String va1 = va[i];
                    if(!TextUtils.isEmpty(va1)){
                        v = Integer.valueOf(va[i]);
                    }
                    factor -= va1.length();
                    for (int j = 0; j < factor; j++) v *= 10;
                    version += v;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Static, with a weak reference, so pending messages do not keep the manager alive. If the
     * manager has been collected, the message is dropped.
     */
    static class MyHandler extends Handler {

        WeakReference<LiveUpdateManager> mWeakReference;

        private MyHandler(LiveUpdateManager liveUpdateManager) {
            mWeakReference = new WeakReference<>(liveUpdateManager);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveUpdateManager liveUpdateManager = mWeakReference.get();
            if(liveUpdateManager == null) {
                return;
            }
            LogUtils.d(TAG, "checkLiveUpdate handleMessage resp");
            // Only JSONObject payloads reach onLiveUpdateVersionResponse. A null or other payload
            // goes to the else branch and reports UPDATE_FAILED.
            if (msg.obj != null && msg.obj instanceof JSONObject) {
                JSONObject result = (JSONObject) msg.obj;
                if (result == null) {
                    if (liveUpdateManager.mLiveUpdateCallback != null) {
                        liveUpdateManager.mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                    }
                } else {
                    liveUpdateManager.onLiveUpdateVersionResponse(result);
                }
            } else {
                LogUtils.e(TAG, "checkOfflinePackVersion handleMessage error");
                liveUpdateManager.mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
            }
        }
    }
}
