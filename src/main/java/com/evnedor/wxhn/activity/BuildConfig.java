package com.evnedor.wxhn.activity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evnedor.xsn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xinsuining";
  public static final int VERSION_CODE = 2026061001;
  public static final String VERSION_NAME = "3.0.0";
}
