/*
 * Downloads a file for a web page on its own thread and reports back on the main thread. download
 * opens an HttpURLConnection with an optional Cookie header, streams the body to dir/fileName, and
 * posts onFinished with the lowercased extension of fileName and the absolute path, or null when
 * anything fails or the body is empty. fileNameOf and typeOf derive the name and type used for
 * that call.
 */
package com.wellebex.gmubase.widget;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网页中的文件下载：在后台线程里带上 Cookie 下载到指定目录，结束后在主线程回调（失败时 path 为 null）。
 */
class WebFileDownloader {

    interface Callback {
        void onFinished(String type, String path);
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread started the
     * download.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 地址路径中最后一段作为文件名 */
    static String fileNameOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return "download";
        }
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path) || path.endsWith("/")) {
            return "download";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** 文件名的扩展名（含点，小写），没有时为 "" */
    static String typeOf(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // Example: "Report.PDF" gives ".pdf", "archive.tar.gz" gives ".gz", and a name with no
        // dot, or null, gives "".
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase();
    }

    static void download(final String cookie, final String url, final String fileName, final File dir, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                HttpURLConnection connection = null;
                try {
                    File target = new File(dir, fileName);
                    // If the directory cannot be made, opening the FileOutputStream below throws
                    // and the path stays null.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (!TextUtils.isEmpty(cookie)) {
                        connection.addRequestProperty("Cookie", cookie);
                    }
                    // 15 s to connect and 30 s per read; a timeout throws and ends as a null path.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int n;
                    long total = 0;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        total += n;
                    }
                    out.close();
                    in.close();
                    // A zero-byte body counts as failure: the empty file stays on disk but path
                    // stays null.
                    if (total > 0) {
                        path = target.getAbsolutePath();
                    }
                } catch (Exception e) {
                    LogUtils.e("WebFileDownloader", "download " + url + ": " + e);
                } finally {
                    // Runs on success and failure alike, so the connection is always released.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final String result = path;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The type comes from the requested fileName, not the response, and is
                            // passed even when result is null.
                            callback.onFinished(typeOf(fileName), result);
                        }
                    }
                });
            }
        }, "WebFileDownload").start();
    }
}
