package com.wellebex.armo.t2sdk.interfaces.share.event;

/**
 * 事件属性类型定义
 */
public class AttributeType {
	/** 未知类型 */
	public static final char TYPE_NONE      = 0;
	/** 整型 */
	public static final char TYPE_INT       = 'I';
	/** 字符串类型 */
	public static final char TYPE_STRING    = 'S';
	/** 记录集类型 */
	public static final char TYPE_RECORD    = 'R';
	/** 数组类型 */
	public static final char TYPE_ARRAY     = 'A';
	/** 未知属性类型 */
	public static final char TYPE_UNKNOWN = 'U';
}
