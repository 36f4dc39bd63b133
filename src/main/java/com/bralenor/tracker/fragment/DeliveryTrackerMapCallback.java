/*
 * Runs a map-loaded action chosen by classId: for 0 it tells a DeliveryTrackerFragment the map is
 * ready, otherwise it runs the Function0 that an e1 target currently returns.
 */
package com.bralenor.tracker.fragment;

import androidx.compose.material3.internal.e1;

import com.google.android.gms.maps.GoogleMap;

public final class DeliveryTrackerMapCallback implements GoogleMap.OnMapLoadedCallback {
    public final int classId;
    /**
     * The runtime type depends on classId, and a mismatch throws ClassCastException when the map
     * loads.
     */
    public final Object target;

    public DeliveryTrackerMapCallback(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
    public final void onMapLoaded() {
        switch (this.classId) {
            case 0:
                DeliveryTrackerFragment.invokeOnMapLoaded((DeliveryTrackerFragment) this.target);
                return;
            default:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) ((e1) this.target).get();
                // A null callback is skipped, so a map that loads with nothing set does nothing.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
