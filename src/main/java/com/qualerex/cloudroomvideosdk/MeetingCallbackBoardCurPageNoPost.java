/*
 * When run, hands one board page change to each registered callback in list order: the board, the
 * page number, two position values and the operator.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that forwards a board's current page number, together with two position values, to
 * every registered callback. All of these values are captured together at construction.
 */
class MeetingCallbackBoardCurPageNoPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final int boardPageNo;
    private final int pos1;
    private final int pos2;
    private final String operatorID;


    /**
     * The constructor takes its arguments in the same order as the call in run, so callers must
     * keep that positional order.
     */
    MeetingCallbackBoardCurPageNoPost(MeetingCallback meetingCallback, SubPage boardID, int boardPageNo, int pos1, int pos2, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.boardPageNo = boardPageNo;
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // The callbacks are read from meetingCallback.mCallbacks when run executes. Only Exception
        // is caught, so an Error ends the loop for the listeners after it.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Argument order is boardID, boardPageNo, pos1, pos2, operatorID, and swapping
                // pos1 with pos2 would change what listeners see. Exceptions are ignored per
                // listener.
                mCallback.notifyBoardCurPageNo(boardID, boardPageNo, pos1, pos2, operatorID);
            } catch (Exception ignored) {

            }
        }
    }
}
