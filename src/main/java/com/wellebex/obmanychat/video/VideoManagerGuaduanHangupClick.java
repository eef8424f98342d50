/*
 * Dialog button listener that logs a hang-up and, through its VideoManager.guaduan owner, reaches
 * the VideoManager's messLayout and activity to decide whether to finish the screen.
 */
package com.wellebex.obmanychat.video;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.obmanychat.utils.LogFileUtils;

class VideoManagerGuaduanHangupClick implements DialogInterface.OnClickListener {
    final VideoManager.guaduan guaduan;

    VideoManagerGuaduanHangupClick(VideoManager.guaduan owner) {
        this.guaduan = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Logged on every click, whether or not the activity is then finished.
        LogFileUtils.d("tag", "【onClick】-------主动挂断--------");
        // The activity is finished only while messLayout is GONE; otherwise the click just closes
        // the dialog.
        if (guaduan.videoManager.messLayout.getVisibility() == View.GONE) {
            guaduan.videoManager.activity.finish();
        }

    }
}
