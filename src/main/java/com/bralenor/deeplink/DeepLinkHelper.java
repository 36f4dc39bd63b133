package com.bralenor.deeplink;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen changes of the deep-link steps.
 */
public final class DeepLinkHelper {

    private DeepLinkHelper() {
    }

    /** Opens the screen a deep-link step leads to from the screen that runs the step. */
    public static void navigate(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
