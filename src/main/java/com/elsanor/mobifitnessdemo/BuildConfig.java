package com.elsanor.mobifitnessdemo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elsanor.ipviksna132657";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ipviksna132657Google";
  public static final String FLAVOR_app = "ipviksna132657";
  public static final String FLAVOR_store = "google";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "4.3.4";
  public static final String GIT_SHA = "02213bfc3";
  public static final String DEV_BUILD_NAME = "354.20210928";
  public static final Boolean V4TEST = Boolean.FALSE;
}
