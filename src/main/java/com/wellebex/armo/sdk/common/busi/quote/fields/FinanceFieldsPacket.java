/*
 * Declares float getters for finance fields. Each is named by a number suffix, listed in no
 * numeric order, plus getFloatIndicator. An implementation must supply all of them; what each
 * number stands for comes from that implementation.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 财务字段的返回定义.<br>
 * 
 * 
 */
public interface FinanceFieldsPacket
{

	public float getFloatValue7();

	public float getFloatValue12();

	public float getFloatValue11();

	public float getFloatValue15();

	public float getFloatValue9();

	public float getFloatValue13();

	public float getFloatValue10();

	public float getFloatValue14();

	public float getFloatValue8();

	public float getFloatValue42();

	public float getFloatValue44();

	public float getFloatValue24();

	public float getFloatValue19();

	public float getFloatValue18();

	public float getFloatValue22();

	public float getFloatValue34();

	public float getFloatValue23();

	public float getFloatValue27();

	public float getFloatValue28();

	public float getFloatValue33();

	public float getFloatValue29();

	public float getFloatValue26();

	public float getFloatValue43();

	public float getFloatValue41();

	public float getFloatValue40();

	/**
	 * This is the only getter here without a number suffix.
	 */
	public float getFloatIndicator();

	public float getFloatValue39();

	public float getFloatValue37();

	public float getFloatValue36();

	public float getFloatValue30();

	public float getFloatValue17();

	public float getFloatValue35();

	public float getFloatValue20();

	public float getFloatValue38();

	public float getFloatValue31();

	public float getFloatValue6();

	public float getFloatValue73();
}
