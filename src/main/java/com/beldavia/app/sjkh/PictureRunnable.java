/*
 * Starts the activity's picture selection when run. The picture type has already been stored on
 * the activity by ClickEventListener before this is posted.
 */
package com.beldavia.app.sjkh;

final class PictureRunnable implements Runnable {
	final ClickEventListener owner;
	private final String picType;

	PictureRunnable(ClickEventListener listener, String picType) {
		this.owner = listener;
		this.picType = picType;
	}

	@Override
	public void run() {
		MainActivity.startPictureSelect(this.owner.activity);
	}
}
