/*
 * Adapts three PlaceOrderFeaturesDelegate handlers to one Function1, chosen by classId: AAA
 * loading status, emergency pizza loading status or a targeted-offer result. The argument is cast
 * to the handler's type and its return value goes back.
 */
package com.bralenor.tracker.main;

import com.bralenor.common.kt.model.LoadingDataStatus;

public final class PlaceOrderFeaturesFunction implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final PlaceOrderFeaturesDelegate delegate;

    public PlaceOrderFeaturesFunction(PlaceOrderFeaturesDelegate placeOrderFeaturesDelegate, int classId) {
        this.classId = classId;
        this.delegate = placeOrderFeaturesDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return PlaceOrderFeaturesDelegate.onAaaLoadingStatus(this.delegate, (LoadingDataStatus) obj);
            case 1:
                return PlaceOrderFeaturesDelegate.onEmergencyPizzaLoadingStatus(this.delegate, (LoadingDataStatus) obj);
            // Every id past 1, and any negative id, casts to kotlin.m.
            default:
                return PlaceOrderFeaturesDelegate.onTargetedOfferResult(this.delegate, (kotlin.m) obj);
        }
    }
}
