package com.wellebex.armo.t2sdk.interfaces.share.dataset.reader;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetBase;

/**
 * Reads through a current-row cursor that moveFirst and setRow position; each getter reads from
 * that row.
 */
public interface IResultSetReader extends IDatasetBase {

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @return 值
     */
    byte[] getByteArray(int columnIndex);

    /**
     * 通过名称获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @return 值
     */
    byte[] getByteArray(String columnName);

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @return 值
     */
    double getDouble(int columnIndex);

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认的数据
     * @return 值
     */
    double getDouble(int columnIndex, double def);

    /**
     * 通过名称获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @return 值
     */
    double getDouble(String columnName);

    /**
     * 通过名称获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @param def
     *            默认的数据
     * @return 值
     */
    double getDouble(String columnName, double def);

    /**
     * 获取记录的间数
     * 
     * @return
     */
    public int getRowLimit();

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认的数据
     * @return 值
     */
    long getLong(int columnIndex, long def);

    /**
     * 通过名称获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @param def
     *            默认的数据
     * @return 值
     */
    long getLong(String columnName, long def);

    /**
     * 根据列索引序列号,返回相应一个对象
     * 
     * @param columnIndex
     *            数据列索引序列号
     * @param def
     *            默认对象
     * @return
     */
    public Object getValue(int columnIndex, Object def);

    /**
     * 根据列名称,返回相应一个对象
     * 
     * @param columnName
     *            数据列名称
     * @param def
     *            默认对象
     * @return
     */
    public Object getValue(String columnName, Object def);

    /**
     * 根据列索引,返回相应的字符串
     * 
     * @param columnIndex
     *            数据列索引
     * @param def
     *            默认的字符串
     * @return
     */
    public String getString(int columnIndex, String def);

    /**
     * 通过名称获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @param def
     *            默认的字符串
     * @return 值
     */
    String getString(String columnName, String def);

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认的数据
     * @return 值
     */
    byte[] getByteArray(int columnIndex, byte[] def);

    /**
     * 根据列名称返回相应的字段byte[]信息
     * 
     * @param columnName
     *            列的名称
     * @param def
     *            默认的数据
     * @return
     */
    byte[] getByteArray(String columnName, byte[] def);

    /**
     * 通过索引获得相应的字段信息
     * 
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认的数据
     * @return 值
     */
    String[] getStringArray(int columnIndex, String[] def);

    /**
     * 根据列名称返回相应String数组
     * 
     * @param columnName
     *            数值列的名称
     * @param def
     *            默认的数据
     * @return
     */
    public String[] getStringArray(String columnName, String[] def);

	/**
	 * @param columnIndex
	 *            数据列索引序列号
	 * @return
	 */
	public int getInt(int columnIndex);

	/**
	 * 根据索引获取int值,为空时返回默认的值
	 * 
	 * @param columnIndex
	 *            数据列索引序列号
	 * @param def
	 *            默认的int 型
	 * @return
	 */
	public int getInt(int columnIndex, int def);

	/**
	 * 根据名称获取int值,为空时返回默认的值
	 * 
	 * @param columnName
	 *            数据列名称
	 * @param def
	 *            默认的int 型
	 * @return
	 */
	public int getInt(String columnName, int def);

    /**
     * 根据字段名称返回相应的int
     * 
     * @param columnName
     *            列的名称
     * @return
     */
    public int getInt(String columnName);

    /**
     * 清空
     */
    public void clear();

	/**
	 * 根据列所在索引位置,返回相应的数值
	 * 
	 * @param columnIndex
	 *            列的索引
	 * @return long 返回值
	 */
	public long getLong(int columnIndex);

	/**
	 * 根据列名称返回相应的数值
	 * 
	 * @param columnName
	 *            数值列的名称
	 * @return long 返回数值
	 */
	public long getLong(String columnName);

    /**
     * 根据列索引序列号,返回相应的字符串
     * 
     * @param columnIndex
     *            列的索引
     * @param coding
     * @return String 字符串
     */
    public String getStringAt(int rowIndex, int colIndex);

    /**
     * 判断是否为空
     * 
     * @return
     */
    public boolean hasNext();

    /**
     * 根据列索引获得相应的字符串
     * 
     * @param columnIndex
     *            数值列的索引
     * @return
     */
    public String getString(int columnIndex);

    /**
     * 根据列名称返回相应的字符串
     * 
     * @param columnName
     *            列的名称
     * @return
     */
    public String getString(String columnName);

    /**
     * 游标移动到第一条记录
     */
    public void beforeFirst();

    /**
     * 该数据集合的所有的行数
     * 
     * @return int
     */
    public int getRowCount();

    /**
     * 返回相应的字符串数组
     * 
     * @param columnIndex
     *            数值列的序列号
     * @return String[] 字符串数组
     */
    public String[] getStringArray(int columnIndex);

    /**
     * 根据字段名称返回相应String数组
     * 
     * @param columnName
     *            字段名称
     * @return String[]
     */
    public String[] getStringArray(String columnName);

    /**
     * 给指定数据集设置当前行
     * 
     * @param position
     *            行数
     */
    public void moveCursor(int position);

    /**
     * 根据列名获得相应的字段信息
     * 
     * @param columnName
     *            字段名称
     * @return Object 对象
     */
    public Object getValue(String columnName);

    /**
     * 返回数据列的对象
     * 
     * @param columnIndex
     *            数据列索引序列
     * @return Object 对象
     */
    public Object getValue(int columnIndex);

    /**
     * 删除指定行
     * 
     * @param rowIndex
     */
    boolean deleteRow(int rowIndex);

}
