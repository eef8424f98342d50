/*
 * Handler-thread half of the marquee update. It holds the rows built by
 * NewsLiveWidgetMarqueeCallback and, when the widget's handler runs it, empties the flipper and
 * adds each row in list order, filling the flipper's width and height.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

class NewsLiveWidgetMarqueeRowsPost implements Runnable {
	final NewsLiveWidgetMarqueeCallback callback;
	private final List layouts;

	NewsLiveWidgetMarqueeRowsPost(NewsLiveWidgetMarqueeCallback callback, List layouts) {
		this.callback = callback;
		this.layouts = layouts;
	}

	/**
	 * Same replacement as for news rows, used for the marquee feed.
	 */
	public void run() {
		this.callback.widget.flipper.removeAllViews();
		Iterator iterator = this.layouts.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			LinearLayout layout = (LinearLayout) iterator
					.next();
			this.callback.widget.flipper.addView(layout, -1, -1);
		}
	}
}
