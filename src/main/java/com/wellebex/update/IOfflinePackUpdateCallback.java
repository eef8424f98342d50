package com.wellebex.update;

/**
 * Receives each offline pack update result per widget.
 */
public interface IOfflinePackUpdateCallback{
	
	/**
	 * 更新H5离线包的结果回调
	 * @param widgetId 离线包标识
	 * @param resultCode 结果码
	 */
	void onOfflinePackResult(String widgetId, int resultCode);
	
}
