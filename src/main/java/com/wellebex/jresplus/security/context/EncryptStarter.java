package com.wellebex.jresplus.security.context;

import com.wellebex.jresplus.security.common.Constants;
import com.wellebex.jresplus.security.util.SecurityUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Key manager loading at the start of a servlet context: reads the decryption key and IV (type "2")
 * from the key folder once, so that a missing key shows at start rather than at the first decryption.
 */
public class EncryptStarter {
    private static Logger logger = LoggerFactory.getLogger(EncryptStarter.class);

    private EncryptStarter() {
    }

    public static void start() {
        if (SecurityUtils.getKey("2") == null || SecurityUtils.getIv("2") == null) {
            logger.error("Unable to obtain the key from " + Constants.Path.KEY_FILE_PATH);
        }
    }
}
