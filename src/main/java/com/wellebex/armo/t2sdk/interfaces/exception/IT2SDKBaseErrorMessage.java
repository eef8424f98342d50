package com.wellebex.armo.t2sdk.interfaces.exception;

/**
 * Common view of both SDK exception types: an error code plus a readable description.
 */
public interface IT2SDKBaseErrorMessage {
	/**
	 * 错误编号
	 *
	 * @return
	 */
	String getErrorNo();

	/**
	 * 错误描述
	 *
	 * @return
	 */
	String getErrorMessage();
}
