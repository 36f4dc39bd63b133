package com.bralenor.android.sdk.common;

import android.util.Log;

/**
 * The older generation's log calls: Android's log with the caller's tag; a null message is logged
 * as "null" rather than failing.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** The message [format] with its [args] put in (String.format). */
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(String.valueOf(format), args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(String.valueOf(format), args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(String.valueOf(format), args));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
