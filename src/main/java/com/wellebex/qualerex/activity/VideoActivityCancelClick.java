/*
 * Cancel-side dialog listener; it holds the activity, but its click changes no state.
 */
package com.wellebex.qualerex.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener that leaves the dialog's default dismiss as the only effect.
 */
class VideoActivityCancelClick implements DialogInterface.OnClickListener {

    final VideoActivity activity;

    VideoActivityCancelClick(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 空方法，什么都不做
    }
}
