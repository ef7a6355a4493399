package com.welretro.jointdist.search;

/** Build constants of the search module; this build is not a debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welretro.jointdist.search";
}
