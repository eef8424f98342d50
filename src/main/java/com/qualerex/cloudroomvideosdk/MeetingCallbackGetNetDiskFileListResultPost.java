/*
 * Hands a net-disk file list result, captured at construction, to every listener of the owning
 * MeetingCallback when run executes.
 */
package com.qualerex.cloudroomvideosdk;

import java.util.ArrayList;

//请求网盘文件列表结果
class MeetingCallbackGetNetDiskFileListResultPost implements Runnable {
    private final ArrayList list;
    final MeetingCallback owner;
    MeetingCallbackGetNetDiskFileListResultPost(MeetingCallback owner,ArrayList list)
    {
        this.owner = owner;
        this.list = list;
    }
    public void run() {
        // The raw list is shared as is by all callbacks, so one changing it affects the rest.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.getNetDiskFileListRslt(list);
            }catch (Exception e){
                // A listener that throws is passed over, and the remaining listeners still receive
                // the list.
                continue;
            }
        }
    }
}
