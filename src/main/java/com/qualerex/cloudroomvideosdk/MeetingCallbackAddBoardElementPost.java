/*
 * Holds one added-board-element event and, when run, delivers it to each callback in
 * meetingCallback.mCallbacks in list order.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that forwards an added board element to every registered callback. The board, page
 * number, element data and operatorID are captured together, so listeners receive one consistent
 * event.
 */
class MeetingCallbackAddBoardElementPost implements Runnable {

    /**
     * Package-visible. The callback list is read through it only when run executes, so the
     * listeners notified are those registered at that time, not at construction.
     */
    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final int boardPageNo;
    private final String elementData;
    private final String operatorID;


    /**
     * The board and the strings are kept by reference as given, and null values are passed on
     * unchanged.
     */
    MeetingCallbackAddBoardElementPost(MeetingCallback meetingCallback, SubPage boardID, int boardPageNo, String elementData, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.boardPageNo = boardPageNo;
        this.elementData = elementData;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // Only Exception is caught, so an Error from a listener leaves the loop and skips the
        // listeners after it.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Argument order is boardID, boardPageNo, elementData, operatorID. Exceptions are
                // swallowed per listener so the remaining listeners are still called.
                mCallback.notifyAddBoardElement(boardID, boardPageNo, elementData, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
