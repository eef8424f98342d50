/*
 * Runnable that reads the local user's video status and camera list from the meeting and sets the
 * switch button's visibility from them.
 */
package com.wellebex.qualerex.activity;

import android.view.View;

import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.model.UsrVideoInfo;
import com.qualerex.cloudroomvideosdk.model.VSTATUS;

import java.util.ArrayList;

/**
 * Shows the switch button when video is open, or when it is opening and more than one camera
 * exists.
 */
class VideoActivityCameraSwitchTask implements Runnable {

    final VideoActivity activity;

    VideoActivityCameraSwitchTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String myId = QualerexVideoMeeting.getInstance().getMyUserID();
        ArrayList<UsrVideoInfo> videoInfoList = QualerexVideoMeeting.getInstance().getAllVideoInfo(myId);
        VSTATUS newStatus = QualerexVideoMeeting.getInstance().getVideoStatus(myId);

        // For example, VOPENING with one camera gives GONE and with two gives VISIBLE; any status
        // other than open or opening hides the button.
        boolean showCameraSwitched = newStatus == VSTATUS.VOPEN ||
                (newStatus == VSTATUS.VOPENING && videoInfoList.size() > 1);
        activity.mCameraSwitchBtn.setVisibility(showCameraSwitched ? View.VISIBLE : View.GONE);
    }
}
