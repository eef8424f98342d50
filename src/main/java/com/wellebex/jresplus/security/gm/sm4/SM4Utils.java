/*
 * Wraps the SM4 block cipher in ECB and CBC modes, for both strings and byte arrays, using the key
 * and IV that this object holds as strings. Each call builds a new SM4_Context and SM4, sets the
 * context's mode flags, and turns the key field into bytes before running the cipher. String
 * methods carry ciphertext as Base64 through GmBase64Util and plaintext in
 * GMCryptoUtil.DEFAULT_CHARSET. Any exception is printed and reported as a null return.
 */
package com.wellebex.jresplus.security.gm.sm4;

import com.wellebex.jresplus.security.gm.GMCryptoUtil;
import com.wellebex.jresplus.security.gm.util.GmBase64Util;
import com.wellebex.jresplus.security.gm.util.Util;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SM4 加解密工具.
 */
public class SM4Utils {

    /**
     * The key text is read as hex when hexKey is true, and otherwise as its platform-default
     * bytes. The ECB methods fit it to 16 bytes with padKey, while the CBC methods pass it
     * unchanged.
     */
    private String key = "";

    /**
     * The IV is used only by CBC, is decoded the same way as the key, and is never padded.
     */
    private String iv = "";

    /**
     * This one flag switches both key and iv between hex decoding and String.getBytes.
     */
    private boolean hexKey = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public boolean isHexKey() {
        return hexKey;
    }

    public void setHexKey(boolean hexKey) {
        this.hexKey = hexKey;
    }

    public String encryptEcb(String plain) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = false;
            // Mode 1 is paired with setEncryptKey here, and mode 0 with setDecryptKey in the
            // decrypt methods.
            ctx.mode = 1;
            byte[] new_key = hexKey ? Util.hexStringToBytes(key) : key.getBytes();
            // Forces the key to exactly 16 bytes. For example, a 5-character key becomes its 5
            // bytes followed by 11 zero bytes.
            new_key = padKey(new_key);
            SM4 sm4 = new SM4();
            sm4.setEncryptKey(ctx, new_key);
            byte[] keyByte = plain.getBytes(GMCryptoUtil.DEFAULT_CHARSET);
            String cipherText = GmBase64Util.encode(sm4.cryptEcb(ctx, keyByte));
            if (cipherText != null && cipherText.trim().length() > 0) {
                // The pattern matches runs of whitespace, including CR and LF, so the returned
                // Base64 is always a single line, even when the android encoder inserts line
                // breaks.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(cipherText);
                cipherText = m.replaceAll("");
            }
            return cipherText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts bytes in ECB with the same key handling as encryptEcb, but returns raw ciphertext
     * with no Base64 step.
     */
    public byte[] encryptEcbBytes(byte[] keyByte) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = false;
            ctx.mode = 1;
            byte[] new_key = hexKey ? Util.hexStringToBytes(key) : key.getBytes();
            new_key = padKey(new_key);
            SM4 sm4 = new SM4();
            sm4.setEncryptKey(ctx, new_key);
            return sm4.cryptEcb(ctx, keyByte);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encryptEcb: it Base64-decodes, decrypts with the padded key and decodes the result
     * with the default charset. The key, hexKey and the Base64 mode must match those used to
     * encrypt.
     */
    public String decryptEcb(String cipherText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = false;
            ctx.mode = 0;
            byte[] new_key = hexKey ? Util.hexStringToBytes(key) : key.getBytes();
            new_key = padKey(new_key);
            SM4 sm4 = new SM4();
            sm4.setDecryptKey(ctx, new_key);
            byte[] keyByte = sm4.cryptEcb(ctx, GmBase64Util.decode(cipherText));
            return new String(keyByte, GMCryptoUtil.DEFAULT_CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] decryptEcbBytes(byte[] cipherText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = false;
            ctx.mode = 0;
            byte[] new_key = hexKey ? Util.hexStringToBytes(key) : key.getBytes();
            new_key = padKey(new_key);
            SM4 sm4 = new SM4();
            sm4.setDecryptKey(ctx, new_key);
            byte[] keyByte = sm4.cryptEcb(ctx, cipherText);
            // 去除末尾的0x00
            int i = keyByte.length - 1;
            int count = 0;
            // Counts zero bytes backward from the end; for example, [41 42 00 00] gives count 2
            // and returns [41 42]. Zeros that belonged to the plaintext are dropped as well, and
            // an all-zero result becomes an empty array.
            while (i >= 0) {
                if (keyByte[i] != Byte.parseByte("0")) {
                    break;
                }
                count++;
                i--;
            }
            byte[] t = new byte[keyByte.length - count];
            for (int j = 0; j < t.length; j++) {
                t[j] = keyByte[j];
            }

            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The CBC path skips padKey, so the key and IV bytes have whatever length their text decodes
     * to.
     */
    public String encryptCbc(String plain) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = true;
            ctx.mode = 1;
            byte[] new_key = null;
            byte[] new_iv = null;
            if (hexKey) {
                new_key = Util.hexStringToBytes(key);
                new_iv = Util.hexStringToBytes(iv);
            } else {
                new_key = key.getBytes();
                new_iv = iv.getBytes();
            }
            SM4 sm4 = new SM4();
            sm4.setEncryptKey(ctx, new_key);
            String cipherText = GmBase64Util.encode(sm4.cryptCbc(ctx, new_iv,
                    plain.getBytes(GMCryptoUtil.DEFAULT_CHARSET)));
            if (cipherText != null && cipherText.trim().length() > 0) {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(cipherText);
                cipherText = m.replaceAll("");
            }
            return cipherText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inverse of encryptCbc, and it needs the same key, iv and hexKey setting.
     */
    public String decryptCbc(String cipherText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.cbcMode = true;
            ctx.mode = 0;
            byte[] new_key = null;
            byte[] new_iv = null;
            if (hexKey) {
                new_key = Util.hexStringToBytes(key);
                new_iv = Util.hexStringToBytes(iv);
            } else {
                new_key = key.getBytes();
                new_iv = iv.getBytes();
            }
            SM4 sm4 = new SM4();
            sm4.setDecryptKey(ctx, new_key);
            byte[] keyByte = sm4.cryptCbc(ctx, new_iv, GmBase64Util.decode(cipherText));
            return new String(keyByte, GMCryptoUtil.DEFAULT_CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param new_key 16바이트 미만의key는 뒤에 0x00으로byte로 보충된다 16바이트 이상의 key는 0~15(0, 1, 2, 3,
     *                4,…,15)번째 byte를 교체한다
     * @return new_key
     */
    public byte[] padKey(byte[] new_key) {
        // Always returns a new 16-byte array and leaves new_key untouched. A key of 16 or more
        // bytes keeps only its first 16.
        byte[] tmp = new byte[16];
        Arrays.fill(tmp, (byte) 0x00);
        if (new_key.length >= 16) {
            System.arraycopy(new_key, 0, tmp, 0, 16);
        } else {
            System.arraycopy(new_key, 0, tmp, 0, new_key.length);
        }
        return tmp;
    }
}
