/*
 * Adds message type codes for the HK broker answers, the simple init request and answer, and the
 * security init answer, which AnsSecuInit passes to its parent.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.QuoteConstants;

/**
 * Extended constant definition for quote interface
 */
public class QuoteConstantsEx extends QuoteConstants {
	//HK
	public static final short HK_BREAKER_CAS = 0x040E;
	public static final short HK_BREAKER_VCM = 0x040F;
	
	public static final short SIMPLE_INIT_REQ = 0x138c;
	public static final short SIMPLE_INIT_ANS = 0x138d;
	
	public static final short SECU_INIT = 0x13EC;
}
