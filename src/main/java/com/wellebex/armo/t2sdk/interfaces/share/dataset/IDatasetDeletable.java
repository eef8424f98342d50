package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * Optional capability for datasets that support removing a row by index.
 */
public interface IDatasetDeletable {

	/**
	 * 支持的删除操作
	 *
	 * @param rowIndex
	 *            要删除的行
	 */
	void delete(int rowIndex);
}
