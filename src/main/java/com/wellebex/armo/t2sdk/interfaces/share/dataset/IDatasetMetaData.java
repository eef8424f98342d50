package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * Column layout of a dataset; columns are addressed either by index or by name.
 */
public interface IDatasetMetaData {

	/**
	 * 数据集数据列数
	 *
	 * @return int
	 */
	int getColumnCount();

	/**
	 * 获取指定列的索引
	 *
	 * @param columnName
	 * @return int
	 */
	int getColumnIndex(String columnName);

	/**
	 * 获取指定列的名称
	 *
	 * @param index
	 * @return String
	 */
	String getColumnName(int index);

	/**
	 * 获取指定列的类型
	 *
	 * @param index
	 * @return char
	 */
	char getColumnType(int index);
}
