package com.wellebex.trade;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.wellebex.trade";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 57922;
  public static final String versionName = "6.1.5.21";
}
