/*
 * Reads and rewrites single entries of one properties file whose path is given at construction.
 * getValue answers a key from a snapshot loaded at call time. setValue loads the file, replaces
 * the value of a key that already exists and stores every entry back to the same path. No parsed
 * state is kept between calls.
 */
package com.wellebex.jresplus.security.file;

import com.wellebex.jresplus.security.common.OrderedProperties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * properties文件解析类
 *
 */
public class PropertiesParser {
    private static Logger logger = LoggerFactory.getLogger(PropertiesParser.class);
    private String filePath = null;

    public PropertiesParser(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取制定key的value值
     *
     * @param key
     */
    public String getValue(String key) {
        // A blank key yields an empty string, as does a read failure below, whereas a key missing
        // from a readable file yields null from getProperty.
        if (StringUtils.isBlank(key)) {
            return "";
        }
        Properties properties = new Properties();
        try {
            // The file is reread on every call, so edits made on disk show up at once; the stream
            // is closed after loading.
            try (FileInputStream fis = new FileInputStream(filePath)) {
                properties.load(fis);
            }
        } catch (Exception e) {
            logger.error("Failed to get value({}) from file:{}", key, filePath);
            return "";
        }
        return properties.getProperty(key);
    }


    /**
     * 设置key的value值
     *
     * @param key
     * @param value
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void setValue(String key, String value) throws FileNotFoundException, IOException {
        Properties properties = new OrderedProperties();
        try (FileInputStream fis = new FileInputStream(filePath)) {
            properties.load(fis);
        }

        // Only keys already in the file change: a key absent from it is not added, yet the file is
        // still rewritten with its existing entries.
        Set<String> keyset = properties.stringPropertyNames();
        if (keyset != null) {
            // Opening this stream truncates the file, which is why the whole contents were loaded
            // into memory first.
            OutputStream fos = new FileOutputStream(filePath);

            for (String propertyKey : keyset) {
                if (StringUtils.equals(key, propertyKey)) {
                    properties.setProperty(key, value);
                } else {
                    properties.setProperty(propertyKey, properties.getProperty(propertyKey));
                }
            }
            try {
                properties.store(fos, "");
            } finally {
                fos.close();// 关闭流
            }
        }
    }
}
