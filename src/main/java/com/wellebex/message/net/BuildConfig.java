package com.wellebex.message.net;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  // Fields from build type: RELEASE
  public static final String libraryPackageName = "com.wellebex.message.net";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 20;
  public static final String versionName = "6.1.5.5";
}
