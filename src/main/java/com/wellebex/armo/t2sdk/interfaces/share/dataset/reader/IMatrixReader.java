package com.wellebex.armo.t2sdk.interfaces.share.dataset.reader;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetBase;

/**
 * Reads cells by a row number passed in each call rather than through a cursor. Each name-based
 * getter matches an index-based one.
 */
public interface IMatrixReader extends IDatasetBase {

    /**
     * 通过名称获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return double 数值
     */
    double getDouble(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return double 数值
     */
    double getDouble(int order, String columnName, double def);

    /**
     * 通过索引获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return double 数值
     */
    double getDouble(int order, int columnIndex, double def);

    /**
     * 通过索引获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @return int 数值
     */
    int getInt(int order, int columnIndex);

    /**
     * 通过索引获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return int 值
     */
    int getInt(int order, int columnIndex, int def);

    /**
     * 通过名称获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return int 值
     */
    int getInt(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return int 值
     */
    int getInt(int order, String columnName, int def);

    /**
     * 通过索引获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @return long 值
     */
    long getLong(int order, int columnIndex);

    /**
     * 通过索引获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return long 值
     */
    long getLong(int order, int columnIndex, long def);

    /**
     * 通过名称获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return long 值
     */
    long getLong(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return long 值
     */
    long getLong(int order, String columnName, long def);

    /**
     * 通过索引获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @return String 值
     */
    String getString(int order, int columnIndex);

    /**
     * 通过索引获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return String 值
     */
    String getString(int order, int columnIndex, String def);

    /**
     * 通过名称获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return String 值
     */
    String getString(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return String 值
     */
    String getString(int order, String columnName, String def);

    /**
     * 通过索引获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @return byte[] 值
     */
    byte[] getBytes(int order, int columnIndex);

    /**
     * 通过索引获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return byte[] 值
     */
    byte[] getBytes(int order, int columnIndex, byte[] def);

    /**
     * 通过名称获得order列所对应的字段取值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return byte[] 值
     */
    byte[] getBytes(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段取值,如果为null返回默认值
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return byte[] 值
     */
    byte[] getBytes(int order, String columnName, byte[] def);

    /**
     * 通过索引获得order列所对应的字段String数组
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @return String[] 值
     */
    String[] getStringArray(int order, int columnIndex);

    /**
     * 通过索引获得order列所对应的字段String数组
     * 
     * @param order
     *            列的序列值
     * @param columnIndex
     *            字段索引
     * @param def
     *            默认数据
     * @return String[] 值
     */
    String[] getStringArray(int order, int columnIndex, String[] def);

    /**
     * 通过名称获得order列所对应的字段String数组
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @return String[] 值
     */
    String[] getStringArray(int order, String columnName);

    /**
     * 通过名称获得order列所对应的字段String数组
     * 
     * @param order
     *            列的序列值
     * @param columnName
     *            字段名称
     * @param def
     *            默认数据
     * @return String[] 值
     */
    String[] getStringArray(int order, String columnName, String[] def);

    /**
     * Index-based double getter without a default, which completes the set.
     */
    double getDouble(int order, int columnIndex);

}
