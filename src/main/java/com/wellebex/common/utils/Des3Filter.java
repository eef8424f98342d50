/*
 * Turns account values into 3DES Base64 text through Encrypt3Des. A null input and any thrown
 * exception both give "", so the result alone does not show which case occurred.
 */
package com.wellebex.common.utils;

/**
 * Triple-DES (ECB, PKCS5 padding) of account values sent to the condition-order pages, with the
 * app's 3DES key (Encrypt3Des, whose two parts the app sets at start). The result is Base64 text;
 * "" for null.
 */
public class Des3Filter {

    public static final Des3Filter INSTANCE = new Des3Filter();

    private Des3Filter() {
    }

    public String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            return com.wellebex.gmubase.utils.Encrypt3Des.encrypt(text);
        } catch (Exception e) {
            return "";
        }
    }
}
