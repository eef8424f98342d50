/*
 * Delivers a net-disk summary result to every listener held by the owning MeetingCallback, using
 * the DiskSummary stored at construction.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.DiskSummary;

//请求网盘概要信息结果
class MeetingCallbackGetNetDiskSummaryResultPost implements Runnable {
    private final DiskSummary summary;
    final MeetingCallback owner;
    MeetingCallbackGetNetDiskSummaryResultPost(MeetingCallback owner,DiskSummary summary)
    {
        this.owner = owner;
        this.summary = summary;
    }
    public void run() {

        // Every listener receives the same summary object rather than its own copy.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.getNetDiskSummaryRslt(summary);
            }catch (Exception e){
                // Only Exception is caught here, so an Error from a listener would stop the loop
                // and leave later listeners uncalled.
                continue;
            }
        }
    }
}
