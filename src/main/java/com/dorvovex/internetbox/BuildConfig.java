package com.dorvovex.internetbox;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dorvovex.internetbox.dev";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 2124;
  public static final String VERSION_NAME = "2021.02.23.1023";
  public static final String COMMON_CLIENT_LOG_LVL = "INFO";
  public static final boolean ENABLE_LEAKCANARY = false;
  public static final boolean ENABLE_LOGS = true;
  public static final boolean IS_DEV = true;
  public static final boolean IS_SECURE_MODE = false;
  public static final String MAIN_APPLICATION_ID = "com.dorvovex.internetbox";
  public static final String APPLICATION_PROVIDER_ID = "com.dorvovex.internetbox.dev.provider";
  public static final String HOST_URL = "router.example";
  public static final String HOST_URL_REMOTE = "localhost";
  public static final String PORT_URL = "";
  public static final String SCHEME_URL = "http";
  public static final String SPEED_TEST_LOG_LVL = "INFO";
  public static final boolean RELEASE = false;
}
