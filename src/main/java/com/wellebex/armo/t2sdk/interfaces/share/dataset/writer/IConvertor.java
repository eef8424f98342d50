package com.wellebex.armo.t2sdk.interfaces.share.dataset.writer;

/**
 * Callback that converts a value during a column type change.
 */
public interface IConvertor {

	/**
	 * 对数据进行转换
	 *
	 * @param object
	 *            需要进行转换的对象
	 *
	 * @return Object 转化后的对象
	 */

	Object convert(Object object);

}
