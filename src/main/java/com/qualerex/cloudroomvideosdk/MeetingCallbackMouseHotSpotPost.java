/*
 * Defers a mouse hot-spot update for a board page. The board, page number, point and operator
 * fixed at construction are passed by run to notifyMouseHotSpot on each listener of the owning
 * MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that forwards a mouse hot-spot position on a board page to every registered callback.
 * The x and y values are captured at construction, so all listeners receive the same point.
 */
class MeetingCallbackMouseHotSpotPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final int boardPageNo;
    private final int x;
    /**
     * Coordinates are stored as ints exactly as given. No scaling, clamping or range check happens
     * here, so listeners receive the raw values.
     */
    private final int y;
    private final String operatorID;


    MeetingCallbackMouseHotSpotPost(MeetingCallback meetingCallback, SubPage boardID, int boardPageNo, int x, int y, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.boardPageNo = boardPageNo;
        this.x = x;
        this.y = y;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // Listeners are called in mCallbacks iteration order.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Argument order is boardID, boardPageNo, x, y, operatorID. A throwing listener is
                // skipped so the others are still notified.
                mCallback.notifyMouseHotSpot(boardID, boardPageNo, x, y, operatorID);
            } catch (Exception ignored) {

            }
        }

    }


}
