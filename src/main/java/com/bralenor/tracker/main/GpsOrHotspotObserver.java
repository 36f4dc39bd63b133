package com.bralenor.tracker.main;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.store.StoreProfile;

/**
 * Forwards LiveData updates to GpsOrHotspotDelegateDelegate, chosen by classId: a request to
 * remove all GPS fragments, a map-container resize flag, or a received StoreProfile.
 */
public final class GpsOrHotspotObserver implements Observer {
    public final int classId;
    public final GpsOrHotspotDelegateDelegate delegate;

    public GpsOrHotspotObserver(GpsOrHotspotDelegateDelegate gpsOrHotspotDelegateDelegate, int classId) {
        this.classId = classId;
        this.delegate = gpsOrHotspotDelegateDelegate;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Ids 0 and 1 both cast to Boolean, so mixing them up calls the wrong handler without
        // error.
        switch (this.classId) {
            case 0:
                GpsOrHotspotDelegateDelegate.onRemoveAllGpsFragmentsRequested(this.delegate, (Boolean) obj);
                return;
            case 1:
                GpsOrHotspotDelegateDelegate.resizeMapContainer(this.delegate, (Boolean) obj);
                return;
            // Every id past 1, and any negative id, expects a StoreProfile.
            default:
                GpsOrHotspotDelegateDelegate.onStoreProfileReceived(this.delegate, (StoreProfile) obj);
                return;
        }
    }
}
