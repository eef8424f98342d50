/*
 * Confirm-button listener that asks the video manager to hang up the call whose ID the shared
 * helper holds. Leaving the screen is left to the manager callbacks, such as hangupCallSuccess.
 */
package com.wellebex.qualerex.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.qualerex.cloudroomvideosdk.QualerexVideoMgr;
import com.wellebex.qualerex.common.VideoSDKHelper;

/**
 * 挂断确认点击事件
 */
class VideoActivityHangupClick implements DialogInterface.OnClickListener {

    final VideoActivity activity;

    VideoActivityHangupClick(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Hangs up only when a call ID exists; an empty or null ID skips the request.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 挂断
        String callId = VideoSDKHelper.getInstance().getCallId();
        // The ID is logged before the check, so a missing ID still shows in the log.
        Log.d("tag", "【onViewClick】手动挂断：" + callId);
        if (!TextUtils.isEmpty(callId)) {
            QualerexVideoMgr.getInstance().hangupCall(callId, "tag");
        }
    }
}
