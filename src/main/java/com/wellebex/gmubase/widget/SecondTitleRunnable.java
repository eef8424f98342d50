/*
 * When run, puts the stored subtitle into the activity header's second title; it carries no other
 * logic.
 */
package com.wellebex.gmubase.widget;

class SecondTitleRunnable implements Runnable {
	final WebViewActivity activity;
	final String subtitle;

	SecondTitleRunnable(WebViewActivity webViewActivity, String subtitle) {
		this.activity = webViewActivity;
		this.subtitle = subtitle;
	}

	@Override
	public void run() {
		this.activity.getHeader().setSecondTitle(this.subtitle);
	}

}
