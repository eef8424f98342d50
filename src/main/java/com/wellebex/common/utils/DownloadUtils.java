/*
 * Streams an HTTP response into target in 8 KB chunks, turns the byte count into a whole percent
 * and tells the listener only when that percent changes. On any error the partial file is deleted
 * and the exception is rethrown to the caller. onFinish runs only after a loop that ended without
 * error, once the streams and the connection are closed.
 */
package com.wellebex.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (app update) to a local file on the calling thread, reporting progress in
 * percent; onFinish is called when the download has ended well, a failure is thrown to the caller.
 */
public class DownloadUtils {

    /** Progress of a download. */
    public interface DownloadListener {
        void onProgress(int progress);

        void onFinish();
    }

    private DownloadUtils() {
    }

    public static void download(String url, File target, DownloadListener listener) throws Exception {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // getContentLength gives -1 when the server sends no length, and progress then stays
            // at 0 for the whole download.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            long done = 0;
            int last = -1;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                // done is multiplied by 100 as a long before dividing, so large files do not
                // overflow. Example: total 200000 and done 8192 give 819200 / 200000 = 4 by
                // integer division.
                int p = total > 0 ? (int) (done * 100 / total) : 0;
                // Reporting only changes limits callbacks to at most 101 per download, however
                // small the chunks are.
                if (p != last && listener != null) {
                    last = p;
                    listener.onProgress(p);
                }
            }
        } catch (Exception e) {
            HsLog.error("DownloadUtils", url + ": " + e.getMessage());
            // Removes the half-written file so a failed download does not leave a truncated file
            // behind.
            target.delete();
            throw e;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (listener != null) {
            listener.onFinish();
        }
    }
}
