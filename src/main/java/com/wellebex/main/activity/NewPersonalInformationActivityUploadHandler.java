/*
 * Reacts to a message sent when the user's head image may have changed. On what 333 it reads the
 * user_head_image URL from the runtime config and has Glide load it as a bitmap, center-cropped,
 * into the activity's userImage through CircularHeadImageTarget, showing the default icon while
 * loading. With no URL it sets the default icon directly, using the blue variant when the
 * app_theme_style parameter is "1".
 */
package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * Handler for upload completion. On 333 it loads the stored avatar URL, or falls back to the
 * themed default icon.
 */
class NewPersonalInformationActivityUploadHandler
        extends Handler {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityUploadHandler(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with any other what value are ignored.
        if (message.what == 333) {
            String imageUrl = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_head_image");
            if (!Tool.isTrimEmpty(imageUrl)) {
                Glide.with(this.activity).asBitmap().load(imageUrl).placeholder(R.drawable.am_grzx_icon_03).centerCrop().into(new CircularHeadImageTarget(this, this.activity.userImage));
            } else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))) {
                this.activity.userImage.setImageResource(R.drawable.am_grzx_icon_03_blue);
            } else {
                this.activity.userImage.setImageResource(R.drawable.am_grzx_icon_03);
            }
        }
    }
}
