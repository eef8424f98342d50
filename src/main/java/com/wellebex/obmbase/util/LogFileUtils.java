/*
 * Writes timestamped log lines both to logcat and to a file under the app's private files folder,
 * and can read a log file back as base64 or delete files. The context comes from init or, failing
 * that, from the running ObmActivity. It is needed both to find the folder and to read the log
 * file name through SharedPreferencesUtils. Each call to d reopens the file in append mode, so no
 * stream is held between calls.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.wellebex.obmbase.activity.ObmActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log files of the account flow (video witness logs): lines go to logcat and to the log file
 * named by the setting "videoLogName" (SharedPreferencesUtils), in the app's "obm_log" folder.
 */
public class LogFileUtils {
    private static final String DIR = "obm_log";
    private static final String DEFAULT_NAME = "obm.log";
    /**
     * Kept at application scope; set by init or lazily by context().
     */
    private static Context appContext;

    /** Lets the logs be written before ObmActivity is up. */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    private static Context context() {
        if (appContext == null && ObmActivity.getInstance() != null) {
            appContext = ObmActivity.getInstance().getApplicationContext();
        }
        return appContext;
    }

    /** @return the path of fileName in the log folder ("" gives the folder) */
    public static String getStorageDirectory(String fileName) {
        Context c = context();
        // With no context at all, the folder goes under the JVM temp directory instead. mkdirs
        // creates missing parents, and if it fails that only shows later as a write error.
        File dir = c != null ? new File(c.getFilesDir(), DIR) : new File(System.getProperty("java.io.tmpdir"), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return fileName == null || fileName.length() == 0 ? dir.getPath() : new File(dir, fileName).getPath();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        // The name is read on every call, so changing videoLogName redirects the lines that
        // follow. A null or empty name falls back to obm.log.
        String name = (String) SharedPreferencesUtils.getParam(context(), "videoLogName", DEFAULT_NAME);
        append(getStorageDirectory(name == null || name.length() == 0 ? DEFAULT_NAME : name), tag, msg);
    }

    public static void writeLog(String msg) {
        d("tag", msg);
    }

    /**
     * synchronized so that lines from different threads are written whole and one after another.
     * IO errors are only logged and never reach the caller.
     */
    private static synchronized void append(String path, String tag, String msg) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path, true);
            // Each line holds the date and time to the millisecond, the tag and the message,
            // separated by spaces and ended by a newline, written as UTF-8.
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date())
                    + " " + tag + " " + msg + "\n";
            out.write(line.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.w("LogFileUtils", "write failed: " + e.getMessage());
        } finally {
            if (out != null) {
                try { out.close(); } catch (IOException ignored) { }
            }
        }
    }

    /** @return the file's content in base64 */
    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) file.length()];
            int off = 0, n;
            // read may return fewer bytes than asked, so the loop goes on until the buffer is full
            // or the stream ends. Only the off bytes actually read are encoded, and NO_WRAP keeps
            // the result on one line.
            while (off < buffer.length && (n = in.read(buffer, off, buffer.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(buffer, 0, off, Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return path != null && ImgFileUtils.deleteFile(path);
    }
}
