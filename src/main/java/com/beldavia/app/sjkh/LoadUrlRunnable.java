/*
 * Loads the buffered URL into the activity's WebView. toString is called only when run executes,
 * so any edits made to the shared buffer before then are included.
 */
package com.beldavia.app.sjkh;

final class LoadUrlRunnable implements Runnable {

    final MainActivity activity;
    private final StringBuffer url;

	LoadUrlRunnable(MainActivity activity, StringBuffer url) {
        this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		try {
            this.activity.webView.loadUrl(this.url.toString());
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
}
