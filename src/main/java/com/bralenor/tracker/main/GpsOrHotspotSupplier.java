/*
 * Lazily looks up the GPS hotspot tracker view model, the map container or the full big-map
 * container through GpsOrHotspotDelegateDelegate, chosen by the fixed classId on each invoke.
 */
package com.bralenor.tracker.main;

public final class GpsOrHotspotSupplier implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final GpsOrHotspotDelegateDelegate delegate;

    public GpsOrHotspotSupplier(GpsOrHotspotDelegateDelegate gpsOrHotspotDelegateDelegate, int classId) {
        this.classId = classId;
        this.delegate = gpsOrHotspotDelegateDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return GpsOrHotspotDelegateDelegate.lookUpGpsHotSpotTrackerViewModel(this.delegate);
            case 1:
                return GpsOrHotspotDelegateDelegate.lookUpMapContainer(this.delegate);
            // Every id past 1, and any negative id, yields the full big-map container.
            default:
                return GpsOrHotspotDelegateDelegate.lookUpFullGpsBigMapContainer(this.delegate);
        }
    }
}
