/*
 * Receives server-pushed messages with an error code and the delivering session.
 */
package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/**
 * 接收服务端消息推送
 */
public interface INetworkServerPush {
	void onPush(IH5Session.MessageErrors error, HsCommMessage t, IH5Session session);
}
