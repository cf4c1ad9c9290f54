package com.garnetro.pianoapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /**
   * Whether this is a debug or release build.
   */
  public static final boolean DEBUG = false;
  /**
   * The application ID.
   */
  public static final String APPLICATION_ID = "com.garnetro.pianoapp";
  /**
   * The name of the current build type.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The version code of the app.
   */
  public static final int VERSION_CODE = 5;
  /**
   * The version name of the app.
   */
  public static final String VERSION_NAME = "1.5";
}
