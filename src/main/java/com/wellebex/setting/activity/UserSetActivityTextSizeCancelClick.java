/*
 * Cancel button handler for the text-size dialog. It reads originalScaledDensity from the
 * activity, turns it back into a seek step relative to minScale, applies that step and dismisses
 * the given dialog.
 */
package com.wellebex.setting.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Cancel action of the text-size dialog: moves the seek bar back to the saved scale, then closes
 * the dialog.
 */
class UserSetActivityTextSizeCancelClick implements View.OnClickListener {
    final UserSetActivity activity;
    final float minScale;
    final SeekBar seekBar;
    final Dialog dialog;

    UserSetActivityTextSizeCancelClick(UserSetActivity activity, float minScale, SeekBar seekBar, Dialog dialog) {
        this.activity = activity;
        this.minScale = minScale;
        this.seekBar = seekBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // restore the seek bar to the saved scale, one step per 0.1
        int progress = (int) (this.activity.originalScaledDensity * 10.0F - this.minScale * 10.0F);
        // For example, a saved scale of 1.2 with a minimum of 0.8 gives step 4; the int cast
        // truncates, so float error can land one step low.
        this.seekBar.setProgress(progress);
        // The progress is set first, so any seek listener has updated the labels and the stored
        // step before the dialog closes.
        this.dialog.dismiss();
    }
}
