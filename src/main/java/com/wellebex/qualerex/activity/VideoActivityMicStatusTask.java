/*
 * Runnable that reads the local user's audio status and sets the mic button text and the energy
 * bar's visibility to match.
 */
package com.wellebex.qualerex.activity;

import android.view.View;

import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.model.ASTATUS;
import com.wellebex.qualerex.R;

/**
 * Treats both open and opening mic states as on, for the button text and the energy bar alike.
 */
class VideoActivityMicStatusTask implements Runnable {
    final VideoActivity activity;

    VideoActivityMicStatusTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String myId = QualerexVideoMeeting.getInstance().getMyUserID();
        ASTATUS newStatus = QualerexVideoMeeting.getInstance().getAudioStatus(myId);

        // Any other status shows the open text; for example, AOPENING shows close_mic.
        if (newStatus == ASTATUS.AOPEN || newStatus == ASTATUS.AOPENING) {
            activity.mMicBtn.setText(R.string.close_mic);
        } else {
            activity.mMicBtn.setText(R.string.open_mic);
        }

        // The same condition is evaluated again, so the button text and the bar always agree: for
        // example, AOPENING gives a visible bar.
        boolean showMicPB = newStatus == ASTATUS.AOPEN || newStatus == ASTATUS.AOPENING;
        activity.mMicPB.setVisibility(showMicPB ? View.VISIBLE : View.GONE);
    }
}
