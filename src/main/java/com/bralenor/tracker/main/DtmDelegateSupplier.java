/*
 * Lazily looks up one of four objects through a DtmDelegate, chosen by the fixed classId on each
 * invoke: two view models and two map container views. Results come straight from the static
 * methods without caching.
 */
package com.bralenor.tracker.main;

public final class DtmDelegateSupplier implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final DtmDelegate delegate;

    public DtmDelegateSupplier(DtmDelegate dtmDelegate, int classId) {
        this.classId = classId;
        this.delegate = dtmDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DtmDelegate.obtainGpsHotSpotTrackerViewModel(this.delegate);
            case 1:
                return DtmDelegate.obtainDtmEtaViewModel(this.delegate);
            case 2:
                return DtmDelegate.obtainMapContainerView(this.delegate);
            // Every id past 2, and any negative id, yields the full big-map container.
            default:
                return DtmDelegate.obtainFullGpsBigMapContainerView(this.delegate);
        }
    }
}
