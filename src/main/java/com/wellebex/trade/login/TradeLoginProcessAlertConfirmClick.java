/*
 * Finishes a login from the saved network event and login packet when the dialog's OK button is
 * pressed. The session is built through the current TradeLoginActivity and stored before
 * TradeLoginProcess is asked about the password prompt, so the session exists whichever path
 * follows.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;

/**
 * OK button of the login-reply dialog: stores the session, then either asks for the initial
 * password change or goes on with the login.
 */
class TradeLoginProcessAlertConfirmClick implements View.OnClickListener {
    final TradeLoginProcessResponseHandler responseHandler;
    /**
     * The login reply event that the session is built from and that is passed on to
     * onLoginResponse.
     */
    final INetworkEvent iNetworkEvent;
    /**
     * The login packet used to decide on the password prompt and passed to onLoginResponse.
     */
    final FutsLoginPacket loginPacket;

    TradeLoginProcessAlertConfirmClick(TradeLoginProcessResponseHandler responseHandler, INetworkEvent iNetworkEvent, FutsLoginPacket futsLoginPacket) {
        this.responseHandler = responseHandler;
        this.iNetworkEvent = iNetworkEvent;
        this.loginPacket = futsLoginPacket;
    }

    @Override
    public void onClick(View v) {
        // This assumes the current activity is TradeLoginActivity; any other activity throws a
        // ClassCastException.
        Session session = ((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity()).buildSession(iNetworkEvent);
        // A null session is neither stored nor saved, yet the password check and login
        // continuation below still run.
        if (session != null) {
            // Registered with the session manager first, then saved by the activity; both calls
            // get the same session object.
            HsConfiguration.getInstance().getSessionManager().setSession(session, true);
            ((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity()).saveLoginState(session);
        }
        // While the password-change dialog is showing, onLoginResponse is not called, so no bill
        // query or navigation happens.
        if (!TradeLoginProcess.showInitPasswordDialog(loginPacket)) {
            TradeLoginProcess.onLoginResponse(loginPacket, iNetworkEvent);
        }
    }
}
