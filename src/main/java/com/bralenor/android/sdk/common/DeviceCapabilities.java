package com.bralenor.android.sdk.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What the device can do: place phone calls, and whether it is a tablet (large screen).
 */
public final class DeviceCapabilities {

    private DeviceCapabilities() {
    }

    public static boolean hasTelephonyCapabilities(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isDeviceTypeTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
