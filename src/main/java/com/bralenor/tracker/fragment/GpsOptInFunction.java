/*
 * Adapts three GpsOptInFragment handlers to one Function1, chosen by classId: minute text, tracker
 * status or loading status. The single argument is cast to the handler's type and the handler's
 * return value goes back to the caller.
 */
package com.bralenor.tracker.fragment;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

public final class GpsOptInFunction implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final GpsOptInFragment fragment;

    public GpsOptInFunction(GpsOptInFragment gpsOptInFragment, int classId) {
        this.classId = classId;
        this.fragment = gpsOptInFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A wrong id for the argument's type throws ClassCastException; a null argument passes the
        // cast unchanged.
        switch (this.classId) {
            case 0:
                return GpsOptInFragment.setMinuteText(this.fragment, (String) obj);
            case 1:
                return GpsOptInFragment.handleTrackerStatus(this.fragment, (TrackerOrderStatus) obj);
            default:
                return GpsOptInFragment.handleLoadingStatus(this.fragment, (LoadingDataStatus) obj);
        }
    }
}
