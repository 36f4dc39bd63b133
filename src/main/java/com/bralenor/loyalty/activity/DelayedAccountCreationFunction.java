/*
 * Wraps two DelayedAccountCreationActivity handlers as a Kotlin Function1. The index picks the
 * handler, and whatever it returns is passed straight back, so an instance can go where a
 * one-argument lambda is expected.
 */
package com.bralenor.loyalty.activity;

import kotlin.jvm.functions.Function1;
import kotlin.m;

public final class DelayedAccountCreationFunction implements Function1 {
    // Selects which DelayedAccountCreationActivity handler this function calls.
    public final int index;
    public final DelayedAccountCreationActivity activity;

    public DelayedAccountCreationFunction(DelayedAccountCreationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            // Both branches cast the argument to m, so a value of any other type throws
            // ClassCastException before the handler runs.
            default:
                return DelayedAccountCreationActivity.onProfileEnrolled(
                        activity, (m) value);
            case 0:
                return DelayedAccountCreationActivity.onLoadingStatusChanged(
                        activity, (m) value);
        }
    }
}
