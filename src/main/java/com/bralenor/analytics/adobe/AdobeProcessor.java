package com.bralenor.analytics.adobe;

import android.content.Context;

import com.adobe.mobile.Config;

/**
 * The Adobe Mobile library's set-up: the screens that report through it (the news feed) hand it the
 * application context, which the library needs before any of its calls (lifecycle data in
 * common.kt.BaseActivity).
 */
public class AdobeProcessor {

    private static AdobeProcessor sInstance;

    public static synchronized AdobeProcessor getInstance() {
        if (sInstance == null) {
            sInstance = new AdobeProcessor();
        }
        return sInstance;
    }

    public void setup(Context context) {
        Config.setContext(context.getApplicationContext());
    }
}
