package com.wellebex.jresplus.security.common;

/**
 * Fixed places of the configuration encryption.
 */
public class Constants {

    private Constants() {
    }

    /** Where the key and IV files are (system property "hs.security.key.path", else ./security). */
    public static final class Path {
        public static final String KEY_FILE_PATH = System.getProperty("hs.security.key.path", "security");

        private Path() {
        }
    }
}
