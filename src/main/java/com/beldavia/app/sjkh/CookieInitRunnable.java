/*
 * Prepares cookies and then loads homeUrl in the WebView. It starts cookie sync, removes session
 * cookies, and lets CookieUtil.initCookie install cookies using appCacheDir. The page load comes
 * after these steps, so the request sees the result. Any exception is printed and also skips the
 * page load.
 */
package com.beldavia.app.sjkh;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.beldavia.app.sjkh.util.CookieUtil;

final class CookieInitRunnable implements Runnable {
	final MainActivity activity;

    CookieInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		try {
			CookieSyncManager.createInstance(activity.context);
			CookieSyncManager.getInstance().startSync();
			CookieManager.getInstance().removeSessionCookie();
			
			CookieUtil.initCookie(activity.context, activity.appCacheDir);

            this.activity.webView.loadUrl(this.activity.homeUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
