/*
 * Adds handlers that do nothing for meeting entry and re-entry, the closing countdown, peers
 * entering and leaving, default video changes and mixer video changes on top of CRMeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.UsrVideoCfg;

/**
 * CRMeetingCallback with the meeting and mixer events of later SDK versions; every method is an
 * empty default, so a subclass overrides only what it needs.
 */
public class CRMeetingCallbackEx extends CRMeetingCallback {
	public void onEnterMeeting(int result) {}

	public void onReEnterMeeting(int result) {}

	public void onMeetingStartClosingCountdown(int countSecond) {}

	public void onPeerEnter(String userId, int result) {}

	public void onPeerExit(String userId, int reason) {}

	public void onDefaultVideoChanged(String userId, short videoId) {}

	public void onMixerVideoLost(String usrId, short videoId, UsrVideoCfg savedCfg) {}

	public void onMixerVideoAutoClosed(String userId, short videoId, boolean byServer) {}

	public void onMixerVideoAutoOpened(String userId, short videoId, boolean byServer) {}
}
