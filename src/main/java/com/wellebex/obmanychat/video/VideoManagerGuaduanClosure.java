package com.wellebex.obmanychat.video;

import android.content.DialogInterface;

class VideoManagerGuaduanClosure implements DialogInterface.OnClickListener {
    final VideoManager.guaduan guaduan;

    VideoManagerGuaduanClosure(VideoManager.guaduan owner) {
        this.guaduan = owner;
    }

    /**
     * Clicking this button only closes the dialog and keeps the call going.
     */
    public void onClick(DialogInterface dialog, int which) {

    }
}
