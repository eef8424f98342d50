/*
 * Receives the result code and response message of a sent request.
 */
package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

public interface INetworkResponse {
	void onResponse(IH5Session.MessageErrors errorCode,HsCommMessage msg);
}
