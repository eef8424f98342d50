package com.wellebex.obmbase;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.wellebex.obmbase";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "1.6.0";
    public static final String WEBURL = "http://127.0.0.1/h5obh/index.html";
    public static final String UPDATEURL = "null";
}
