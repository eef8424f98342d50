package com.wellebex.main.baseView.newslivewidget;

import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

class NewsLiveWidget$2$1 implements Runnable {
	final NewsLiveWidget$2 callback;
	private final List layouts;

	NewsLiveWidget$2$1(NewsLiveWidget$2 callback, List layouts) {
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
