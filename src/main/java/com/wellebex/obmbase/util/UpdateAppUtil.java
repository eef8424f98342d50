/*
 * Runs the in-app update. A given AppVersion, or one fetched from versionUrl on a background
 * thread, is compared with the installed version code. Only a newer one with a download address
 * leads to a confirm dialog on the UI thread. Accepting starts DownLoadService and shows a
 * progress dialog that obServer, setProgress and closeProgress then drive from outside.
 * progressDialog, currentActivity and observer are static, so one update flow runs at a time, and
 * obServer does nothing until init has stored an activity.
 */
package com.wellebex.obmbase.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wellebex.obmbase.entity.AppVersion;
import com.wellebex.obmbase.service.DownLoadService;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update of the account flow: compares the version the server gives with the installed one,
 * asks the user, then has DownLoadService download the package while a progress dialog shows.
 */
public class UpdateAppUtil {
    private static final String TAG = "UpdateAppUtil";
    private static ProgressDialog progressDialog;
    /**
     * Set by init; obServer and closeProgress use it to reach the content resolver.
     */
    private static Activity currentActivity;
    private static DownloadObserver observer;

    /** Checks the given version; nothing happens when it is not newer than the installed one. */
    public static void init(final Activity activity, final AppVersion appVersion) {
        if (activity == null || appVersion == null) {
            return;
        }
        currentActivity = activity;
        // A version code that is not a whole number, or a missing or blank address, ends the check
        // with only a log line.
        if (!isNewer(activity, appVersion.versionCode) || appVersion.downLoadUrl == null
                || appVersion.downLoadUrl.trim().length() == 0) {
            Log.i(TAG, "no newer version: " + appVersion.versionCode);
            return;
        }
        // init is also called from the fetching thread below, so the dialog is always built on the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle("发现新版本 " + appVersion.versionName)
                        .setMessage(appVersion.description)
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click handler runs on the UI thread, where startDownload can
                                // create its dialog.
                                startDownload(activity, appVersion.downLoadUrl);
                            }
                        })
                        .setNegativeButton("以后再说", null).create().show();
            }
        });
    }

    /**
     * Asks versionUrl for the newest version (JSON versionCode, versionName, downLoadUrl,
     * description) when appVersion is null; installUrl is the download address when the answer has none.
     */
    public static void init(final Activity activity, AppVersion appVersion, final String versionUrl, final String installUrl) {
        if (appVersion != null) {
            init(activity, appVersion);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // execute blocks, which is why the request runs on its own thread. Network,
                    // HTTP and JSON failures all end in the catch below with only a log line.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(versionUrl).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        JSONObject json = new JSONObject(response.body().string());
                        // The version fields may sit under a data object or directly at the top
                        // level.
                        JSONObject data = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
                        AppVersion v = new AppVersion();
                        v.versionCode = data.optString("versionCode");
                        v.versionName = data.optString("versionName");
                        // installUrl is used both when the field is missing and when it is empty.
                        v.downLoadUrl = data.optString("downLoadUrl", installUrl);
                        if (v.downLoadUrl.length() == 0) {
                            v.downLoadUrl = installUrl;
                        }
                        v.description = data.optString("description");
                        init(activity, v);
                    } finally {
                        // Closing in finally releases the response on every path, including the
                        // early return.
                        response.close();
                    }
                } catch (Exception e) {
                    Log.w(TAG, "version check failed: " + e.getMessage());
                }
            }
        }.start();
    }

    static boolean isNewer(Activity activity, String versionCode) {
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Example: server "12" against installed 11 is newer; "12" against 12 is not, and
            // "1.2" fails to parse and counts as not newer.
            return Long.parseLong(versionCode.trim()) > pi.versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    private static void startDownload(Activity activity, String url) {
        Intent intent = new Intent(activity, DownLoadService.class);
        intent.putExtra("downloadurl", url);
        activity.startService(intent);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setMax(100);
        // Not cancelable, so only closeProgress takes it away.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Watches the download downId to move the progress dialog. */
    public static void obServer(long downId) {
        if (currentActivity == null) {
            return;
        }
        observer = new DownloadObserver(currentActivity, downId, new Handler(Looper.getMainLooper()));
        // notifyForDescendants is true, so changes to single download entries under this URI are
        // reported too.
        currentActivity.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true, observer);
    }

    public static void setProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public static void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // The observer is unregistered only here, so each obServer registration needs a matching
        // closeProgress.
        if (observer != null && currentActivity != null) {
            currentActivity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }
}
