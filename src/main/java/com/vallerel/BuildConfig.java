package com.vallerel;

/**
 * Automatic version config.
 */

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.vallerel";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 410;
    public static final String VERSION_NAME = "9.7.0";
}
