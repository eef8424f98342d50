/*
 * Runnable that, on whichever thread runs it, records an app-close event through BuryingPointTool.
 */
package com.wellebex.gmubase.widget;

import com.wellebex.gmubase.buryingPoint.BuryingPointTool;

class PageBaseFragmentAppCloseTask implements Runnable {
	@Override
	public void run() {
		try {
			// Any failure while recording the close event is swallowed, so the runnable never
			// throws.
			BuryingPointTool.getInstance().appCloseBuryingPoint();
		} catch (Exception exception) {
			// empty catch block
		}
	}

	final PageBaseFragment pageFragment;

	PageBaseFragmentAppCloseTask(PageBaseFragment pageFragment) {
		this.pageFragment = pageFragment;
	}
}
