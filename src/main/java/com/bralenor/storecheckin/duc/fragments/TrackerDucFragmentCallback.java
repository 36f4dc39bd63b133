/*
 * Turns a Kotlin Function1 into a call on TrackerDucFragment, casting the argument to Boolean for
 * kind 0 and to StoreProfile for any other kind, then returning the handler's result unchanged.
 */
package com.bralenor.storecheckin.duc.fragments;

import com.bralenor.ecommerce.order.models.store.StoreProfile;

import kotlin.jvm.functions.Function1;

public final class TrackerDucFragmentCallback implements Function1 {

    // Selects which fragment handler this callback forwards to.
    public final int kind;

    public final TrackerDucFragment fragment;

    public TrackerDucFragmentCallback(TrackerDucFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Null passes the Boolean cast and reaches onCheckInResult as is.
                return TrackerDucFragment.onCheckInResult(this.fragment, (Boolean) obj);
            default:
                return TrackerDucFragment.onStoreProfileLoaded(this.fragment, (StoreProfile) obj);
        }
    }
}
