package com.wellebex.armo.t2sdk.interfaces.share.dataset.writer;

import com.wellebex.armo.t2sdk.common.share.event.field.FieldValue;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.reader.IResultSetReader;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.util.List;

/**
 * Writes through the reader's current row; extending IResultSetReader lets a writer read back what
 * it wrote.
 */
public interface IResultSetWriter extends IResultSetReader {

    /**
     * 设置double值
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateDouble(int columnIndex, double value) throws DatasetRuntimeException;

    /**
     * 设置整型值
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateInt(int columnIndex, int value) throws DatasetRuntimeException;

    /**
     * 设置长整型值
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateLong(int columnIndex, long value) throws DatasetRuntimeException;

    /**
     * 通过VectorIndex,设置相应的Object
     * 
     * @param columnIndex
     *            列索引
     * @param object
     */
    public void updateValue(int columnIndex, Object object);

    /**
     * 通过VectorIndex,设置相应的属性
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * 
     * @throws DatasetRuntimeException
     */
    public void updateString(int columnIndex, String value) throws DatasetRuntimeException;

    /**
     * 通过VectorIndex,设置相应的属性
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateByteArray(int columnIndex, byte[] value) throws DatasetRuntimeException;

    /**
     * 通过VectorIndex,设置相应的属性
     * 
     * @param columnIndex
     *            列索引
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateStringArray(int columnIndex, String[] value) throws DatasetRuntimeException;

    /**
     * 设置double值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateDouble(String columnName, double value) throws DatasetRuntimeException;

    /**
     * 设置整型值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateInt(String columnName, int value) throws DatasetRuntimeException;

    /**
     * 设置Object值
     * 
     * @param columnName
     *            列名称
     * @param type
     *            数据类型
     * @param value
     *            要设置的对象值
     */
    public void addColumn(String columnName, int type, Object value);

    /**
     * 设置长整型值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的值
     * @throws DatasetRuntimeException
     */
    public void updateLong(String columnName, long value) throws DatasetRuntimeException;

    /**
     * 设置对象值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的对象值
     */
    public void updateValue(String columnName, Object value);

    /**
     * 设置字符串值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的字符串
     * @throws DatasetRuntimeException
     */
    public void updateString(String columnName, String value) throws DatasetRuntimeException;

    /**
     * 设置byte[]值
     * 
     * @param columnName
     *            列名称
     * @param value
     *            要设置的byte[]
     * @throws DatasetRuntimeException
     */
    public void updateByteArray(String columnName, byte[] value) throws DatasetRuntimeException;

    /**
     * 设置String[]值
     * 
     * @param columnName
     *            列名称
     * @param value
     * 			       要设置的String[]
     * @throws DatasetRuntimeException
     */
    public void updateStringArray(String columnName, String[] value) throws DatasetRuntimeException;

    /**
     * 设置字段值
     * 
     * @param properties
     *            数据集属性值列表
     */
    public void addRow(List<FieldValue> properties);

    /**
     * 设置字段值
     * 
     * @param properties
     *            数据集属性值列表
     * @param rowPosition
     *            所在行
     */
    public void addRow(List<FieldValue> properties, int rowPosition);

    /**
     * 设置相应的字段信息
     * 
     * @param columnIndex
     *            列的索引
     * @param flag
     *            标记代号
     * @throws DatasetRuntimeException
     */
    public void modifyColumnType(int columnIndex, int flag) throws DatasetRuntimeException;

    /**
     * 设置相应的字段信息
     * 
     * @param columnName
     *            列的名称
     * @param flag
     *            标记的代码
     * @throws DatasetRuntimeException
     */
    public void modifyColumnType(String columnName, int flag) throws DatasetRuntimeException;

    /**
     * 设置属性
     * 
     * @param attrName
     * @param value
     */
    public void addStringColumn(String attrName, String value);

    /**
     * 设置属性
     * 
     * @param attrName
     * @param value
     */
    public void addIntColumn(String attrName, int value);

    /**
     * 设置缺省数据集头信息
     * 
     * @param optionName
     *            设置参数名称
     * @param optionValue
     *            设置参数取值
     */
    public void addColumn(String optionName, int optionValue);

    /**
     * 判断当前数据集是否已经被修改的
     * 
     * @return true-已修改 false-未修改
     */
    public void next();

    /**
     * 设置数据集的名称
     * 
     * @param guaruntee
     *            名称
     */
    public void setDatasetName(String guaruntee);

    /**
     * 指定的列是否为空
     * 
     * @param columnIndex
     *            列索引
     * @return
     */
    public void locateLine(int columnIndex);

    /**
     * 设置缺省数据集行
     */
    public boolean appendRow();

    /**
     * 插入一行
     */
     public void clearAll();

}
