/*
 * Registers the Bouncy Castle provider when this class or any subclass is first initialized, and
 * treats null and zero-length arrays alike as empty.
 */
package com.wellebex.jresplus.security.gm.util;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 모든 암호화 클래스의 기본클래스
 *
 */
public class GmBaseUtil {
    
    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    public static boolean isEmpty(byte[] input) {
        return (input == null || input.length == 0);
    }
}
