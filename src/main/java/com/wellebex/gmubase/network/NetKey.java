/*
 * Holds shared constants: two string keys and three distinct integer message codes, all fixed at
 * compile time.
 */
package com.wellebex.gmubase.network;

public class NetKey {
    public static final String KEY_CONTENT = "content";

    public static final String KEY_SRC = "src";

    public static final int Message_Network_Exception = 1025;

    public static final int Message_Network_Normal = 1024;

    public static final int Message_Share_Trans_Exception = 2308;
}
