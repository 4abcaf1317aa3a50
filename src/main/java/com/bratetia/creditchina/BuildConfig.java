package com.bratetia.creditchina;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bratetia.creditchina";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2000003;
  public static final String VERSION_NAME = "2.0.3";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "32443733384146";
}
