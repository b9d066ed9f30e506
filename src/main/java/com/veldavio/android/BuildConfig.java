package com.veldavio.android;

/**
 * The build's settings. The server addresses point the app at its servers; as shipped here they
 * point at the stand-in in stubs/server, on this machine.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veldavio.android";
  public static final String FLAVOR = "English";
  public static final boolean isHuawei = false;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";

  /** Hosts of the news and comments APIs (remote config defaults), reached through R.string.url_scheme. */
  public static final String API_DOMAIN = "127.0.0.1";
  public static final String COMMENTS_DOMAIN = "127.0.0.1";
  public static final String PIXEL_URL = "http://127.0.0.1:8089";
  public static final String INSTAGRAM_URL = "http://127.0.0.1:8089";
  public static final String YOUTUBE_URL = "http://127.0.0.1:8089";
}
