/*
 * Keeps a plain-text log and a saved phone number in two files under the app's files folder, both
 * set up by init. Before init, log writes only to logcat, the mobile calls do nothing or return
 * null, and getLog returns "". Every public method is synchronized on the class, so writes from
 * different threads never overlap and getLog reads the whole file back as UTF-8.
 */
package com.beldavia.app.sjkh.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the account-opening flow: each line goes to logcat and to a file in the app's files
 * folder (logPath), which the page can have uploaded (uploadLog). The registered mobile number
 * is kept beside it.
 */
public final class AppLog {
	private static final String TAG = "sjkh";

	public static String logPath;
	private static String mobilePath;

	private AppLog() {
	}

	public static synchronized void init(Context context) {
		File dir = new File(context.getFilesDir(), "sjkh_log");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		logPath = new File(dir, "sjkh.log").getPath();
		mobilePath = new File(dir, "mobile.txt").getPath();
	}

	public static synchronized void log(String msg) {
		Log.i(TAG, String.valueOf(msg));
		if (logPath == null) {
			return;
		}
		// Each line gets a timestamp to the second and ends with a newline; a null message is
		// written as "null".
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + msg + "\n";
		write(logPath, line, true);
	}

	public static synchronized void writeMobile(String mobileNo) {
		log("注册手机号：" + mobileNo);
		if (mobilePath != null) {
			// The number replaces the file's content instead of being appended, so only the last
			// number is kept; null is stored as an empty file.
			write(mobilePath, mobileNo == null ? "" : mobileNo, false);
		}
	}

	public static synchronized String readMobile() {
		return mobilePath == null ? null : read(mobilePath);
	}

	/** @return the whole log, "" when there is none */
	public static synchronized String getLog() {
		String text = logPath == null ? null : read(logPath);
		return text == null ? "" : text;
	}

	private static void write(String path, String text, boolean append) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(path, append);
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.w(TAG, "write log failed: " + e.getMessage());
		} finally {
			if (out != null) {
				try { out.close(); } catch (IOException ignored) { }
			}
		}
	}

	private static String read(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(f);
			// The buffer is sized from the file length at opening. The loop stops at end of stream
			// or when the buffer is full, and only the off bytes actually read are decoded, e.g. a
			// 10-byte file read as 6 then 4 gives all 10.
			byte[] buf = new byte[(int) f.length()];
			int off = 0, n;
			while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
				off += n;
			}
			return new String(buf, 0, off, StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try { in.close(); } catch (IOException ignored) { }
			}
		}
	}
}
