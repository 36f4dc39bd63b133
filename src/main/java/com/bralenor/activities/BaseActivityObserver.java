/*
 * Lets one Observer class serve four different activities. The index chosen at construction
 * decides both the activity type the stored base reference is cast to and the type the change
 * value is cast to.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.common.BaseActivity;
import com.bralenor.common.kt.model.LoadingDataStatus;

public final class BaseActivityObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    /**
     * Must be the activity type that matches caseIndex, or the cast throws ClassCastException; for
     * example, index 2 requires an OrderTimingActivity.
     */
    public final BaseActivity activity;

    public BaseActivityObserver(int type, BaseActivity activity) {
        this.caseIndex = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.caseIndex) {
            case 0:
                HistoricalListActivity.onHistoryEvent((HistoricalListActivity) this.activity, (kotlin.m) event);
                return;
            case 1:
                HotspotActivity.relayDeliverToMeResponse((HotspotActivity) this.activity, (kotlin.m) event);
                return;
            case 2:
                // Only this branch expects a LoadingDataStatus rather than kotlin.m.
                OrderTimingActivity.invokeLoadStoreStatus((OrderTimingActivity) this.activity, (LoadingDataStatus) event);
                return;
            default:
                SavedAddressActivity.onSavedAddressEvent((SavedAddressActivity) this.activity, (kotlin.m) event);
                return;
        }
    }
}
