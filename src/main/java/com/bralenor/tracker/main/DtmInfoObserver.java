/*
 * Forwards LiveData updates into a TrackerDtmInfoView through static DtmDelegate methods, chosen
 * by classId: a customer ETA, a driver-arrived flag or a pause flag. The view, not a delegate, is
 * what each handler receives.
 */
package com.bralenor.tracker.main;

import androidx.lifecycle.Observer;

import com.bralenor.dtm.api.model.EtaDistanceMode;
import com.bralenor.tracker.views.TrackerDtmInfoView;

public final class DtmInfoObserver implements Observer {
    public final int classId;
    public final TrackerDtmInfoView view;

    public DtmInfoObserver(TrackerDtmInfoView trackerDtmInfoView, int classId) {
        this.classId = classId;
        this.view = trackerDtmInfoView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Ids 1 and above both cast to Boolean, so passing a flag under the wrong one of them
        // fails silently instead of throwing.
        switch (this.classId) {
            case 0:
                DtmDelegate.notifyCustomerEtaSuccess(this.view, (EtaDistanceMode) obj);
                return;
            case 1:
                DtmDelegate.notifyDriverArrived(this.view, (Boolean) obj);
                return;
            default:
                DtmDelegate.notifyDtmPause(this.view, (Boolean) obj);
                return;
        }
    }
}
