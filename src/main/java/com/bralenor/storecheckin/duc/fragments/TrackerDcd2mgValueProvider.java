/*
 * Wraps thirty static getters of TrackerDCD2MGFragment as Kotlin Function0 values, one getter per
 * kind. Each instance is a deferred lookup: the getter runs on every invoke() call with the stored
 * fragment, not at construction, and nothing is cached.
 */
package com.bralenor.storecheckin.duc.fragments;

import kotlin.jvm.functions.Function0;

public final class TrackerDcd2mgValueProvider implements Function0 {

    // Selects which fragment value this provider returns.
    public final int kind;

    /**
     * Read on every invoke(); the provider keeps this reference for as long as the provider itself
     * is held.
     */
    public final TrackerDCD2MGFragment fragment;

    public TrackerDcd2mgValueProvider(TrackerDCD2MGFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call runs the getter afresh, so the result reflects the fragment at call time and
        // two calls may return different objects.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 select getTimerHereComes getters; getTimerHereComesView2 sits on
                // the default branch instead of next to them.
                return TrackerDCD2MGFragment.getTimerHereComesTimeTv2(this.fragment);
            case 1:
                return TrackerDCD2MGFragment.getTimerHereComesStartAtTv2(this.fragment);
            case 2:
                return TrackerDCD2MGFragment.getTimerHereComesEndAtTv2(this.fragment);
            case 3:
                return TrackerDCD2MGFragment.getTimerHereComesStoppedTv2(this.fragment);
            case 4:
                // Kinds 4, 5, 7 and 8 select getTimerThankYou getters, with getLoadingView2 at
                // kind 6 between them, so kind numbers are not grouped by prefix.
                return TrackerDCD2MGFragment.getTimerThankYouView2(this.fragment);
            case 5:
                return TrackerDCD2MGFragment.getTimerThankYouTimerTv2(this.fragment);
            case 6:
                return TrackerDCD2MGFragment.getLoadingView2(this.fragment);
            case 7:
                return TrackerDCD2MGFragment.getTimerThankYouStartAtTv2(this.fragment);
            case 8:
                return TrackerDCD2MGFragment.getTimerThankYouEndAtTv2(this.fragment);
            case 9:
                // Kinds 9 to 16 select the getFreePizza getters in one unbroken run.
                return TrackerDCD2MGFragment.getFreePizzaView2(this.fragment);
            case 10:
                return TrackerDCD2MGFragment.getFreePizzaStartAtTv2(this.fragment);
            case 11:
                return TrackerDCD2MGFragment.getFreePizzaEndAtTv2(this.fragment);
            case 12:
                return TrackerDCD2MGFragment.getFreePizzaCustomerExtraTv2(this.fragment);
            case 13:
                return TrackerDCD2MGFragment.getFreePizzaCallStoreTv2(this.fragment);
            case 14:
                return TrackerDCD2MGFragment.getFreePizzaCallStoreCta2(this.fragment);
            case 15:
                return TrackerDCD2MGFragment.getFreePizzaYesNotifyCta2(this.fragment);
            case 16:
                return TrackerDCD2MGFragment.getFreePizzaNoCta2(this.fragment);
            case 17:
                // Kinds 17, 19 and 20 select getImHere getters, with getParkingView2 at 18 between
                // them.
                return TrackerDCD2MGFragment.getImHereView2(this.fragment);
            case 18:
                return TrackerDCD2MGFragment.getParkingView2(this.fragment);
            case 19:
                return TrackerDCD2MGFragment.getImHereButton2(this.fragment);
            case 20:
                return TrackerDCD2MGFragment.getImHereInstructionTv2(this.fragment);
            case 21:
                return TrackerDCD2MGFragment.getPuwButton2(this.fragment);
            case 22:
                return TrackerDCD2MGFragment.getYouAreCheckedInView2(this.fragment);
            case 23:
                return TrackerDCD2MGFragment.getAlmostReadyView2(this.fragment);
            case 24:
                // Kind 24 selects getTimerView2 and kinds 26 to 28 the other getTimerView getters,
                // split by getLegalCopyContainer2 at 25.
                return TrackerDCD2MGFragment.getTimerView2(this.fragment);
            case 25:
                return TrackerDCD2MGFragment.getLegalCopyContainer2(this.fragment);
            case 26:
                return TrackerDCD2MGFragment.getTimerViewTimeTv2(this.fragment);
            case 27:
                return TrackerDCD2MGFragment.getTimerViewStartAtTv2(this.fragment);
            case 28:
                return TrackerDCD2MGFragment.getTimerViewEndAtTv2(this.fragment);
            // Any kind above 28 or below 0 falls through to getTimerHereComesView2, so an
            // out-of-range kind returns that getter's value rather than failing.
            default:
                return TrackerDCD2MGFragment.getTimerHereComesView2(this.fragment);
        }
    }
}
