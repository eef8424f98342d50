/*
 * Defers a board-element modification notice. The constructor fixes the board, page number,
 * element data string and operator, and run passes them to notifyModifyBoardElement on each
 * listener in the owning MeetingCallback's list.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that forwards a modified board element to every registered callback. It carries the
 * same four values as the add event, but it calls the modify method instead.
 */
class MeetingCallbackModifyBoardElementPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final SubPage boardID;
    private final int boardPageNo;
    /**
     * Handed on as one string exactly as received. Nothing here parses or validates it, so
     * listeners must interpret its format themselves.
     */
    private final String elementData;
    private final String operatorID;

    MeetingCallbackModifyBoardElementPost(MeetingCallback meetingCallback, SubPage boardID, int boardPageNo, String elementData, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.boardID = boardID;
        this.boardPageNo = boardPageNo;
        this.elementData = elementData;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        // No listener is called when mCallbacks is empty.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Keep the argument order boardID, boardPageNo, elementData, operatorID. A failure
                // in one listener is ignored and the loop continues with the next.
                mCallback.notifyModifyBoardElement(boardID, boardPageNo, elementData, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
