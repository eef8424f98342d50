/*
 * Spring placeholder configurer that checks every property value for the "HSP:" prefix. When the
 * prefix is present, the value is replaced with the result of Decryption; all other values are
 * kept unchanged.
 */
package com.wellebex.jresplus.security.common;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class EncryptPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
    /**
     * 判定是不是密文
     * @param propertyName 参数名称
     * @param propertyValue 参数密文
     * @return 解密后明文
     */
    protected String decryptPropertyValue(String propertyName, String propertyValue) {
        if (this.isEncrypted(propertyValue)) {
            // Takes the text between the first "HSP:" and any later one, so "HSP:abc" gives "abc".
            String encryptedValue = propertyValue.split("HSP:")[1];
            // This can be null when no key or IV can be obtained.
            String decryptedValue = Decryption.decrypt(encryptedValue);
            return decryptedValue;
        }
        return propertyValue;
    }

    @Override
    protected String convertProperty(String propertyName, String propertyValue) {
        return decryptPropertyValue(propertyName, propertyValue);
    }
    /**
     * 标识加密过的字符串,前缀+密文
     */
    private boolean isEncrypted(String propertyValue) {
        if (StringUtils.isBlank(propertyValue)) {
            return false;
        }
        if (propertyValue.startsWith("HSP:")) {
            return true;
        }
        return false;
    }
}
