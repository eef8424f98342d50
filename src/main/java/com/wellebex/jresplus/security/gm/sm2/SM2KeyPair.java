package com.wellebex.jresplus.security.gm.sm2;

/**
 * An SM2 key pair as hex text: public point X and Y, private D.
 */
public class SM2KeyPair {

    private final String publicKeyX;
    private final String publicKeyY;
    private final String privateKeyD;

    public SM2KeyPair(String publicKeyX, String publicKeyY, String privateKeyD) {
        this.publicKeyX = publicKeyX;
        this.publicKeyY = publicKeyY;
        this.privateKeyD = privateKeyD;
    }

    public String getPublicKeyX() {
        return publicKeyX;
    }

    public String getPublicKeyY() {
        return publicKeyY;
    }

    public String getPrivateKeyD() {
        return privateKeyD;
    }
}
