package com.dorlalio.drivers;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorlalio.drivers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DorlaLio";
  public static final int VERSION_CODE = 2023041022;
  public static final String VERSION_NAME = "2.2.4.20230410.1";
  public static final String API = "https://rider.example";
  public static final String API_DEV = "";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String CLIENT_API = "https://client.example";
  public static final String CLIENT_API_DEV = "";
  public static final String PROTOCOL_BASE_URL = "https://protocol.example";
  public static final String UPLOAD_FILE_API = "https://upload.example";
  public static final String USER_CENTER_API = "https://user-center.example";
  public static final String USER_CENTER_API_DEV = "";
  public static final String DISPLAY_VERSION_NAME = "2.2.4";
}
