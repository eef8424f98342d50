/*
 * Supplies the fallback values that dataset getters return when no explicit default is given, plus
 * settings for trimming, precision, scale and date format, all held in plain fields with getters
 * and setters. The String, byte[], String[] and date-format setters replace null with an empty
 * value or the standard pattern, so within this class those getters do not return null. copyFrom
 * takes every setting from another attribute except the version, which stays at 1.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;

/**
 * 
 * <pre>
 * DatasetAdapter的默认属性，由用户设置不同类型的数据的缺省值,可以根据实际需要设置
 * </pre>
 *
 */
public class DatasetAttribute implements IDatasetAttribute {

    // 缺省字段int值
    protected int intValue = 0;

    // 缺省字段long值
    protected long longValue = 0;

    // 缺省字段double值
    protected double doubleValue = 0;

    // 缺省字段string值
    protected String stringValue = "";

    // 缺省字段byte[]值
    protected byte[] bytesValue = new byte[0];

    // 缺省字段string[]值
    protected String[] stringArrayValue = new String[0];

    // 除去左右空格
    protected boolean flag = true;

    // 缺省字段float/double对应的精度
    protected int precision = 0;

    // 缺省字段float/double对应的小数点的位数
    protected int scale = 0;

    // 时间类型的格式
    protected String dateFormat = "yyyy-MM-dd' 'HH:mm:ss";

    // 版本
    protected int version = 1;

    /**
     * 构造函数
     */
    public DatasetAttribute() {

    }

    /**
     * 从另一个属性复制设定
     * 
     * @param attr
     */
    @Override
    public void copyFrom(IDatasetAttribute attr) {
        this.intValue = attr.getIntValue();
        this.longValue = attr.getLongValue();
        this.doubleValue = attr.getDoubleValue();
        // Reference settings go through the setters so a null in the source is normalised. The
        // arrays returned by the source's getters are stored as returned, not copied here.
        this.setStringValue(attr.getStringValue());
        this.setBytesValue(attr.getBytesValue());
        this.setStringArrayValue(attr.getStringArrayValue());
        this.flag = attr.getTrimFlag();
        this.precision = attr.getPrecision();
        this.scale = attr.getScale();
        this.setDateFormat(attr.getDateFormat());
    }

    /***
     * 访问缺省值，用于整数类型的访问时返回的缺省值
     * 
     */
    @Override
    public int getIntValue() {
        return this.intValue;
    }

    /**
     * 设定缺省int值
     * 
     * @param intValue
     */
    @Override
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    /***
     * 访问缺省值，用于长整数类型的访问时返回的缺省值
     * 
     */
    @Override
    public long getLongValue() {
        return this.longValue;
    }

    /**
     * 设定缺省long值
     * 
     * @param longValue
     */
    @Override
    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    /***
     * 访问缺省值，用于浮点类型的访问时返回的缺省值
     * 
     */
    @Override
    public double getDoubleValue() {
        return this.doubleValue;
    }

    /**
     * 设定缺省double值
     * 
     * @param doubleValue
     */
    @Override
    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

    /***
     * 访问缺省值，用于字符串类型的访问时返回的缺省值
     * 
     */
    @Override
    public String getStringValue() {
        return this.stringValue;
    }

    /**
     * 设定缺省String值
     * 
     * @param stringValue
     */
    @Override
    public void setStringValue(String stringValue) {
        // A null argument becomes the empty string.
        this.stringValue = stringValue == null ? "" : stringValue;
    }

    /***
     * 访问缺省值，用于二进制类型的访问时返回的缺省值
     * 
     */
    @Override
    public byte[] getBytesValue() {
        // The stored array itself is returned, so changing its contents changes the default seen
        // by later reads.
        return this.bytesValue;
    }

    /**
     * 设定缺省bytes值
     * 
     * @param bytesValue
     */
    @Override
    public void setBytesValue(byte[] bytesValue) {
        // A null argument becomes a zero-length array; a non-null array is kept by reference.
        this.bytesValue = (bytesValue == null ? new byte[0] : bytesValue);
    }

    /***
     * 访问缺省值，用于字符串数组类型的访问时返回的缺省值
     * 
     */
    @Override
    public String[] getStringArrayValue() {
        return this.stringArrayValue;
    }

    /**
     * 设定缺省String[]值
     * 
     * @param stringArrayValue
     */
    @Override
    public void setStringArrayValue(String[] stringArrayValue) {
        this.stringArrayValue = (stringArrayValue == null ? new String[0] : stringArrayValue);
    }

    /***
     * 获得是否trim的标志
     * 
     */
    @Override
    public boolean getTrimFlag() {
        return this.flag;
    }

    /**
     * @param trimFlag
     */
    @Override
    public void setTrimFlag(boolean trimFlag) {
        this.flag = trimFlag;
    }

    /***
     * 获得精度
     * 
     */
    @Override
    public int getPrecision() {
        return this.precision;
    }

    /**
     * 设定精度
     * 
     * @param precision
     */
    @Override
    public void setPrecision(int precision) {
        this.precision = precision;

    }

    /***
     * 获得小数点下面的位数
     * 
     * @return
     */
    @Override
    public int getScale() {
        return this.scale;
    }

    /**
     * 设定小数位的数值
     * 
     * @param scale
     */
    @Override
    public void setScale(int scale) {
        this.scale = scale;
    }

    /***
     * getDateFormat
     * 
     * @return
     */
    @Override
    public String getDateFormat() {
        return this.dateFormat;
    }

    /**
     * 设置日期格式
     * 
     * @param dateFormat
     */
    @Override
    public void setDateFormat(String dateFormat) {
        // A null argument restores the standard pattern: year, month and day, a quoted literal
        // space, then 24-hour hours, minutes and seconds.
        this.dateFormat = dateFormat == null ? "yyyy-MM-dd' 'HH:mm:ss" : dateFormat;
    }

    @Override
    public int getVersion() {
        // This class has no setter for the version, and copyFrom does not touch it, so it stays 1
        // unless a subclass assigns the protected field.
        return this.version;
    }

}
