/*
 * Defers an instant-message notice until run is called. It then passes the captured sender, text
 * and send time to notifyIMmsg on each listener in the shared MeetingCallback list.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards a received instant message to every registered callback. The sender, text
 * and sendTime are captured together and passed in that order.
 */
class MeetingCallbackIMmsgPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String fromUserID;
    private final String text;
    /**
     * Kept as the int it was given, with no conversion or unit change applied before it reaches
     * listeners.
     */
    private final int sendTime;


    MeetingCallbackIMmsgPost(MeetingCallback meetingCallback, String fromUserID, String text, int sendTime) {
        this.meetingCallback = meetingCallback;
        this.fromUserID = fromUserID;
        this.text = text;
        this.sendTime = sendTime;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions from one listener are ignored so every listener receives the message.
                mCallback.notifyIMmsg(fromUserID, text, sendTime);
            } catch (Exception ignored) {

            }
        }


    }
}
