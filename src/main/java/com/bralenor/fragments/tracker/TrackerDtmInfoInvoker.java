/*
 * Supplies one of four view models for TrackerDtmInfoFragment: invoke() calls the static provider
 * picked by the index fixed at construction and returns its result as a plain Object, as Function0
 * requires.
 */
package com.bralenor.fragments.tracker;

import kotlin.jvm.functions.Function0;

public final class TrackerDtmInfoInvoker implements Function0 {
    public final int switchIndex;

    public final TrackerDtmInfoFragment fragment;
    public TrackerDtmInfoInvoker(TrackerDtmInfoFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return TrackerDtmInfoFragment.provideDtmEtaViewModel(this.fragment);
            case 1:
                return TrackerDtmInfoFragment.provideRouteViewModel(this.fragment);
            case 2:
                return TrackerDtmInfoFragment.provideTrackerViewModel(this.fragment);
            // Indices 0 to 2 pick fixed providers; every other index, negatives included, falls
            // through to the GPS hot spot tracker provider.
            default:
                return TrackerDtmInfoFragment.provideGpsHotSpotTrackerViewModel(this.fragment);
        }
    }
}
