/*
 * Change listener for the text-size seek bar that keeps the three labels and the activity's
 * textSizeProgress in step with the bar. fromUser is not checked, so it reacts the same way to
 * user drags and to setProgress calls from the preset buttons and the cancel action. Steps other
 * than 0, 5 and 10 leave all three labels white.
 */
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

    UserSetActivityTextSizeSeekListener(UserSetActivity activity, TextView smallLabel, TextView standardLabel, TextView largeLabel) {
        this.activity = activity;
        this.smallLabel = smallLabel;
        this.standardLabel = standardLabel;
        this.largeLabel = largeLabel;
    }

    /**
     * Seek bar callbacks arrive on the UI thread, so the label colors are set directly without
     * posting.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every label is reset to white first, so only one can stay red.
        this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        this.standardLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
        // highlight the label matching the current step
        if (progress == 0) {
            this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (progress == 5) {
            this.standardLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (progress == 10) {
            this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        }
        // Stored on every change; the confirm action reads it later to work out the scale.
        this.activity.textSizeProgress = progress;
    }

    /**
     * Touch start and stop need no handling, because all the work happens on each change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
