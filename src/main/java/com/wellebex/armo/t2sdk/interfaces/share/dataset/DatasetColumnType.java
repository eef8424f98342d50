/*
 * Single-character codes for column value types, inherited as constants by every IDataset through
 * its extends clause.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

public interface DatasetColumnType {

	static final char TYPE_NUMBER = 'N'; // 数值型

	static final char TYPE_INTEGER = 'I'; // 整数型

	static final char TYPE_LONG = 'L'; // 长整型

	static final char TYPE_R = 'R'; // 浮点型

	static final char TYPE_DOUBLE = 'D'; // 双精度类型

	static final char TYPE_STRING = 'S'; // 字符串型

	static final char TYPE_BYTES = 'A'; // 字节数组型

}
