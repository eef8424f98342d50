package com.wellebex.armo.t2sdk.interfaces.share.dataset.writer;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

/**
 * 列类型转换
 *
 */
public interface IColumnModifier {

	/**
	 * 修改原始数据集
	 *
	 * @param original
	 *            原始数据集
	 * @return IDataset 修改后的数据集
	 */
	IDataset modify(IDataset original);

	/**
	 * 转换第columnIndex列的数据
	 *
	 * @param columnIndex
	 *            列索引
	 * @param columnType
	 *            转换后的列类型
	 * @throws DatasetRuntimeException
	 *             DatasetRuntimeException
	 */
	void convert(int columnIndex, int columnType, IConvertor convertor) throws DatasetRuntimeException;

	/**
	 * 转换名为columnName列的数据
	 *
	 * @param columnName
	 *            列名称
	 * @param columnType
	 *            转换后的列类型
	 * @throws DatasetRuntimeException
	 *             DatasetRuntimeException
	 */
	void convert(String columnName, int columnType, IConvertor convertor) throws DatasetRuntimeException;
}
