/*
 * Sends clicks on the coupon wizard's navigation controls to the next, previous or done handler of
 * CouponWizardActivity, chosen by the construction-time index, and passes the clicked view
 * through.
 */
package com.bralenor.activities;

import android.view.View;

public final class CouponWizardClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    public final CouponWizardActivity activity;

    public CouponWizardClickListener(CouponWizardActivity outersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = outersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CouponWizardActivity.onNextClicked(this.activity, view);
                return;
            case 1:
                CouponWizardActivity.onPreviousClicked(this.activity, view);
                return;
            // Index 2, and every value other than 0 and 1, reaches the done handler.
            default:
                CouponWizardActivity.onDoneClicked(this.activity, view);
                return;
        }
    }
}
