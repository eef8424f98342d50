/*
 * Glide bitmap target that turns a decoded bitmap into a circular RoundedBitmapDrawable and shows
 * it in the activity's userImage. Glide calls setResource once the bitmap is ready. The activity
 * supplies both the resources used to build the drawable and the view that displays it.
 */
package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the loaded bitmap as a circle in userImage.
 */
class NewPersonalInformationActivityUserImageTarget
        extends BitmapImageViewTarget {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityUserImageTarget(NewPersonalInformationActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The drawable is created with the activity's resources, so the bitmap keeps the screen
        // density.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.activity.getResources(), bitmap);
        // setCircular sets the corner radius to half the shorter side, so the visible shape is a
        // circle.
        drawable.setCircular(true);
        // userImage is set directly, not through the target's own view, although the two are
        // normally the same view.
        this.activity.userImage.setImageDrawable(drawable);
    }
}
