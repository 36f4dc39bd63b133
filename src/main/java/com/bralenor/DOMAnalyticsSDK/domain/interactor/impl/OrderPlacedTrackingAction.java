/*
 * Defers one of three first-order tracking calls behind a no-argument invoke(), each given the
 * captured interactor and order data; classId decides which call runs and its result is returned
 * unchanged.
 */
package com.bralenor.domanalyticssdk.domain.interactor.impl;

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData;

import kotlin.jvm.functions.Function0;

public final class OrderPlacedTrackingAction implements Function0 {
    // Selects which tracking call invoke() forwards to.
    public final int classId;
    public final AnalyticsInteractorImpl interactor;
    public final AnalyticsPlaceOrderData $orderData;

    public OrderPlacedTrackingAction(AnalyticsInteractorImpl analyticsinteractorimpl, AnalyticsPlaceOrderData analyticsplaceorderdata, int classId) {
        this.classId = classId;
        this.interactor = analyticsinteractorimpl;
        this.$orderData = analyticsplaceorderdata;
    }

    @Override 
    public final Object invoke() {
        // 0 tracks the first app order, 1 the first delivery order, and any other value, such as 2
        // or -1, the first carryout order.
        switch(this.classId) {
            case 0:
                return AnalyticsInteractorImpl$trackOrderPlaced$1.trackFirstAppOrder(this.interactor, this.$orderData);
            case 1:
                return AnalyticsInteractorImpl$trackOrderPlaced$1.trackFirstDeliveryOrder(this.interactor, this.$orderData);
            default:
                return AnalyticsInteractorImpl$trackOrderPlaced$1.trackFirstCarryoutOrder(this.interactor, this.$orderData);
        }
    }
}
