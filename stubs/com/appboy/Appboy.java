// Stand-in for com.appboy.Appboy (Braze's old Appboy SDK, com.appboy:android-sdk-ui; not served: Braze 25 lacks it):
// an analytics client that sends nothing.
package com.appboy;

import android.content.Context;

public final class Appboy {
    private static final Appboy INSTANCE = new Appboy();

    private Appboy() {
    }

    public static Appboy getInstance(Context context) {
        return INSTANCE;
    }

    public void logCustomEvent(String eventName, Object properties) {
    }
}
