/*
 * Encrypts a plain string with AES and marks the result with the "HSP:" prefix that
 * EncryptPropertyPlaceholderConfigurer looks for. The key comes from CreateSecurityUtils with the
 * selector "1" plus the caller's key parameter, and the IV from the same selector.
 */
package com.wellebex.jresplus.security.common;

import com.wellebex.jresplus.security.util.AESUtils;
import com.wellebex.jresplus.security.util.CreateSecurityUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成密文
 */
public class CreateEncryption {
    private static Logger logger = LoggerFactory.getLogger(CreateEncryption.class);

    /**
     * 加密字符串
     * @param plainTxt 明文
     * @param encryptionKey 用于获取密钥的参数
     * @return 密文
     */
    public static String encrypt(String plainTxt,String encryptionKey) {
        byte[] secKey = CreateSecurityUtils.getKey("1", encryptionKey);
        // A null or empty key stops here, and a message string is returned in place of ciphertext.
        if(null == secKey || secKey.length < 1){
            logger.error("Unable to obtain the key, end");
            return "Unable to obtain the key, end";
        }
        byte[] secIv = CreateSecurityUtils.getIv("1");
        if(null == secIv || secIv.length < 1){
            logger.error("Unable to obtain the key, end");
            return "Unable to obtain the Iv, end";
        }
        System.out.println("获取密钥和向量文件位置"+Constants.Path.KEY_FILE_PATH);
        return  "HSP:"+ AESUtils.encrypt(plainTxt, secKey, secIv);
    }
}
