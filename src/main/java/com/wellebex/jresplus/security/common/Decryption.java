/*
 * Decrypts AES text using a key and IV that SecurityUtils supplies for the selector "2". It takes
 * the bare ciphertext, so any "HSP:" prefix must already be removed.
 */
package com.wellebex.jresplus.security.common;

import com.wellebex.jresplus.security.util.AESUtils;
import com.wellebex.jresplus.security.util.SecurityUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解密
 */
public class Decryption {
    private static Logger logger = LoggerFactory.getLogger(Decryption.class);
    public static String decrypt(String cipherTxt){
        // Null, empty or whitespace-only input is returned as it is, without fetching any keys.
        if(StringUtils.isBlank(cipherTxt)){
            return cipherTxt;
        }
        byte[] secKey = SecurityUtils.getKey("2");
        // A missing key or IV gives null rather than an exception.
        if(null == secKey || secKey.length < 1){
            logger.error("Unable to obtain the key, decryption failure");
            return null;
        }
        byte[] secIv = SecurityUtils.getIv("2");
        if(null == secIv || secIv.length < 1){
            logger.error("Unable to obtain the key, decryption failure");
            return null;
        }
        return AESUtils.decrypt(cipherTxt, secKey, secIv);
    }

}
