/*
 * Defers a board-list notice so that run, when invoked, gives the stored ArrayList to
 * notifyInitBoards on each listener in the owning MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import java.util.ArrayList;

/**
 * Runnable that forwards a boards list to every registered callback.
 */
class MeetingCallbackInitBoardsPost implements Runnable {

    final MeetingCallback meetingCallback;
    /**
     * Only the list reference is kept, so every listener gets the same list object, including any
     * changes made to it before run executes.
     */
    private final ArrayList boards;

    MeetingCallbackInitBoardsPost(MeetingCallback meetingCallback, ArrayList boards) {
        this.meetingCallback = meetingCallback;
        this.boards = boards;
    }

    @Override
    public void run() {

        // An empty mCallbacks list means the boards are never delivered. With several listeners,
        // each receives the list in iteration order.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Failures are isolated per listener.
                mCallback.notifyInitBoards(boards);
            } catch (Exception ignored) {

            }
        }

    }
}
