/*
 * Packs fourteen no-argument page callbacks that need only the page view model into one Function0
 * type. Each instance stores the view model and an integer selector. invoke switches on that
 * selector to call the matching TrackerViewPageKt function and returns whatever it returns.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import kotlin.jvm.functions.Function0;

public final class TrackerPageModelAction implements Function0 {
    /**
     * Fixed per instance: 0 through 12 name distinct targets, and every other value falls to
     * onTrackerStart.
     */
    public final int selector;
    public final TrackerPageViewModel viewModel;

    public TrackerPageModelAction(TrackerPageViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Held as Object and cast back in each branch. The cast cannot fail because the field is
        // already typed TrackerPageViewModel.
        Object context = this.viewModel;
        switch (selector) {
            case 0:
                return TrackerViewPageKt.onTrackerDismiss(((TrackerPageViewModel) context));
            case 1:
                return TrackerViewPageKt.dismissSignUpSheet(((TrackerPageViewModel) context));
            case 2:
                return TrackerViewPageKt.onTrackerRetry(((TrackerPageViewModel) context));
            case 3:
                return TrackerViewPageKt.onTrackerConfirm(((TrackerPageViewModel) context));
            case 4:
                return TrackerViewPageKt.onTrackerAction(((TrackerPageViewModel) context));
            case 5:
                return TrackerViewPageKt.onTrackerScreenLoaded(((TrackerPageViewModel) context));
            case 6:
                return TrackerViewPageKt.onTrackerRefresh(((TrackerPageViewModel) context));
            case 7:
                return TrackerViewPageKt.dismissErrorToast(((TrackerPageViewModel) context));
            case 8:
                return TrackerViewPageKt.onTrackerReload(((TrackerPageViewModel) context));
            case 9:
                return TrackerViewPageKt.handleModelEvent(((TrackerPageViewModel) context));
            case 10:
                return TrackerViewPageKt.refreshTrackerPage(((TrackerPageViewModel) context));
            case 11:
                return TrackerViewPageKt.dismissTrackerPage(((TrackerPageViewModel) context));
            case 12:
                return TrackerViewPageKt.onPageDispose(((TrackerPageViewModel) context));
            // Reached for selector 13 and for any out-of-range value, so an unknown selector calls
            // onTrackerStart rather than throwing.
            default:
                return TrackerViewPageKt.onTrackerStart(((TrackerPageViewModel) context));
        }
    }
}
