/*
 * Sends a click on a DeliveryInsuranceFragment to its claim handler or its insurance-terms
 * handler, chosen by the integer given at construction.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class DeliveryInsuranceClickListener implements View.OnClickListener {
    public final int classId;
    public final DeliveryInsuranceFragment fragment;

    public DeliveryInsuranceClickListener(DeliveryInsuranceFragment deliveryInsuranceFragment, int classId) {
        this.classId = classId;
        this.fragment = deliveryInsuranceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                DeliveryInsuranceFragment.onClaimClick(this.fragment, view);
                return;
            // Every id other than 0 opens the insurance terms.
            default:
                DeliveryInsuranceFragment.onInsuranceTermsClick(this.fragment, view);
                return;
        }
    }
}
