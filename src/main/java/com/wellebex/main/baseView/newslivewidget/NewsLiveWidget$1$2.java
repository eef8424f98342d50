package com.wellebex.main.baseView.newslivewidget;

class NewsLiveWidget$1$2 implements Runnable {
	final NewsLiveWidget$1 callback;

	NewsLiveWidget$1$2(NewsLiveWidget$1 callback) {
		this.callback = callback;
	}

	/**
	 * Clears the flipper when the server returns no rows.
	 */
	public void run() {
		this.callback.widget.flipper.removeAllViews();
	}
}
