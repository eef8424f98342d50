/*
 * Holds integer function ids for info requests. GET_SERIAL_NO_FUNCTION_ID_20526 has the value
 * 20526, which InfoGetSerialNoPacket also declares as its own id.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 *
 * 公共常量
 *
 */
public class InfoCommonConstants {

    public static final int INFO_FUNCTION_ID_20018 = 20018;
    public static final int INFO_FUNCTION_ID_20524 = 20524;
    public static final int GET_SERIAL_NO_FUNCTION_ID_20526 = 20526;
    public static final int INFO_FUNCTION_ID_20527 = 20527;

    public static final int INFO_FUNCTION_ID_50831 = 50831;

}
