/*
 * Computes SM3 digests and SM3-keyed HMACs with Bouncy Castle's lightweight classes. Every call
 * builds a fresh digest or MAC object, so nothing is shared between calls or threads. verifyDigest
 * simply recomputes the digest and compares it.
 */
package com.wellebex.jresplus.security.gm.sm3;

import com.wellebex.jresplus.security.gm.util.GmBaseUtil;

import java.util.Arrays;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * sm3摘要，支持Byte[]
 *
 */
public class SM3Utils extends GmBaseUtil {

    /**
     * 摘要
     *
     * @param src 明文byte
     * @return 摘要byte
     */
    public static byte[] digest(byte[] src) {
        SM3Digest sm3 = new SM3Digest();
        sm3.update(src, 0, src.length);
        // getDigestSize sizes the output so that doFinal writes the whole 32-byte SM3 hash.
        byte[] digest = new byte[sm3.getDigestSize()];
        sm3.doFinal(digest, 0);
        return digest;
    }

    /**
     * 摘要验证 验证数据是否与给定摘要一致
     *
     * @param sourceData 明文byte
     * @param newDigest  摘要byte
     * @return true 合法
     */
    public static boolean verifyDigest(byte[] sourceData, byte[] newDigest) {
        byte[] digest = digest(sourceData);
        // Arrays.equals also returns false when newDigest is null or has a different length.
        if (Arrays.equals(digest, newDigest)) {
            return true;
        }
        return false;
    }

    /**
     * hmac<br>
     *
     * @param key  key
     * @param plin 明文byte[]
     * @return byte[]
     */
    public static byte[] hmac(byte[] key, byte[] plin) {
        KeyParameter keyParameter = new KeyParameter(key);
        SM3Digest sm3 = new SM3Digest();
        HMac mac = new HMac(sm3);
        mac.init(keyParameter);
        mac.update(plin, 0, plin.length);
        // An HMac is as long as its underlying digest, so the result is 32 bytes for any key
        // length.
        byte[] hmac = new byte[mac.getMacSize()];
        mac.doFinal(hmac, 0);
        return hmac;
    }

}
