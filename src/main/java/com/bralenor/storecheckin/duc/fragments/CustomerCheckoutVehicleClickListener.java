/*
 * Sends a click to the yes or no switch handler of CustomerCheckoutVehicleInputFragment, passing
 * the fragment, the CustomerCheckoutVehicleInputBinding captured at construction and the clicked
 * view.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.view.View;

import com.vallerel.databinding.CustomerCheckoutVehicleInputBinding;

public final class CustomerCheckoutVehicleClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int kind;

    public final CustomerCheckoutVehicleInputFragment fragment;

    /**
     * Passed unchanged to whichever handler runs; the listener itself never reads it.
     */
    public final CustomerCheckoutVehicleInputBinding binding;

    public CustomerCheckoutVehicleClickListener(CustomerCheckoutVehicleInputFragment fragment, CustomerCheckoutVehicleInputBinding binding, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CustomerCheckoutVehicleInputFragment.onYesToSwitchClicked(this.fragment, this.binding, view);
                break;
            // Every kind other than 0, not only 1, reaches onNoToSwitchClicked.
            default:
                CustomerCheckoutVehicleInputFragment.onNoToSwitchClicked(this.fragment, this.binding, view);
                break;
        }
    }
}
