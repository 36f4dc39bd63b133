/*
 * Serves as a zero-argument callback that runs one of four TrackerNavigationKt actions on its
 * stored TrackerViewModel, chosen by arity: 0 refresh, 1 retry, 2 dismiss, and any other value
 * close.
 */
package com.bralenor.domtracker.navigation;

import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;

import kotlin.jvm.functions.Function0;

public final class TrackerViewModelGetter implements Function0 {
    public final TrackerViewModel viewModel;
    // Selects which callback body this instance runs.
    public final int arity;

    public TrackerViewModelGetter(TrackerViewModel trackerViewModel, int arity) {
        this.arity = arity;
        this.viewModel = trackerViewModel;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.arity) {
            case 0:
                return TrackerNavigationKt.onTrackerRefresh(this.viewModel);
            case 1:
                return TrackerNavigationKt.onTrackerRetry(this.viewModel);
            case 2:
                return TrackerNavigationKt.onTrackerDismiss(this.viewModel);
            // Any arity outside 0 to 2 lands here, so an out-of-range value runs the close action
            // rather than failing.
            default:
                return TrackerNavigationKt.onTrackerClose(this.viewModel);
        }
    }
}
