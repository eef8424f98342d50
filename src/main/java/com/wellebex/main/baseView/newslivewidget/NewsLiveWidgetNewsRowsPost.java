/*
 * Handler-thread step of the news update. It keeps the rows that NewsLiveWidgetNewsCallback built
 * off the UI thread and, when the widget's handler runs it, swaps them into the flipper. Each run
 * removes every child first, so the last post to run decides what is shown.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

class NewsLiveWidgetNewsRowsPost implements Runnable {
	final NewsLiveWidgetNewsCallback callback;
	private final List layouts;

	NewsLiveWidgetNewsRowsPost(NewsLiveWidgetNewsCallback callback, List layouts) {
		this.callback = callback;
		this.layouts = layouts;
	}

	/**
	 * Replaces all flipper children with the new rows; runs on the handler's thread.
	 */
	public void run() {
		this.callback.widget.flipper.removeAllViews();
		Iterator iterator = this.layouts.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			LinearLayout layout = (LinearLayout) iterator
					.next();
			// -1, -1 is MATCH_PARENT for both width and height.
			this.callback.widget.flipper.addView(layout, -1, -1);
		}
	}
}
