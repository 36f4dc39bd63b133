/*
 * Forwards every checked-state change, with the button and new value, to the static
 * onSmsAcknowledgementToggled handler of CustomerCheckoutVehicleInputFragment; it holds no state,
 * so one instance can serve any button.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.widget.CompoundButton;

public final class CustomerCheckoutVehicleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CustomerCheckoutVehicleInputFragment.onSmsAcknowledgementToggled(compoundButton, z);
    }
}
