/*
 * Clears all cookies from the shared CookieManager and deletes everything inside the given cache
 * folder, keeping the folder itself.
 */
package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.webkit.CookieManager;

import com.beldavia.app.sjkh.common.AppLog;

import java.io.File;

/** Starts the account-opening page with no cookie and no cached page left from before. */
public final class CookieUtil {
	private CookieUtil() {
	}

	public static void initCookie(Context context, String appCacheDir) {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		if (appCacheDir != null && appCacheDir.length() > 0) {
			clear(new File(appCacheDir));
		}
		AppLog.log("cookie 已清除");
	}

	private static void clear(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for a missing path or a plain file, which ends the walk at that
		// point.
		if (files == null) {
			return;
		}
		for (File f : files) {
			// Children are deleted first, because a folder that still has files in it can't be
			// deleted.
			if (f.isDirectory()) {
				clear(f);
			}
			f.delete();
		}
	}
}
