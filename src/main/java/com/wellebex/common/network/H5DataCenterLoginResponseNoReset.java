/*
 * Variant of the login reply handler for callers that want the same processResponse(message, true)
 * handling without triggering afterResponse. The error argument is ignored, so every reply is
 * processed, failed or not.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/**
 * Response handler doing the processing of H5DataCenterLoginResponse (flag true), but without
 * calling afterResponse afterwards.
 */
class H5DataCenterLoginResponseNoReset implements INetworkResponse {
    final H5DataCenter center;

    H5DataCenterLoginResponseNoReset(H5DataCenter center) {
        this.center = center;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        this.center.processResponse(stubPara, true);
    }
}
