package com.wellebex.setting.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.setting.R;

/**
 * Colors the small, standard and large labels from the seek bar position and records the position
 * on the activity.
 */
class UserSetActivityTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final UserSetActivity activity;
    final TextView smallLabel;
    final TextView standardLabel;
    final TextView largeLabel;

    UserSetActivityTextSizeSeekListener(UserSetActivity paramUserSetActivity, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
        this.activity = paramUserSetActivity;
        this.smallLabel = paramTextView1;
        this.standardLabel = paramTextView2;
        this.largeLabel = paramTextView3;
    }

    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        // Every label is reset to white first, so only one can stay red.
        this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        this.standardLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        // highlight the label matching the current step
        if (paramInt == 0) {
            this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (paramInt == 5) {
            this.standardLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (paramInt == 10) {
            this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        }
        // Stored on every change; the confirm action reads it later to work out the scale.
        this.activity.textSizeProgress = paramInt;
    }

    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {
    }
}
