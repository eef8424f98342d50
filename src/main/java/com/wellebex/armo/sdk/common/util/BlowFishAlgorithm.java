/*
 * Encrypts with Blowfish through Bouncy Castle. init only stores the key, and each encrypt call
 * builds a fresh padded cipher from it, so calls share no cipher state. The other two methods add
 * Base64 output or UTF-8 input.
 */
package com.wellebex.armo.sdk.common.util;

import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.UnsupportedEncodingException;

/**
 * Blowfish加密（ECB，PKCS7填充），用于生成许可证文件等。先init设置密钥，再加密。
 */
public class BlowFishAlgorithm
{
    private byte[] key;

    /**
     * @param forEncryption 保留参数；本类只做加密
     * @param key           密钥（4~56字节）
     */
    public void init(boolean forEncryption, byte[] key)
    {
        // The forEncryption flag is ignored, and the array is kept by reference, so later changes
        // to it by the caller alter the key encrypt uses.
        this.key = key;
    }

    /**
     * 加密，返回密文字节；未设置密钥或出错时返回null
     */
    public byte[] encrypt(byte[] data)
    {
        if (key == null || data == null)
        {
            return null;
        }
        try
        {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new BlowfishEngine(), new PKCS7Padding());
            cipher.init(true, new KeyParameter(key));
            // PKCS7 always adds at least one byte, so with Blowfish's 8-byte block, 16 input bytes
            // produce 24 output bytes.
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int len = cipher.processBytes(data, 0, data.length, out, 0);
            len += cipher.doFinal(out, len);
            // Any failure, including a key length the engine rejects, returns null.
            if (len == out.length)
            {
                return out;
            }
            byte[] r = new byte[len];
            System.arraycopy(out, 0, r, 0, len);
            return r;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 加密，返回Base64文本
     */
    public String encryptToString(byte[] data)
    {
        byte[] r = encrypt(data);
        return r == null ? null : Base64.encodeToString(r);
    }

    /**
     * 按UTF-8加密文本，返回密文字节
     */
    public byte[] encryptToBytes(String text)
    {
        if (text == null)
        {
            return null;
        }
        try
        {
            return encrypt(text.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }
}
