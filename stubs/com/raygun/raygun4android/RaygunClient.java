// Stand-in for com.raygun:raygun4android (not served): the client the main screen starts; nothing is reported.
package com.raygun.raygun4android;

import android.app.Activity;
import android.app.Application;

public final class RaygunClient {
    private static String apiKey;
    private static String version;

    private RaygunClient() {
    }

    public static void init(Application application, String key) {
        apiKey = key;
    }

    public static void enableCrashReporting() {
    }

    public static void setVersion(String appVersion) {
        version = appVersion;
    }

    public static void enableRUM(Activity activity) {
    }
}
