/*
 * Packages one of two loyalty tracking runs on the captured interactor as a no-argument function
 * whose invoke() performs that run later and returns its result.
 */
package com.bralenor.domanalyticssdk.domain.interactor.impl;

import kotlin.jvm.functions.Function0;

public final class LoyaltyTrackingAction implements Function0 {
    // Selects which tracking call invoke() forwards to.
    public final int classId;
    public final AnalyticsInteractorImpl interactor;

    public LoyaltyTrackingAction(AnalyticsInteractorImpl analyticsinteractorimpl, int classId) {
        this.classId = classId;
        this.interactor = analyticsinteractorimpl;
    }

    @Override 
    public final Object invoke() {
        // Only 0 selects the first-redemption run; every other classId, negatives included, runs
        // loyalty enrollment.
        switch(this.classId) {
            case 0:
                return AnalyticsInteractorImpl$trackFirstLoyaltyRedemption$1.runFirstLoyaltyRedemption(this.interactor);
            default:
                return AnalyticsInteractorImpl$trackLoyaltyEnrollment$1.runLoyaltyEnrollment(this.interactor);
        }
    }
}
