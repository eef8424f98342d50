/*
 * Handles the reply to the password check on the looper of the thread that created this handler,
 * and reads the message object as a network event. On success it closes the popup, sets the
 * activity's verified flag, stores bank data built from the reply on the current trade session and
 * builds the pages. Any other result posts a failure task to the UI thread.
 */
package com.wellebex.trade.bank;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;

/**
 * Handler that receives the reply to the password check; success unlocks the bank pages, failure
 * is handed to a runnable on the UI thread.
 */
class FuturesBankActivityPasswordCheckHandler extends Handler {

    final FuturesBankActivity activity;

    FuturesBankActivityPasswordCheckHandler(FuturesBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        INetworkEvent event = (INetworkEvent) msg.obj;
        // The progress dialog is dismissed before the branch, so it closes on success and on
        // failure alike.
        activity.dismissProgressDialog();
        // Success needs both a zero return code and an error number of exactly "0"; either alone
        // counts as failure.
        if (event.getReturnCode() == 0 && event.getErrorNo() == 0) {
            activity.popupWindow.dismiss();
            // The flag is set and the bank data stored before setupPages runs, so the pages are
            // built from the new session data.
            activity.passwordVerified = true;
            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setBankData(FuturesBankActivity.buildTradeSession(activity, event));
            activity.setupPages();
        } else {
            activity.runOnUiThread(new FuturesBankActivityLoginFailTask(this));
        }
    }
}
