package com.weldenor.smartphonecontacts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.weldenor.smartphonecontacts";
  public static final String APPLICATION_PROVIDER_ID = "com.dorvovex.internetbox.dev.provider";
  public static final String MAIN_APPLICATION_ID = "com.dorvovex.internetbox";
  public static final String BUILD_TYPE = "debug";
  public static final boolean IS_DEV = true;
  public static final boolean IS_SECURE_MODE = false;
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
