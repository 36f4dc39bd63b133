/*
 * Forwards LiveData updates to one of three static DeliveryTrackerFragment handlers, chosen by
 * classId: driver info, full-screen text built from TrackerStatusData, or a new
 * TrackerOrderStatus. One class serves three observers, each bound to the same fragment.
 */
package com.bralenor.tracker.fragment;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.tracker.viewmodel.TrackerViewModel;

public final class DeliveryTrackerObserver implements Observer {
    public final int classId;
    public final DeliveryTrackerFragment fragment;

    public DeliveryTrackerObserver(DeliveryTrackerFragment deliveryTrackerFragment, int classId) {
        this.classId = classId;
        this.fragment = deliveryTrackerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each branch casts to the type that handler expects, so an observer must be built with
        // the id matching the type its LiveData emits or onChanged throws ClassCastException.
        switch (this.classId) {
            case 0:
                DeliveryTrackerFragment.invokeDriverInfoObserver(this.fragment, (kotlin.m) obj);
                return;
            case 1:
                DeliveryTrackerFragment.invokeUpdateFullScreenText(this.fragment, (TrackerViewModel.TrackerStatusData) obj);
                return;
            default:
                DeliveryTrackerFragment.invokeUpdateNewTrackerStatus(this.fragment, (TrackerOrderStatus) obj);
                return;
        }
    }
}
