// Stand-in for the native key library (libtestjni) that holds the public keys the terminal
// information is encrypted with: the library is not present, so no key is handed out and the
// information goes unencrypted (HsSysInfoUtils keeps the plain text when encryption fails).
package com.example.testjni;

public class KeyJniUtils {

    /** The Base64 text of the RSA public key; "" without the native library. */
    public static String getKeyStr() {
        return "";
    }

    /** The Base64 text of the SM4 key; "" without the native library. */
    public static String getGmKeyStr() {
        return "";
    }
}
