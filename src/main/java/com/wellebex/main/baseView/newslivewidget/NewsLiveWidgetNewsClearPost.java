/*
 * Runs on the widget's handler thread and reaches the flipper through the news callback that
 * created it, so views are removed there rather than on the network callback thread.
 */
package com.wellebex.main.baseView.newslivewidget;

class NewsLiveWidgetNewsClearPost implements Runnable {
	final NewsLiveWidgetNewsCallback callback;

	NewsLiveWidgetNewsClearPost(NewsLiveWidgetNewsCallback callback) {
		this.callback = callback;
	}

	/**
	 * Clears the flipper when the server returns no rows.
	 */
	public void run() {
		this.callback.widget.flipper.removeAllViews();
	}
}
