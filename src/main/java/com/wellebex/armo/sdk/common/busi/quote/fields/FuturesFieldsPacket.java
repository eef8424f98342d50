/*
 * Extends CommonFieldsPacket for futures with float, int and text getters. Two of the prices,
 * getPrevSettle and getPriceValue79, each come with a text counterpart.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 期货
 * 
 */
public interface FuturesFieldsPacket extends CommonFieldsPacket
{

	public float getRatioO();

	public float getRatioQ();

	public float getRatioF();

	public float getPrevSettle();

	public String getPrevSettleText();

	public float getPriceValue77();

	public int getIntValue82();

	public int getIntValue80();

	public int getIntValue81();

	public int getIntValue83();

	public float getPriceValue79();

	public String getPriceValue79Text();

	public int getIntValue88();

	public int getIntValue87();

	public int getIntValue85();

	public int getIntValue86();

	public int getIntValue84();
}
