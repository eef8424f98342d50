/*
 * Packages a board-creation event so it can be delivered later. The constructor fixes the board
 * info and operator, and run walks the owner's mCallbacks list, calling notifyCreateBoard on each
 * entry.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPageInfo;

/**
 * Runnable that reports a board creation, with the operatorID, to every registered callback. The
 * board info object is passed by reference, so every listener receives the same instance.
 */
class MeetingCallbackCreateBoardPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final SubPageInfo board;
    private final String operatorID;


    MeetingCallbackCreateBoardPost(MeetingCallback meetingCallback, SubPageInfo board, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.board = board;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // With an empty mCallbacks list the loop body never runs and the event is dropped. Only
        // Exception is caught, so an Error from a listener ends delivery early.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions from one listener are dropped and the loop continues.
                mCallback.notifyCreateBoard(board, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
