/*
 * Completes a login-type request. The reply first goes through the center's processResponse with
 * the flag set to true, and then afterResponse runs, in that order, on the thread that delivers
 * the callback. The error argument is never inspected, so failed replies take the same path.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/**
 * Response handler that passes the message to the center's shared processing with the flag true,
 * then calls afterResponse.
 */
class H5DataCenterLoginResponse implements INetworkResponse {
    final H5DataCenter center;

    H5DataCenterLoginResponse(H5DataCenter center) {
        this.center = center;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        this.center.processResponse(stubPara, true);
        // Runs only after the response has been processed, so afterResponse sees the updated
        // state.
        this.center.afterResponse();
    }
}
