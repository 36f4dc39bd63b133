package com.bralenor.android.sdk.common;

import android.net.Uri;
import android.os.Build;

import com.bralenor.ecommerce.order.util.StringUtil;

public class AmazonUtil {
    private AmazonUtil() {

    }

    /**
     * Get the app store URI prefix for the current device (Amazon or Google Play)
     * @return the URI prefix
     */
    public static String getMarketURI() {
        return isAmazonDevice() ? "amzn://apps/android?p=" : "market://details?id=";
    }

    public static Uri getParsedMarketURI(String packageName) {
        return Uri.parse(getMarketURI() + packageName);
    }


    /**
     * Compares the manufacturer case-insensitively, so "AMAZON" or "amazon" also counts.
     */
    public static boolean isAmazonDevice() {
        return StringUtil.equalsIgnoreCase(Build.MANUFACTURER, AMAZON);
    }

    private static final String AMAZON = "Amazon";
}
