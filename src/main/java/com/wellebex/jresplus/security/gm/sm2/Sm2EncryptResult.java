/*
 * Holds four byte arrays, c1 to c4, behind plain getters and setters. Setters store the caller's
 * array reference and getters return it, with no copying, validation or null checks.
 */
package com.wellebex.jresplus.security.gm.sm2;

public class Sm2EncryptResult {
    private byte[] c1;

    private byte[] c2;

    private byte[] c3;

    private byte[] c4;

    public byte[] getC1() {
        return c1;
    }

    public void setC1(byte[] c1) {
        this.c1 = c1;
    }

    public byte[] getC2() {
        return c2;
    }

    public void setC2(byte[] c2) {
        this.c2 = c2;
    }

    public byte[] getC3() {
        return c3;
    }

    public void setC3(byte[] c3) {
        this.c3 = c3;
    }

    public byte[] getC4() {
        return c4;
    }

    public void setC4(byte[] c4) {
        this.c4 = c4;
    }
}
