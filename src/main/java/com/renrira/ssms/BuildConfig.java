package com.renrira.ssms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renrira.eduCare.davellenabad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "davellenabad";
  public static final int VERSION_CODE = 3103;
  public static final String VERSION_NAME = "2.1";
}
