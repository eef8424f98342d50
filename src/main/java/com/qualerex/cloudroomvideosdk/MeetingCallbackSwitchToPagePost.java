/*
 * Defers a page switch until run, where each meeting callback receives notifySwitchToPage with the
 * stored values.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MAIN_PAGE;
import com.qualerex.cloudroomvideosdk.model.SubPage;

/**
 * Runnable that tells every registered callback to switch to a page given by a main and a sub
 * value. Both are captured together, so listeners see a consistent pair.
 */
class MeetingCallbackSwitchToPagePost implements Runnable {

    final MeetingCallback meetingCallback;
    private final MAIN_PAGE main;
    private final SubPage sub;

    MeetingCallbackSwitchToPagePost(MeetingCallback meetingCallback, MAIN_PAGE main, SubPage sub) {
        this.meetingCallback = meetingCallback;
        this.main = main;
        this.sub = sub;
    }

    @Override
    public void run() {

        // A null entry in mCallbacks raises NullPointerException inside the try, so it is skipped
        // like any other failing listener. A null mCallbacks throws before the try and ends run.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are dropped per listener.
                mCallback.notifySwitchToPage(main, sub);
            } catch (Exception ignored) {

            }
        }

    }
}
