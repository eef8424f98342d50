/*
 * Dialog button listener tied to a VideoManager.guaduan owner; its onClick body is empty.
 */
package com.wellebex.obmanychat.video;

import android.content.DialogInterface;

class VideoManagerGuaduanCancelClick implements DialogInterface.OnClickListener {
    final VideoManager.guaduan guaduan;

    VideoManagerGuaduanCancelClick(VideoManager.guaduan owner) {
        this.guaduan = owner;
    }

    /**
     * Clicking this button only closes the dialog and keeps the call going.
     */
    public void onClick(DialogInterface dialog, int which) {

    }
}
