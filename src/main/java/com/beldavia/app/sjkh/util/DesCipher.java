/*
 * Turns strings into DES-encrypted Base64 text and back, using a key built from the key string's
 * bytes. Either direction returns null on any failure, including a key shorter than eight bytes,
 * which DESKeySpec rejects.
 */
package com.beldavia.app.sjkh.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesCipher
{
  public static String encrypt(String data, String key)
  {
    try
    {
      SecureRandom random = new SecureRandom();
      DESKeySpec keySpec = new DESKeySpec(key.getBytes());
      SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
      // The same text and key must give the same output here, because the preferences wrapper
      // finds entries by encrypting the name again.
      return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return null;
  }

  public static String decrypt(String data, String key)
  {
    try
    {
      SecureRandom random = new SecureRandom();
      DESKeySpec keySpec = new DESKeySpec(key.getBytes());
      SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
      byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
      // Bytes are turned back into text with the platform default charset, which matches getBytes
      // in encrypt.
      return new String(cipher.doFinal(encrypted));
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return null;
  }
}
