/*
 * Reacts to session lifecycle events for an H5DataCenter. Connection failures, an unavailable
 * network and connecting are reported to the static connectionListener. A successful login posts
 * an EventBus status event, resubscribes all auto-push subscriptions and then reports connected.
 * When template sync finishes, it starts a login on the static session, either with user name and
 * password or with the stored auth id and token, and both paths end in the center's
 * onLoginSuccess.
 */
package com.wellebex.common.network;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.interfaces.IUserOperationCallback;
import com.wellebex.message.net.SessionEvents;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Session event listener for H5DataCenter; forwards connection state to the static
 * connectionListener and drives login once templates have synced.
 */
class H5DataCenterSessionListener implements IOnSessionEvent {
    /**
     * Supplies loginType, logging, saveAuthInfo and onLoginSuccess; the session, credentials and
     * connectionListener are static fields read through the class instead.
     */
    final H5DataCenter center;

    H5DataCenterSessionListener(H5DataCenter center) {
        this.center = center;
    }

    @Override
    public void onSessionEvent(SessionEvents sessionEvent, String reason, IH5Session sessionPara) {
        switch (sessionEvent) {
            // Both failure kinds fall through to the same onDisconnected report.
            case CONNECTED_FAIL:
            case NETWORK_UNAVAILABLE:
                // The listener is static and may be absent; every branch checks it for null and
                // otherwise only returns.
                if (H5DataCenter.connectionListener != null) {
                    H5DataCenter.connectionListener.onDisconnected();
                    return;
                }
                return;
            case CONNECETING:
                if (H5DataCenter.connectionListener != null) {
                    // Always reports 0 as the connecting argument.
                    H5DataCenter.connectionListener.onConnecting(0);
                    return;
                }
                return;
            // On a successful (re)login, the status event is posted and every auto-push
            // subscription is renewed before the listener hears onConnected.
            case LOGIN_SUCCESS:
                this.center.logStatus("行情重新链接");
                EventAction action = new EventAction();
                action.setAction("h5_quote_connect_statue");
                // Posted through the default EventBus, so any subscriber to that action string
                // learns that the quote link is back.
                EventBus.getDefault().post(action);
                AutoPushUtil.resubscribeAll();
                if (H5DataCenter.connectionListener != null) {
                    H5DataCenter.connectionListener.onConnected();
                    return;
                }
                return;
            // Login runs only after the template sync, choosing by loginType: 0 uses user name and
            // password, 1 reuses the stored auth id and token, any other value does nothing.
            case TEMPLATE_SYNC_SUCCESS:
                if (this.center.loginType == 0) {
                    // log in with user name and password, then keep the returned auth id and token
                    H5DataCenter.session.login(H5DataCenter.userName, H5DataCenter.password, new IUserOperationCallback() {
                        @Override
                        public void onResult(HashMap<String, String> userReturnInfo, IH5Session ih5Session) {
                            EventAction action = new EventAction();
                            action.setAction("h5_quote_login_statue");
                            EventBus.getDefault().post(action);
                            // The auth id and token must be stored and saved before
                            // onLoginSuccess, so later logins of type 1 can reuse them.
                            H5DataCenter.authId = userReturnInfo.get("auth_id");
                            H5DataCenter.token = userReturnInfo.get("token");
                            center.saveAuthInfo();
                            center.onLoginSuccess();
                        }
                    });
                    return;
                } else {
                    if (this.center.loginType == 1) {
                        this.center.log("正在以authid服务器=====>");
                        // Uses the auth id and token kept from an earlier type-0 login, passed
                        // through the same login call as name and password.
                        H5DataCenter.session.login(H5DataCenter.authId, H5DataCenter.token, new IUserOperationCallback() {
                            @Override
                            public void onResult(HashMap<String, String> userReturnInfo, IH5Session ih5Session) {
                                // Unlike the type-0 path, nothing is stored and no status event is
                                // posted here.
                                center.log("获得userinfo::" + userReturnInfo.toString());
                                center.onLoginSuccess();
                                center.log("<=====以authid登录成功");
                            }
                        });
                        return;
                    }
                    return;
                }
            // All other session events are ignored.
            default:
                return;
        }
    }
}
