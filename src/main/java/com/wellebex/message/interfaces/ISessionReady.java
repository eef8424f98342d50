package com.wellebex.message.interfaces;

/**
 * 会话初始化准备就绪事件
 */
public interface ISessionReady {

	/**
	 * 独立事件直接处理
	 * 
	 * @param errorCode
	 * @param sender
	 */
	public void onReady(IH5Session.SessionErrors errorCode, IH5Session sender);
}
