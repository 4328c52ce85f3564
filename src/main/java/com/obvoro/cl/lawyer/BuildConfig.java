package com.obvoro.cl.lawyer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obvoro.cl.lawyer";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 56;
  // Field from default config.
  public static final String VERSION_NAME = "1.6";
}
