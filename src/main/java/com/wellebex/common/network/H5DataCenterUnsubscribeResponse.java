/*
 * Implements INetworkResponse with an empty onResponse, so any reply or errors passed to it cause
 * no action, and the stored H5DataCenter is never read here.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenterUnsubscribeResponse implements INetworkResponse
  {
    final H5DataCenter center;

    H5DataCenterUnsubscribeResponse(H5DataCenter center)
    {
      this.center = center;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
    }
  }
