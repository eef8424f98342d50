/*
 * Per-call SM4 state: a mode flag, a chaining flag and 32 round keys.
 */
package com.wellebex.jresplus.security.gm.sm4;

public class SM4_Context {
    public int mode = 1;
    public boolean cbcMode = true; // true : cbc, false : ecb
    public long[] roundKeys = new long[32];
}
