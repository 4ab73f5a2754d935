package com.talberix.upgrade;

/**
 * This is automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.talberix.upgrade";
  public static final String BUILD_TYPE = "debug";
}
