/*
 * Defers delivery of a list of mark data. The constructor stores the list reference, and run
 * passes that same list to sendAllMarkData on each listener held by the owning MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import java.util.ArrayList;

/**
 * Runnable that forwards a mark-data list to every registered callback.
 */
class MeetingCallbackSendAllMarkDataPost implements Runnable {

    final MeetingCallback meetingCallback;
    /**
     * Only the list reference is stored, so changes made to that list before run executes are what
     * listeners see.
     */
    private final ArrayList markDataList;

    MeetingCallbackSendAllMarkDataPost(MeetingCallback meetingCallback, ArrayList markDataList) {
        this.meetingCallback = meetingCallback;
        this.markDataList = markDataList;
    }

    @Override
    public void run() {

        // Listeners are called in mCallbacks iteration order and share one list object, so a
        // listener that edits it changes what later listeners receive.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are swallowed per listener so one failure cannot stop delivery to the
                // rest.
                mCallback.sendAllMarkData(markDataList);
            } catch (Exception ignored) {

            }
        }


    }
}
