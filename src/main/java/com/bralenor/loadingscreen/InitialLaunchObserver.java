/*
 * Dispatches lifecycle Observer changes for InitialLaunchActivity to one of eight static handlers,
 * chosen by the index fixed at construction. Each branch casts the value to the type its handler
 * takes. An observer wired with the wrong index therefore fails with ClassCastException on its
 * first change rather than when it is registered.
 */
package com.bralenor.loadingscreen;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

public final class InitialLaunchObserver implements Observer {
    // Selects which InitialLaunchActivity callback this observer forwards to.
    public final int index;
    public final InitialLaunchActivity activity;

    public InitialLaunchObserver(InitialLaunchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object obj) {
        // Case order does not matter in a Java switch. The default placed mid-list catches only
        // indexes outside 0 to 6, so onRedesignLDInitComplete is reached for 7, for -1 or for any
        // other unlisted value.
        switch (this.index) {
            case 1:
                InitialLaunchActivity.onDeeplinkFailure(activity, (Uri) obj);
                return;
            case 2:
                // Casting Object to int unboxes an Integer, so a null value throws
                // NullPointerException here.
                InitialLaunchActivity.showLoadingAlert(activity, (int) obj);
                return;
            default:
                InitialLaunchActivity.onRedesignLDInitComplete(activity, (Boolean) obj);
                return;
            case 3:
                InitialLaunchActivity.onAutoTrackerStatus(activity, (TrackerOrderStatus) obj);
                return;
            case 4:
                InitialLaunchActivity.onTrackerExtrasReady(activity, (Bundle) obj);
                return;
            case 5:
                InitialLaunchActivity.onBranchInitComplete(activity, (Boolean) obj);
                return;
            case 6:
                InitialLaunchActivity.onRedesignExpResult(activity, (Boolean) obj);
                return;
            case 0:
                InitialLaunchActivity.onLegacyAppLoaded(activity, (Boolean) obj);
                return;
        }
    }
}
