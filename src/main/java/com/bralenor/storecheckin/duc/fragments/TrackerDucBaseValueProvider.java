/*
 * Supplies a Kotlin Function0 that, on each invoke(), calls one of two static resolver methods on
 * TrackerDucBaseFragment with the stored fragment and returns its result; kind 0 picks
 * resolveViewModel and any other kind resolveTrackerViewModel.
 */
package com.bralenor.storecheckin.duc.fragments;

import kotlin.jvm.functions.Function0;

public final class TrackerDucBaseValueProvider implements Function0 {

    // Selects which fragment value this provider returns.
    public final int kind;

    public final TrackerDucBaseFragment fragment;

    public TrackerDucBaseValueProvider(TrackerDucBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TrackerDucBaseFragment.resolveViewModel(this.fragment);
            default:
                return TrackerDucBaseFragment.resolveTrackerViewModel(this.fragment);
        }
    }
}
