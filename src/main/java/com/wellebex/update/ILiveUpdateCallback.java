package com.wellebex.update;

/**
 * Callback for app live updates, including the result code.
 */
public interface ILiveUpdateCallback {

	
	/**
	 * 在线更新
	 * @param updateInfo 更新包信息
	 * @return 是否使用自定义的业务更新界面
	 */
	boolean customLiveUpdateDialog(UpdateInfo updateInfo);
	
	
	/**
	 * 在线更新结果
	 * @param resultCode 结果码
	 */
	void onLiveUpdateResult(int resultCode);
	
}
