/*
 * Observes two streams for CouponWizardActivity. Index 0 forwards coupon events cast to kotlin.m,
 * and any other index forwards loading status changes cast to LoadingDataStatus.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;

public final class CouponWizardObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final CouponWizardActivity activity;

    public CouponWizardObserver(CouponWizardActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void onChanged(Object event) {
        // The index fixes the expected event type, so an instance must only observe data of the
        // matching kind.
        switch (this.caseIndex) {
            case 0:
                CouponWizardActivity.onCouponEvent(this.activity, (kotlin.m) event);
                return;
            default:
                CouponWizardActivity.onLoadingStatusChanged(this.activity, (LoadingDataStatus) event);
                return;
        }
    }
}
