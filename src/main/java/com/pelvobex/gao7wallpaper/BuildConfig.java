package com.pelvobex.gao7wallpaper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelvobex.gao7wallpaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qihu";
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "1.009";
  // Fields from product flavor: qihu
  public static final String channel = "qihu";
}
