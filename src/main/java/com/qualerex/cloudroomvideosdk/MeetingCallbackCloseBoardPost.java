/*
 * Carries a board-close event from construction to a later run call. At that point each listener
 * in the shared MeetingCallback list is notified in turn with the stored values.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that reports a board closing, with the operatorID, to every registered callback.
 * Although the field is named boardID, it holds a SubPage value, which is passed on as given.
 */
class MeetingCallbackCloseBoardPost implements Runnable {

    /**
     * Shared holder whose mCallbacks list supplies the listeners. A null list would throw from the
     * for-each before any try is entered.
     */
    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final String operatorID;

    MeetingCallbackCloseBoardPost(MeetingCallback meetingCallback, SubPage boardID, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // Only Exception is caught, so an Error thrown by a listener still ends the loop and
        // propagates out of run.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A throwing listener does not block the notification to the rest.
                mCallback.notifyCloseBoard(boardID, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
