/*
 * Turns meeting SDK events into updates of the video screen. The enter result decides what
 * follows. A failure hangs up and exits. A success sets up audio routing, picks a front camera,
 * opens the mic and video, applies the configs and may invite "jj". Later events refresh the
 * buttons, prompt and watched videos, and keep the helper's peer ID on a remaining member when the
 * peer leaves. A dropped or stopped meeting ends the activity.
 */
package com.wellebex.qualerex.activity;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.qualerex.cloudroomvideosdk.CRMeetingCallback;
import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.QualerexVideoMgr;
import com.qualerex.cloudroomvideosdk.model.ASTATUS;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;
import com.qualerex.cloudroomvideosdk.model.MeetInfo;
import com.qualerex.cloudroomvideosdk.model.MemberInfo;
import com.qualerex.cloudroomvideosdk.model.MixerOutputInfo;
import com.qualerex.cloudroomvideosdk.model.UsrVideoInfo;
import com.qualerex.cloudroomvideosdk.model.VSTATUS;
import com.wellebex.qualerex.R;
import com.wellebex.qualerex.common.VideoSDKHelper;
import com.wellebex.qualerex.tools.UITool;

import java.util.ArrayList;

/**
 * Meeting-event callbacks for VideoActivity; every handler forwards to the held activity, so the
 * activity must outlive this callback's registration.
 */
class VideoActivityMeetingCallback extends CRMeetingCallback {

    final VideoActivity activity;

    VideoActivityMeetingCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void enterMeetingRslt(CRVIDEOSDK_ERR_DEF result) {
        // The result is logged before any branch, so both outcomes leave a trace.
        Log.d("tag", "【enterMeetingRslt】进入房间:" + result);

        // The progress dialog is hidden on both outcomes, so it never stays open after the enter
        // result.
        UITool.hideProcessDialog(activity);

        // On any enter failure the call is hung up and the activity exits before any device or UI
        // setup runs, so nothing below sees a failed meeting.
        if (result != CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR) {
            // The error value is passed along to the failure toast.
            VideoSDKHelper.getInstance().showToast(R.string.enter_fail, result);

            // 挂断
            QualerexVideoMgr.getInstance().hangupCall(VideoSDKHelper.getInstance().getCallId(), "tag");
            // The exit follows the hang-up request without waiting for its result.
            activity.exitVideoCall();
            return;
        } else {
            // 音量键控制通话音量
            activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            activity.watchHeadset();
            VideoSDKHelper.getInstance().showToast(R.string.enter_success);
        }

        // Button and prompt refresh runs only after a successful enter, since they read meeting
        // state.
        activity.updateCameraBtn();
        activity.updatePromptInfo();
        activity.updateMicBtn();

        // The local ID is read once and reused for the camera choice, opening the devices and the
        // default video.
        String myUserID = QualerexVideoMeeting.getInstance().getMyUserID();
        // An empty camera list skips the loop, and no default video is set.
        ArrayList<UsrVideoInfo> videoInfoList = QualerexVideoMeeting.getInstance().getAllVideoInfo(myUserID);
        Log.d("tag", "【enterMeetingRslt】摄像头个数：" + videoInfoList.size());
        // The first camera whose name contains "FRONT" becomes the default; if none matches, the
        // default video is left unchanged.
        for (UsrVideoInfo videoInfo : videoInfoList) {
            // contains is case-sensitive, so only the upper-case "FRONT" matches.
            if (videoInfo.videoName.contains("FRONT")) {// 优先使用前置摄像头
                Log.d("tag", "【enterMeetingRslt】设置默认摄像头：" + videoInfo.videoName + "--" + myUserID + "--" + videoInfo.videoID);
                // break stops at the first match, so with two front cameras the one listed earlier
                // wins.
                QualerexVideoMeeting.getInstance().setDefaultVideo(myUserID, videoInfo.videoID);
                break;
            }
        }

        // Mic and camera are opened before the audio and video configs are applied.
        QualerexVideoMeeting.getInstance().openMic(myUserID);
        QualerexVideoMeeting.getInstance().openVideo(myUserID);
        activity.mSettingDialog.setAudioCfg();
        QualerexVideoMeeting.getInstance().setVideoCfg(activity.getVideoCfg());
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Speaker output is on only when no wired headset is plugged in, so audio goes to the
        // headset when one is present.
        QualerexVideoMeeting.getInstance().setSpeakerOut(!audioManager.isWiredHeadsetOn());

        // 隐藏操作条
        activity.hideOptionBar();
        // 非 jj 登录时邀请 jj 加入会议
        if (!"jj".equals(VideoSDKHelper.getInstance().getLoginUserID())) {
            // The meeting ID falls back to 0 and the password to null when the intent lacks those
            // extras.
            MeetInfo meetInfo = new MeetInfo();
            meetInfo.ID = activity.getIntent().getIntExtra("meetID", 0);
            meetInfo.pswd = activity.getIntent().getStringExtra("password");
            // The outcome of the invitation is not awaited; setup is already complete when this
            // call returns.
            QualerexVideoMgr.getInstance().callMoreParty("jj", meetInfo, "tag", "tag");
        }


    }

    /**
     * The meeting was lost unexpectedly; the user is told and the activity exits.
     */
    @Override
    public void meetingDropped() {
        Log.d("tag", "【meetingDropped】");
        VideoSDKHelper.getInstance().showToast(R.string.meet_dropped);
        activity.exitVideoCall();
    }

    /**
     * The meeting was ended; the user is told and the activity exits.
     */
    @Override
    public void meetingStopped() {
        Log.d("tag", "【meetingStopped】");
        VideoSDKHelper.getInstance().showToast(R.string.meet_stopped);
        activity.exitVideoCall();
    }

    /**
     * Only the local user's mic energy drives the progress bar; the modulo keeps the value below
     * the bar's maximum, e.g. energy 130 with max 100 shows 30.
     */
    @Override
    public void micEnergyUpdate(String userID, int energyEx, int energy) {
        if (QualerexVideoMeeting.getInstance().getMyUserID().equals(userID)) {
            activity.mMicPB.setProgress(energy % activity.mMicPB.getMax());
        }
    }

    @Override
    public void audioDevChanged() {
        // The base handler runs and the event is then only logged; no UI is refreshed here.
        super.audioDevChanged();
        Log.d("tag", "【audioDevChanged】");
    }

    @Override
    public void audioStatusChanged(String userID, ASTATUS oldStatus, ASTATUS newStatus) {
        Log.d("tag", "【audioStatusChanged】");
        // The event fires for any user, not only the local one, and always refreshes the mic
        // button.
        activity.updateMicBtn();
    }

    /**
     * Views are rebuilt only when the peer or the local user changes default camera; a null userID
     * is ignored.
     */
    @Override
    public void defVideoChanged(String userID, short newDefVideoID) {
        Log.d("tag", "【defVideoChanged】");
        String myUserID = QualerexVideoMeeting.getInstance().getMyUserID();
        String peerID = VideoSDKHelper.getInstance().getPeerUserId();
        // The peer ID is read when the event arrives, so a peer already switched by
        // userLeftMeeting is matched.
        if (userID != null && (userID.equals(peerID) || userID.equals(myUserID))) {
            activity.updateWatchVideos();
            activity.updateSvrRecContents();
        }
    }

    @Override
    public void openVideoRslt(String userID, boolean bOk) {
        // The base handler runs and the result is only logged; bOk does not change the UI here.
        super.openVideoRslt(userID, bOk);
        Log.d("tag", "【openVideoRslt】");
    }

    @Override
    public void userEnterMeeting(String userID) {
        Log.d("tag", "【userEnterMeeting】");
        // Any newcomer triggers a refresh, and the helper's peer ID is left unchanged.
        activity.updateWatchVideos();
        activity.updatePromptInfo();
    }

    /**
     * 当我进入会议后，有人离开会议的时候产生该事件
     */
    @Override
    public void userLeftMeeting(String userID) {
        Log.d("tag", "【userLeftMeeting】");
        String peerID = VideoSDKHelper.getInstance().getPeerUserId();
        String myID = QualerexVideoMeeting.getInstance().getMyUserID();
        // Only the current peer's departure reassigns the peer.
        if (userID.equals(peerID)) {
            ArrayList<MemberInfo> memberList = QualerexVideoMeeting.getInstance().getAllMembers();
            // Each member other than the local user overwrites the peer ID in turn, so the last
            // one listed becomes the peer; for example, members [me, A, B] leave B. If no other
            // member is listed, the departed ID stays.
            for (MemberInfo uMemberInfo : memberList) {
                if (!myID.equals(uMemberInfo.userId)) {
                    VideoSDKHelper.getInstance().setPeerUserId(uMemberInfo.userId);
                }
            }
        }

        // The refresh runs for every departure, whether or not it was the peer.
        activity.updateWatchVideos();
        activity.updatePromptInfo();
    }

    @Override
    public void videoDevChanged(String deviceName) {
        Log.d("tag", "【videoDevChanged】");
        activity.updateCameraSwitchBtn();
    }

    /**
     * The camera button is always refreshed, but watched videos only for the peer or the local
     * user.
     */
    @Override
    public void videoStatusChanged(String userID, VSTATUS oldStatus, VSTATUS newStatus) {
        Log.d("tag", "【videoStatusChanged】");
        activity.updateCameraBtn();

        String myUserID = QualerexVideoMeeting.getInstance().getMyUserID();
        String peerID = VideoSDKHelper.getInstance().getPeerUserId();
        if (userID != null && (userID.equals(peerID) || userID.equals(myUserID))) {
            activity.updateWatchVideos();
            activity.updateSvrRecContents();
        }
    }

    @Override
    public void svrMixerOutputInfo(MixerOutputInfo mostInfo) {
        Log.d("tag", "svrMixerOutputInfo state:" + mostInfo.state + " err:" + mostInfo.errCode);
    }

    /**
     * Mixer state is logged only when bServer() is true.
     */
    @Override
    public void svrMixerStateChanged(String recID, MIXER_STATE newState, CRVIDEOSDK_ERR_DEF errCode) {
        if (!VideoSDKHelper.getInstance().bServer()) {
            return;
        }

        Log.d("tag", "svrMixerStateChanged state:" + newState + " err:" + errCode);
    }
}
