package com.bralenor.mobile.sdk.logger;

import android.util.Log;

/**
 * The older SDK copy's log: a debug line with the caller's tag.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
