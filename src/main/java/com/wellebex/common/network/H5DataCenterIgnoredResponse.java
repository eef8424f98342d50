/*
 * Serves as the response target when a reply should be dropped. The stored center is never read,
 * and no handler, listener or state is touched when a reply arrives.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/**
 * Response callback tied to one data center; onResponse ignores both the error code and the
 * message, so nothing is ever delivered back.
 */
class H5DataCenterIgnoredResponse implements INetworkResponse {
    final H5DataCenter dataCenter;

    H5DataCenterIgnoredResponse(H5DataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorCode, HsCommMessage message) {
    }
}
