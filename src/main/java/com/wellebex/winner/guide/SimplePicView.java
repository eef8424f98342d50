/*
 * Wraps one ImageView in a LinearLayout, sized to fill it and center-cropped; the second
 * constructor also gives the image a background drawn from a resource id.
 */
package com.wellebex.winner.guide;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

public class SimplePicView extends LinearLayout {

	ImageView image;

	public SimplePicView(Context context) {
		super(context);
		initImageView(context);
	}

	public SimplePicView(Context context, int backResource) {
		super(context);
		initWithBackground(context, backResource);
	}

	private void initWithBackground(Context context, int backResource) {
		// The image must exist first, since the background is set on it below.
		initImageView(context);
		image.setBackgroundResource(backResource);
	}
	
	private void initImageView(Context context){
		image = new ImageView(context);
		image.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Scales the content to cover the whole view, keeping its aspect ratio and trimming the
		// overflow.
		image.setScaleType(ScaleType.CENTER_CROP);
		this.addView(image);
	}
}
