/*
 * Offers static string and byte-array entry points for SM2 public-key encryption, SM3 hashing and
 * SM4 symmetric encryption, handing the cryptography to SM2Utils, SM3Utils or SM4Utils. The string
 * methods convert text with DEFAULT_CHARSET or between hex and Base64, while the byte methods pass
 * raw bytes through. Blank or empty input yields null. The SM2 methods and sm4DecryptToHex catch
 * failures, print them and return an empty string, null or the undecoded text instead of throwing.
 * The only shared state is the mutable DEFAULT_CHARSET.
 */
package com.wellebex.jresplus.security.gm;

import com.wellebex.jresplus.security.gm.sm2.BCECUtil;
import com.wellebex.jresplus.security.gm.sm2.SM2KeyPair;
import com.wellebex.jresplus.security.gm.sm2.SM2Utils;
import com.wellebex.jresplus.security.gm.sm3.SM3Utils;
import com.wellebex.jresplus.security.gm.sm4.SM4Utils;
import com.wellebex.jresplus.security.gm.util.GmBase64Util;
import com.wellebex.jresplus.security.gm.util.GmBaseUtil;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.encoders.Hex;

public class GMCryptoUtil {
    /**
     * Not final: reassigning it changes how sm2Encrypt and sm3Digest turn text into bytes for
     * every caller in the process, so the same text hashed or encrypted under two charsets gives
     * different results.
     */
    public static String DEFAULT_CHARSET = "GBK";
    public static final String GBK_CHARSET = "GBK";
    public static final String UTF8_CHARSET = "UTF-8";

    /**
     * 生成SM2公私钥对
     */
    public static SM2KeyPair generateSm2KeyPair() {
        AsymmetricCipherKeyPair keyPair = SM2Utils.generateKeyPair();
        ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) keyPair.getPrivate();
        ECPublicKeyParameters publicKey = (ECPublicKeyParameters) keyPair.getPublic();

        // X and Y come from fixed-length field encodings, but D comes from BigInteger.toByteArray,
        // which adds a leading 00 byte when the top bit is set and drops leading zero bytes, so
        // D's hex length can differ from the coordinates'.
        String authX = ByteUtils.toHexString(publicKey.getQ()
                .getAffineXCoord().getEncoded()).toUpperCase();
        String authY = ByteUtils.toHexString(publicKey.getQ()
                .getAffineYCoord().getEncoded()).toUpperCase();
        String authD = ByteUtils.toHexString(privateKey.getD()
                .toByteArray()).toUpperCase();

        return new SM2KeyPair(authX, authY, authD);
    }

    /**
     * SM2加密算法
     *
     * @param pubKeyX 公钥x坐标
     * @param pubKeyY 公钥y坐标
     * @param data    明文
     */
    public static String sm2Encrypt(String pubKeyX, String pubKeyY, String data) {
        if (StringUtils.isBlank(pubKeyX) || StringUtils.isBlank(pubKeyY) || StringUtils.isBlank(data)) {
            return null;
        }
        ECPublicKeyParameters publicKey = BCECUtil.createECPublicKeyParameters(pubKeyX, pubKeyY,
                SM2Utils.CURVE, SM2Utils.DOMAIN_PARAMS);
        try {
            // Output is the ciphertext as hex; null means blank input and an empty string means
            // encryption failed.
            return ByteUtils.toHexString(SM2Utils.encrypt(publicKey, data.getBytes(DEFAULT_CHARSET)));
        } catch (InvalidCipherTextException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * SM2解密算法
     *
     * @param priKeyD
     * @param data
     */
    public static String sm2Decrypt(String priKeyD, String data){
        if (StringUtils.isBlank(priKeyD) || StringUtils.isBlank(data)) {
            return null;
        }
        String decryptStr = "";
        try {
            // 去掉密文前两位十六进制字符
            String enc = data.substring(2);
            byte[] encryptedByte = ByteUtils.fromHexString(enc);
            // The result is the plaintext bytes as hex, not decoded text, so the caller must
            // hex-decode it and apply the charset itself; any failure, including non-blank input
            // shorter than two characters, leaves the empty string.
            decryptStr = ByteUtils.toHexString(SM2Utils.decrypt(priKeyD, encryptedByte));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptStr;
    }

    /**
     * SM2加密算法
     *
     * @param pubKeyX 公钥x坐标
     * @param pubKeyY 公钥y坐标
     * @param data    明文
     */
    public static byte[] sm2EncryptBytes(byte[] pubKeyX, byte[] pubKeyY, byte[] data) {
        if (GmBaseUtil.isEmpty(pubKeyX) || GmBaseUtil.isEmpty(pubKeyY) || GmBaseUtil.isEmpty(data)) {
            return null;
        }
        // The coordinates are hex-encoded only to reuse the string-based key builder; failures
        // here return null rather than an empty string.
        ECPublicKeyParameters publicKey = BCECUtil.createECPublicKeyParameters(ByteUtils.toHexString(pubKeyX), ByteUtils.toHexString(pubKeyY),
                SM2Utils.CURVE, SM2Utils.DOMAIN_PARAMS);
        try {
            return SM2Utils.encrypt(publicKey, data);
        } catch (InvalidCipherTextException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SM2解密算法
     *
     * @param priKeyD
     * @param data
     */
    public static byte[] sm2DecryptBytes(byte[] priKeyD, byte[] data){
        if (GmBaseUtil.isEmpty(priKeyD) || GmBaseUtil.isEmpty(data)) {
            return null;
        }

        byte[] decryptByte = null;
        try {
            // 去掉密文前两位十六进制字符
            String enc = ByteUtils.toHexString(data).substring(2);
            byte[] encryptedByte = ByteUtils.fromHexString(enc);
            decryptByte = SM2Utils.decrypt(ByteUtils.toHexString(priKeyD), encryptedByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptByte;
    }



    /**
     * SM3摘要算法,返回字符串形式
     *
     * @param data
     */
    public static String sm3Digest(String data) {
        if (StringUtils.isBlank(data)) {
            return null;
        }
        byte[] hashData = null;
        try {
            byte[] srcData = data.getBytes(DEFAULT_CHARSET);
            hashData = SM3Utils.digest(srcData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new String(Hex.encode(hashData));
    }

    /**
     * SM3摘要算法,返回字节数组
     *
     * @param data
     */
    public static byte[] sm3DigestBytes(byte[] data) {
        if (GmBaseUtil.isEmpty(data)) {
            return null;
        }
        return SM3Utils.digest(data);
    }

    /**
     * SM4加密（ECB，结果为Base64）
     */
    public static String sm4Encrypt(String plainText, String key) {
        if (StringUtils.isBlank(plainText) || StringUtils.isBlank(key)) {
            return null;
        }
        SM4Utils sm4 = new SM4Utils();
        sm4.setKey(key);
        // The string methods pass the key as given with setHexKey(false), whereas the byte-array
        // methods pass it hex-encoded with setHexKey(true), so the two families do not share a key
        // format.
        sm4.setHexKey(false);
        return sm4.encryptEcb(plainText);
    }

    /**
     * SM4解密
     */
    public static String sm4Decrypt(String encryptText, String key) {
        if (StringUtils.isBlank(encryptText) || StringUtils.isBlank(key)) {
            return null;
        }
        SM4Utils sm4 = new SM4Utils();
        // 设置密钥
        sm4.setKey(key);
        sm4.setHexKey(false);
        // Trimming the ciphertext lets Base64 input with surrounding whitespace or a trailing
        // newline be decrypted.
        return sm4.decryptEcb(encryptText.trim());
    }

    /**
     * SM4解密 （返回结果trim）
     *
     * @param encryptText
     * @param key
     */
    public static String sm4DecryptTrimmed(String encryptText, String key) {
        if (StringUtils.isBlank(encryptText) || StringUtils.isBlank(key)) {
            return null;
        }
        SM4Utils sm4 = new SM4Utils();
        // 设置密钥
        sm4.setKey(key);
        sm4.setHexKey(false);
        // The extra trim also removes leading and trailing whitespace that was part of the
        // original plaintext.
        return sm4.decryptEcb(encryptText.trim()).trim();
    }

    /**
     * SM4加密
     */
    public static byte[] sm4EncryptBytes(byte[] encryptBytes, byte[] key) {
        if (GmBaseUtil.isEmpty(encryptBytes) || GmBaseUtil.isEmpty(key)) {
            return null;
        }
        SM4Utils sm4 = new SM4Utils();
        // 设置密钥（十六进制形式）
        sm4.setKey(ByteUtils.toHexString(key));
        sm4.setHexKey(true);
        return sm4.encryptEcbBytes(encryptBytes);
    }

    /**
     * SM4解密
     */
    public static byte[] sm4DecryptBytes(byte[] encryptBytes, byte[] key) {
        if (GmBaseUtil.isEmpty(encryptBytes) || GmBaseUtil.isEmpty(key)) {
            return null;
        }
        SM4Utils sm4 = new SM4Utils();
        // 设置密钥（十六进制形式）
        sm4.setKey(ByteUtils.toHexString(key));
        sm4.setHexKey(true);
        return sm4.decryptEcbBytes(encryptBytes);
    }

    /**
     * 调用sm4Decrypt后将结果做Base64解码并转为十六进制字符串
     *
     * @param encryptText
     * @param key
     */
    public static String sm4DecryptToHex(String encryptText, String key) {
        if (StringUtils.isBlank(encryptText) || StringUtils.isBlank(key)) {
            return null;
        }
        String decryptText = GMCryptoUtil.sm4Decrypt(encryptText, key);
        try {
            // If Base64 decoding fails, the decrypted text is returned unchanged rather than as
            // hex, so callers cannot tell the two outcomes apart by the result's form.
            decryptText = ByteUtils.toHexString(GmBase64Util.decode(decryptText));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptText;
    }

    /**
     * 十六进制密文先转为Base64，再做SM4解密（返回结果trim）
     *
     * @param encryptText
     * @param key
     */
    public static String sm4DecryptFromHex(String encryptText, String key) {
        if (StringUtils.isBlank(encryptText) || StringUtils.isBlank(key)) {
            return null;
        }
        // The hex ciphertext is re-encoded with GmBase64Util so it takes the same string decrypt
        // path as sm4Encrypt's output; the plaintext comes back trimmed.
        byte[] encrypted = ByteUtils.fromHexString(encryptText);
        encryptText = GmBase64Util.encode(encrypted);
        return sm4DecryptTrimmed(encryptText, key);
    }

}
