/*
 * Uses the same selector scheme as the model-only actions, but each instance also captures a
 * TrackerViewPageState. The six callbacks it can stand for therefore receive both the view model
 * and the state object given to the constructor, and invoke returns the target's result.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import kotlin.jvm.functions.Function0;

public final class TrackerPageStateAction implements Function0 {
    public final int selector;
    public final TrackerPageViewModel viewModel;
    /**
     * The same state reference is passed on every invoke, so a different state object needs a new
     * action instance.
     */
    public final TrackerViewPageState viewState;

    public TrackerPageStateAction(TrackerPageViewModel viewModel, TrackerViewPageState viewState, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        Object viewModel = this.viewModel;
        Object viewState = this.viewState;
        switch (selector) {
            case 0:
                return TrackerViewPageKt.onTrackerClick(((TrackerPageViewModel) viewModel), ((TrackerViewPageState) viewState));
            case 1:
                return TrackerViewPageKt.onTrackerState(((TrackerPageViewModel) viewModel), ((TrackerViewPageState) viewState));
            case 2:
                return TrackerViewPageKt.onTrackerStateUpdate(((TrackerPageViewModel) viewModel), ((TrackerViewPageState) viewState));
            case 3:
                return TrackerViewPageKt.onTrackerPageClick(((TrackerPageViewModel) viewModel), ((TrackerViewPageState) viewState));
            case 4:
                return TrackerViewPageKt.onTrackerOpen(((TrackerPageViewModel) viewModel), ((TrackerViewPageState) viewState));
            // Covers selector 5 and every value outside 0 to 4.
            default:
                return TrackerViewPageKt.onTrackerPageEvent((TrackerPageViewModel) viewModel, (TrackerViewPageState) viewState);
        }
    }
}
