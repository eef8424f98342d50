/*
 * A Runnable that puts the assistant area into its empty state. It hides arrowImage and shows
 * noBindText. It disables baseInfoLayout so the view no longer responds to taps, and sets
 * wealthServiceText to 无专员或已失效.
 */
package com.wellebex.main.activity;

import android.view.View;

class UnbindViewResetTask
        implements Runnable {
    final NewPersonalInformationActivityUnbindCallback callback;

    UnbindViewResetTask(NewPersonalInformationActivityUnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.arrowImage.setVisibility(View.GONE);
        this.callback.activity.noBindText.setVisibility(View.VISIBLE);
        this.callback.activity.baseInfoLayout.setEnabled(false);
        this.callback.activity.wealthServiceText.setText("无专员或已失效");
    }
}
