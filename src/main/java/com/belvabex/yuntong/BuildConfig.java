package com.belvabex.yuntong;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.belvabex.yuntong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunong";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}
