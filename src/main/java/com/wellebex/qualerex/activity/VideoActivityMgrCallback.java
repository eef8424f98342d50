/*
 * Handles call-manager events for VideoActivity. Hang-up events end the activity and report to the
 * page through callJSFunc with a code, a text and a number. notifyCmdData sets the activity's
 * isSuccessBack flag, which notifyCallHungup reads to choose between a dialog and an immediate
 * exit. notifyBufferData turns buffer text into message-list entries.
 */
package com.wellebex.qualerex.activity;

import android.util.Log;

import com.qualerex.cloudroomvideosdk.CRMgrCallback;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.INVITE_STATUS;
import com.wellebex.qualerex.R;
import com.wellebex.qualerex.tools.CRLog;
import com.wellebex.qualerex.tools.UITool;
import com.wellebex.qualerex.util.QualeRexUtils;

/**
 * Call-level callbacks: hangup, invitation and command results, reported to JS through callJSFunc.
 */
class VideoActivityMgrCallback extends CRMgrCallback {

    final VideoActivity activity;

    VideoActivityMgrCallback(VideoActivity activity) {
        this.activity = activity;
    }

    //================================================视频被叫==============================================
    @Override
    public void hangupCallFail(String callID, CRVIDEOSDK_ERR_DEF result, String customParam) {
        // Only the base handler runs, so a failed hang-up leaves the activity open.
        super.hangupCallFail(callID, result, customParam);
    }

    @Override
    public void hangupCallSuccess(String call, String customParam) {
        Log.d("tag", "【hangupCallSuccess】挂断成功：" + call);
        // Code "4" with empty text and 0 is the same report notifyCallHungup sends when no result
        // came; the exit follows the report.
        QualeRexUtils.getInstance().callJSFunc("4", "", 0);
        activity.exitVideoCall();
    }

    /**
     * When no result arrived from notifyCmdData, the user is shown a hang-up message first; either
     * dialog button exits. Otherwise the activity exits at once.
     */
    @Override
    public void notifyCallHungup(String callID, String customParam) {
        Log.d("tag", "【notifyCallHungup】：" + callID);
        // In this class only notifyCmdData sets the flag; if it was never set, the page gets code
        // "4" before the dialog appears.
        if (!activity.isSuccessBack) {
            QualeRexUtils.getInstance().callJSFunc("4", "", 0);
            UITool.showMessageDialog(activity, activity.getString(R.string.call_hanguped), new UITool.ConfirmDialogCallback() {
                @Override
                public void onOk() {
                    activity.exitVideoCall();
                }

                @Override
                public void onCancel() {
                    activity.exitVideoCall();
                }
            });
        } else activity.exitVideoCall();
    }

    //========================================================视频主叫===================================
    @Override
    public void callMorePartyRslt(String callID, CRVIDEOSDK_ERR_DEF result, String customParam) {
        super.callMorePartyRslt(callID, result, customParam);
    }

    @Override
    public void notifyCallMorePartyStatus(String userID, INVITE_STATUS status) {
        super.notifyCallMorePartyStatus(userID, status);
    }

    /**
     * Marks that a result arrived, so a later hang-up notice exits without the dialog.
     */
    @Override
    public void notifyCmdData(String userID, String cmd) {
        super.notifyCmdData(userID, cmd);
        // The flag is set before cmd is checked, so even a null command suppresses the later
        // dialog.
        activity.isSuccessBack = true;
        Log.d("tag", "【notifyCmdData】############结果消息##############" + userID + "--" + cmd);
        CRLog.debug("tag", "notifyCmdData");
        // "1" and "2" are fixed codes; any other non-null command is passed to JS as the failure
        // text.
        if (cmd != null) {
            // A pass is reported as "1" with 4, an agent disconnect as "4" with 0, and any other
            // text as "2" with 6; a null command sends nothing to the page.
            if (cmd.equals("1")) {
                QualeRexUtils.getInstance().callJSFunc("1", "见证通过", 4);
                Log.d("tag", "############见证通过##############");
            } else if (cmd.equals("2")) {
                QualeRexUtils.getInstance().callJSFunc("4", "坐席主动断开连接", 0);
                Log.d("tag", "############坐席主动断开连接##############");
            } else {
                QualeRexUtils.getInstance().callJSFunc("2", cmd, 6);
                Log.d("tag", "############见证不通过##############" + cmd);
            }
        }
    }

    @Override
    public void notifyBufferData(String userID, String data) {
        // Each buffer message becomes one entry through the activity, and the sender's userID is
        // not kept.
        activity.addBopVideoMess(data);

    }

}
