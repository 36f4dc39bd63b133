/*
 * Forwards LiveData updates of TrackerOrderStatus to TrackerHotspotInfoFragment, sending them to
 * the tracker status handler for index 0 and to the driver status handler for any other index.
 */
package com.bralenor.fragments.tracker;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

public final class TrackerHotspotInfoObserver implements Observer {
    public final int switchIndex;
    
    public final TrackerHotspotInfoFragment fragment;
    public TrackerHotspotInfoObserver(TrackerHotspotInfoFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value) {
        // Both branches cast the value to TrackerOrderStatus, so a source of another type fails
        // with ClassCastException.
        switch (this.switchIndex) {
            case 0:
                TrackerHotspotInfoFragment.onTrackerStatusChanged(this.fragment, (TrackerOrderStatus)value);
                break;
            default:
                TrackerHotspotInfoFragment.onDriverStatusChanged(this.fragment, (TrackerOrderStatus)value);
                break;
        }
    }
}
