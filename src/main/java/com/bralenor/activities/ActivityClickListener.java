/*
 * Forwards a click to a handler on one of three activity types, chosen by the index fixed at
 * construction, and passes the clicked view along.
 */
package com.bralenor.activities;

import android.view.View;

import com.bralenor.common.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    /**
     * Cast on each click to the type that caseIndex implies, so a mismatched pair throws
     * ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityClickListener(int type, BaseActivity activity) {
        this.caseIndex = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CheckoutActivity.onOrderInfoMenuClicked((CheckoutActivity) this.activity, view);
                return;
            case 1:
                DeliveryActivity.onContinueClicked((DeliveryActivity) this.activity, view);
                return;
            // Any index except 0 or 1 lands here.
            default:
                SettingsActivity.onPizzaProfileLinkClicked((SettingsActivity) this.activity, view);
                return;
        }
    }
}
