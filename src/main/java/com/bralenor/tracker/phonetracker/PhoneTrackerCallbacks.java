/*
 * Adapts three PhoneTrackerActivity static handlers to Kotlin's one-argument function type, so a
 * single class can stand in for several callbacks. The int given at construction fixes which
 * handler runs, and invoke casts its argument to the type that handler takes.
 */
package com.bralenor.tracker.phonetracker;

import kotlin.jvm.functions.Function1;
import kotlin.m;

// Forwards a callback to the PhoneTrackerActivity handler selected by kind.
public final class PhoneTrackerCallbacks implements Function1 {
    public final int kind;
    public final com.bralenor.tracker.phonetracker.PhoneTrackerActivity activity;

    public PhoneTrackerCallbacks(com.bralenor.tracker.phonetracker.PhoneTrackerActivity phoneTrackerActivity, int i) {
        kind = i;
        activity = phoneTrackerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return com.bralenor.tracker.phonetracker.PhoneTrackerActivity.handleOrdersStatus(activity, (m) obj);
            case 1:
                return com.bralenor.tracker.phonetracker.PhoneTrackerActivity.handleTrackOrderStatus(activity, (m) obj);
            // Every kind other than 0 and 1 lands here, so the argument must then be an OrderItem
            // or the cast throws ClassCastException.
            default:
                return com.bralenor.tracker.phonetracker.PhoneTrackerActivity.fetchSelectedOrderStatus(activity, (com.bralenor.tracker.phonetracker.OrderItem) obj);
        }
    }
}
