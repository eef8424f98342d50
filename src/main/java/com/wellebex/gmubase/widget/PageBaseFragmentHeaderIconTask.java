/*
 * Sets one header button of a page fragment from an icon address: run fetches the bitmap with
 * ImageTool on the thread executing the task, then posts the change to the UI thread. A loaded
 * image becomes the button background; without an image, a non-empty title is shown as text and
 * the background is cleared. location picks the button, and values outside 0 to 3 change nothing.
 */
package com.wellebex.gmubase.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.ImageTool;

class PageBaseFragmentHeaderIconTask implements Runnable {
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		try {
			Bitmap bitmap = ImageTool.getImageFromUrl(icon);
			if (bitmap == null) {
				// With no image and an empty title nothing is posted, so the button keeps its
				// current look.
				if (!TextUtils.isEmpty(title)) {
					// The image is fetched on the calling thread, while header changes are posted
					// to the UI thread.
					pageFragment.getActivity().runOnUiThread(
							new Runnable() {
								@Override
								public void run() {
									// With no image, locations 0 to 3 select left1, left2, right1
									// and right2 and the title text replaces the background.
									if (location == 0) {
										pageFragment.getHeader().getLeftBtn1().setText(title);
										pageFragment.getHeader().getLeftBtn1().setBackgroundDrawable(null);
									} else if (location == 1) {
										pageFragment.getHeader().getLeftBtn2().setText(title);
										pageFragment.getHeader().getLeftBtn2().setBackgroundDrawable(null);
									} else if (location == 2) {
										pageFragment.getHeader().getRightBtn1().setText(title);
										pageFragment.getHeader().getRightBtn1().setBackgroundDrawable(null);
									} else if (location == 3) {
										pageFragment.getHeader().getRightBtn2().setText(title);
										pageFragment.getHeader().getRightBtn2().setBackgroundDrawable(null);
									}
								}
							});
				}
			} else {
				// The bitmap is wrapped once here and the final drawable is captured by the
				// UI-thread runnable.
				final BitmapDrawable drawable = new BitmapDrawable(bitmap);
				pageFragment.getActivity().runOnUiThread(
						new Runnable() {
							@SuppressWarnings("deprecation")
							@Override
							public void run() {
								// With an image, locations 0 to 3 select left1, left2, right1 and
								// right2, the same buttons as in the text branch.
								if (location == 0) {
									pageFragment.getHeader().getLeftBtn1().setBackgroundDrawable(drawable);
								} else if (location == 1) {
									pageFragment.getHeader().getLeftBtn2().setBackgroundDrawable(drawable);
								} else if (location == 2) {
									pageFragment.getHeader().getRightBtn1().setBackgroundDrawable(drawable);
								} else if (location == 3) {
									pageFragment.getHeader().getRightBtn2().setBackgroundDrawable(drawable);
								}
							}
						});
			}
		} catch (Exception exception) {
			// This catch covers the fetch and the posting; exceptions thrown later inside the
			// posted runnables are not caught here.
			exception.printStackTrace();
		}
	}

	final PageBaseFragment pageFragment;
	final String icon;
	final String title;
	final int location;

	PageBaseFragmentHeaderIconTask(PageBaseFragment pageFragment, String icon,
			String title, int location) {
		this.pageFragment = pageFragment;
		this.icon = icon;
		this.title = title;
		this.location = location;
	}
}
