/*
 * Forwards LiveData updates for Cobb target offers to PlaceOrderFeaturesDelegate: id 0 handles
 * offer types and every other id handles the loading status.
 */
package com.bralenor.tracker.main;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.targetoffers.model.TargetOfferTypes;

/**
 * One class serves both observers, so each must be built with the id matching what its LiveData
 * emits or the cast fails.
 */
public final class PlaceOrderFeaturesObserver implements Observer {
    public final int classId;
    public final PlaceOrderFeaturesDelegate delegate;

    public PlaceOrderFeaturesObserver(PlaceOrderFeaturesDelegate placeOrderFeaturesDelegate, int classId) {
        this.classId = classId;
        this.delegate = placeOrderFeaturesDelegate;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                PlaceOrderFeaturesDelegate.onCobbTargetOfferTypes(this.delegate, (TargetOfferTypes) obj);
                return;
            default:
                PlaceOrderFeaturesDelegate.onCobbLoadingStatus(this.delegate, (LoadingDataStatus) obj);
                return;
        }
    }
}
