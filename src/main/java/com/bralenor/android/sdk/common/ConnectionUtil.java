/*
 * Checks whether the phone is online: the active network must exist and claim the internet
 * capability, and a missing service, network or capabilities counts as offline.
 */
package com.bralenor.android.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether the phone is online: an active network able to reach the internet.
 */
public class ConnectionUtil {

    /**
     * Screens reach this through the one instance that ConnectionUtilProvider holds.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
