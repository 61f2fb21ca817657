package com.cheers.samer;

/**
 * The build constants the Android build would generate for this app. URL_HOSTS lists the domains
 * the web pages (terms, privacy) are opened on; the first one is used.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cheers.samer";
  public static final String[] URL_HOSTS = {"localhost"};
}
