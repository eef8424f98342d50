package com.wellebex.update;

/**
 * Receives the result of downloading and installing an app package.
 */
public interface IOnlineUpdateCallback {

	/**
	 * 下载App安装包并更新的结果回调
	 * 
	 * @param resultCode 结果码
	 */
	void onOnlineUpdateResult(int resultCode);
}
