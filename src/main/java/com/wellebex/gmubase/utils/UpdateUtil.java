/*
 * Queues an APK download with the system DownloadManager through one shared instance that is
 * created lazily. download returns -1 for a null context or url, a missing service, or any
 * exception while building the request.
 */
package com.wellebex.gmubase.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** 通过系统下载管理器下载安装包 */
public class UpdateUtil {
    private static UpdateUtil sInstance;

    public static UpdateUtil getInstance() {
        if (sInstance == null) {
            sInstance = new UpdateUtil();
        }
        return sInstance;
    }

    /** 把 url 下载到公共下载目录，文件名为 fileName；返回下载任务 id，失败时为 -1 */
    public long download(Context context, String url, String fileName) {
        if (context == null || url == null) {
            return -1;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            // The notification stays visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setMimeType("application/vnd.android.package-archive");
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            return manager == null ? -1 : manager.enqueue(request);
        } catch (Exception e) {
            LogUtils.e("UpdateUtil", e.getMessage());
            return -1;
        }
    }
}
