package com.wellebex.armo.t2sdk.interfaces.share.dataset.writer;

/**
 * Writes cells by row number passed in each call, the counterpart of IMatrixReader.
 */
public interface IMatrixWriter {

    /**
     * 将指定的值设置为空
     * 
     * @param order
     * @param columnIndex
     */
    void setNull(int order, int columnIndex);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setDouble(int order, int columnIndex, double value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setInt(int order, int columnIndex, int value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setLong(int order, int columnIndex, long value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setString(int order, int columnIndex, String value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setBytes(int order, int columnIndex, byte[] value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnIndex
     *            列的索引
     * @param value
     *            数值
     */
    void setStringArray(int order, int columnIndex, String[] value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setDouble(int order, String columnName, double value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setInt(int order, String columnName, int value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setLong(int order, String columnName, long value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setString(int order, String columnName, String value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setBytes(int order, String columnName, byte[] value);

    /**
     * 设置数值
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param value
     *            数值
     */
    void setStringArray(int order, String columnName, String[] value);

    /**
     * 设置标记
     * 
     * @param order
     *            顺序编号
     * @param columnName
     *            列的名称
     * @param flag
     *            标记代号
     */
    void setFlag(int order, String columnName, int flag);

}
