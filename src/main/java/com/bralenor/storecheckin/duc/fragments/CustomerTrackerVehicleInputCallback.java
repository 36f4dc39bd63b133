/*
 * Bridges a Kotlin Function1 to CustomerTrackerVehicleInputFragment: kind 0 treats the argument as
 * a Boolean check-in result and any other kind as a StoreProfile, returning whatever the chosen
 * static handler returns.
 */
package com.bralenor.storecheckin.duc.fragments;

import com.bralenor.ecommerce.order.models.store.StoreProfile;

import kotlin.jvm.functions.Function1;

public final class CustomerTrackerVehicleInputCallback implements Function1 {

    // Selects which fragment handler this callback forwards to.
    public final int kind;

    public final CustomerTrackerVehicleInputFragment fragment;

    public CustomerTrackerVehicleInputCallback(CustomerTrackerVehicleInputFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CustomerTrackerVehicleInputFragment.handleCheckInResult(this.fragment, (Boolean) obj);
            default:
                // Reached for every kind except 0, so the argument must be a StoreProfile or null.
                return CustomerTrackerVehicleInputFragment.handleStoreProfile(this.fragment, (StoreProfile) obj);
        }
    }
}
