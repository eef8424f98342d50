/*
 * Transports the initial contents of one board page to all listeners. The constructor stores the
 * sub page, page number, background image ID, element data string and operator, and run replays
 * them through notifyInitBoardPageDat for each entry of the owner's mCallbacks.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that forwards initial page data for one board page to every registered callback. All
 * five values are captured together, so listeners receive one consistent snapshot.
 */
class MeetingCallbackInitBoardPageDatPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final SubPage subPage;
    private final int boardPageNo;
    private final String bkImgID;
    /**
     * Passed on as a single string exactly as received. Nothing here parses or checks it, so an
     * empty or null value reaches listeners unchanged.
     */
    private final String elementDatas;
    private final String operatorID;

    MeetingCallbackInitBoardPageDatPost(MeetingCallback meetingCallback, SubPage subPage, int boardPageNo, String bkImgID, String elementDatas, String operatorID) {
        this.meetingCallback = meetingCallback;
        this.subPage = subPage;
        this.boardPageNo = boardPageNo;
        this.bkImgID = bkImgID;
        this.elementDatas = elementDatas;
        this.operatorID = operatorID;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Argument order must stay subPage, boardPageNo, bkImgID, elementDatas,
                // operatorID. A listener that throws is skipped so later listeners still get the
                // data.
                mCallback.notifyInitBoardPageDat(subPage, boardPageNo, bkImgID, elementDatas, operatorID);
            } catch (Exception ignored) {

            }
        }

    }
}
