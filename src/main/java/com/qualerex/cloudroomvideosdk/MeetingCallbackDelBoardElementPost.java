/*
 * Defers a board-element deletion notice. The constructor stores the board, page number, raw
 * ArrayList of element IDs and operator, and run hands those same references to
 * notifyDelBoardElement on each listener of the shared MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

import java.util.ArrayList;

/**
 * Runnable that forwards deleted board element IDs to every registered callback.
 */
class MeetingCallbackDelBoardElementPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final int boardPageNo;
    /**
     * The list reference is stored as given, so changes made to it before run executes are what
     * listeners see.
     */
    private final ArrayList elementIDs;
    private final String operatorID;


    MeetingCallbackDelBoardElementPost(MeetingCallback meetingCallback, SubPage boardID, int boardPageNo, ArrayList elementIDs, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.boardPageNo = boardPageNo;
        this.elementIDs = elementIDs;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // Listeners are called in the iteration order of mCallbacks. Because all of them receive
        // the same list object, a listener that edits it changes what later listeners see.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are dropped per listener so one failure cannot stop delivery to the
                // rest of the listeners.
                mCallback.notifyDelBoardElement(boardID, boardPageNo, elementIDs, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
