package com.wellebex.message.interfaces;

import com.wellebex.message.net.SessionEvents;

/**
 * 会话通知回调函数
 */
public interface IOnSessionEvent {
	
	/**
	 * 接收信息
	 * 
	 * @param eventCode
	 * @param message
	 */
	void onSessionEvent(SessionEvents eventCode, String message, IH5Session session);
}
