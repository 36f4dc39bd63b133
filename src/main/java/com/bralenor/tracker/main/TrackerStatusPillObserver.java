/*
 * Forwards LiveData updates to TrackerStatusPill: id 0 handles a web-theme failure flag and every
 * other id handles a TrackerOrderStatus change.
 */
package com.bralenor.tracker.main;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

public final class TrackerStatusPillObserver implements Observer {
    public final int classId;
    public final TrackerStatusPill pill;

    public TrackerStatusPillObserver(TrackerStatusPill trackerStatusPill, int classId) {
        this.classId = classId;
        this.pill = trackerStatusPill;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each observer must be built with the id matching its LiveData's type, or the cast throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                TrackerStatusPill.onWebThemeFailed(this.pill, (Boolean) obj);
                return;
            default:
                TrackerStatusPill.onTrackerStatusChanged(this.pill, (TrackerOrderStatus) obj);
                return;
        }
    }
}
