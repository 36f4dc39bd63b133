/*
 * Routes five kinds of DeliveryActivity changes through one Observer class. Indices 0 to 2 carry
 * kotlin.m events for address validation, store lookup and address save, index 3 carries a Boolean
 * loading flag, and any other index carries a CustomerAddress.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;

public final class DeliveryObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final DeliveryActivity activity;

    public DeliveryObserver(DeliveryActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.caseIndex) {
            case 0:
                DeliveryActivity.onAddressValidationEvent(this.activity, (kotlin.m) event);
                return;
            case 1:
                DeliveryActivity.onStoreLookupEvent(this.activity, (kotlin.m) event);
                return;
            case 2:
                DeliveryActivity.onAddressSaveEvent(this.activity, (kotlin.m) event);
                return;
            case 3:
                // Cast to the Boolean wrapper, so a null value passes through to the handler.
                DeliveryActivity.onLoadingStateChanged(this.activity, (Boolean) event);
                return;
            // Index 4 and every unlisted value expect a CustomerAddress.
            default:
                DeliveryActivity.onAddressChanged(this.activity, (CustomerAddress) event);
                return;
        }
    }
}
