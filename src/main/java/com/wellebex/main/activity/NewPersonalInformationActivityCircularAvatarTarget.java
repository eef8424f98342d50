/*
 * Glide target that crops each loaded bitmap to a circle with RoundedBitmapDrawable and shows it
 * in the activity's userImage. It reaches that view through the handler's activity rather than
 * through the view given to the base class.
 */
package com.wellebex.main.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class NewPersonalInformationActivityCircularAvatarTarget extends BitmapImageViewTarget
{
  final NewPersonalInformationActivityProfileHandler handler;

  NewPersonalInformationActivityCircularAvatarTarget(NewPersonalInformationActivityProfileHandler handler, ImageView view)
  {
    super(view);
    this.handler = handler;
  }

  @Override
  protected void setResource(Bitmap bitmap)
  {
    // The activity's resources give the drawable the display density used to scale the bitmap.
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.handler.activity.getResources(), bitmap);
    drawable.setCircular(true);
    this.handler.activity.userImage.setImageDrawable(drawable);
  }
}
