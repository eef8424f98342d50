package com.wellebex.setting;

public final class BuildConfig {
  public static final String versionName = "6.1.5.21";
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String applicationId = "com.wellebex.setting";
  public static final int versionCode = 57922;
}
