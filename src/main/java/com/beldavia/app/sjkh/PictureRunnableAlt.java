/*
 * Starts the activity's picture selection when run. It is posted by the three-argument
 * takePictures after the callback name and picture type are stored.
 */
package com.beldavia.app.sjkh;

final class PictureRunnableAlt implements Runnable {
	final ClickEventListener owner;
	private final String picType;

	PictureRunnableAlt(ClickEventListener listener, String picType) {
		this.owner = listener;
		this.picType = picType;
	}

	@Override
	public void run() {
		MainActivity.startPictureSelect(this.owner.activity);
	}
}
