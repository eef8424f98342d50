/*
 * A Glide bitmap target that wraps the decoded bitmap in a circular RoundedBitmapDrawable and
 * shows it in the activity's userImage view, which it reaches through the upload handler.
 */
package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Same circular avatar target as NewPersonalInformationActivityUserImageTarget, reached through the 333 handler.
 */
class CircularHeadImageTarget
        extends BitmapImageViewTarget {
    final NewPersonalInformationActivityUploadHandler handler;

    CircularHeadImageTarget(NewPersonalInformationActivityUploadHandler handler, ImageView view) {
        super(view);
        this.handler = handler;
    }

    /**
     * Overrides the default bitmap display and does not call super, so only the circular drawable
     * is ever set.
     */
    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.handler.activity.getResources(), bitmap);
        drawable.setCircular(true);
        // The drawable is set on handler.activity.userImage, not through the target's own view
        // field.
        this.handler.activity.userImage.setImageDrawable(drawable);
    }
}
