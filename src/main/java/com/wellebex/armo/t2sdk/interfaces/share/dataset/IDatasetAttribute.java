package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * A single named, typed field value with optional length and scale.
 */
public interface IDatasetAttribute {

	double getDouble();

	int getLength();

	long getLong();

	String getName();

	/**
	 * 获得属性的位置
	 *
	 * @return 索引值
	 */
	@Deprecated
	int getPosition();

	String getString();

	byte[] getBytes();

	String[] getStringArray();

	int getScale();

	int getType();

	/**
	 * Tells an unset value apart from a zero or empty value.
	 */
	boolean isNull();

	void setLength(int length);

	void setName(String name);

	void setScale(int scale);

	void setValue(double val);

	void setValue(int val);

	void setValue(long val);

	/**
	 * Overload that copies the value from another attribute.
	 */
	void setValue(IDatasetAttribute val);

	void setValue(String val);

	void setValue(boolean val);

	void setValue(byte[] val);

	void setValue(String[] arrVal);
}
