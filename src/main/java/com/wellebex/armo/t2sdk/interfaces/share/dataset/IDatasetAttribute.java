/*
 * Mutable value holder with a getter and setter for each form: double, int, long, string, byte
 * array and string array. It also carries scale, precision, a date format and a trim flag, and
 * copyFrom fills it from another holder.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

public interface IDatasetAttribute {

	double getDoubleValue();

	int getIntValue();

	long getLongValue();

	String getDateFormat();

	/**
	 * 获得属性的位置
	 *
	 * @return 索引值
	 */
	int getVersion();

	String getStringValue();

	byte[] getBytesValue();

	String[] getStringArrayValue();

	int getScale();

	int getPrecision();

	boolean getTrimFlag();

	void setPrecision(int precision);

	void setDateFormat(String dateFormat);

	void setScale(int scale);

	void setDoubleValue(double val);

	void setIntValue(int val);

	void setLongValue(long val);

	void copyFrom(IDatasetAttribute val);

	void setStringValue(String val);

	void setTrimFlag(boolean val);

	void setBytesValue(byte[] val);

	void setStringArrayValue(String[] arrVal);
}
