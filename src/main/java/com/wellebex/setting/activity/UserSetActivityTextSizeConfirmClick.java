/*
 * Confirm button handler for the text-size dialog. It reads textSizeProgress, which the seek
 * listener keeps current, maps it to a scale above minScale and stores it on the activity as
 * originalScaledDensity. It then logs the value, saves it through the runtime config and closes
 * the dialog.
 */
package com.wellebex.setting.activity;

import android.app.Dialog;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;

/**
 * Confirm action of the text-size dialog: turns the chosen step into a scale and saves it.
 */
class UserSetActivityTextSizeConfirmClick implements View.OnClickListener {
    final UserSetActivity activity;
    final float minScale;
    final Dialog dialog;

    UserSetActivityTextSizeConfirmClick(UserSetActivity activity, float minScale, Dialog dialog) {
        this.activity = activity;
        this.minScale = minScale;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Step 4 with a minimum of 0.8 gives 0.4 + 0.8 = 1.2, rounded to one decimal to drop float
        // error.
        this.activity.originalScaledDensity = this.activity.roundToOneDecimal(this.activity.textSizeProgress / 10.0F + this.minScale);
        HsLog.log("CurrentTextScale", "currentTextScale= " + this.activity.originalScaledDensity);
        // Saved as a string through the runtime config.
        HsConfiguration.getInstance().getRuntimeConfig().saveTextScale(String.valueOf(this.activity.originalScaledDensity));
        // originalScaledDensity is updated here, so a later cancel returns the seek bar to this
        // saved step.
        this.dialog.dismiss();
    }
}
