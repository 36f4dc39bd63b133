/*
 * Routes a single argument to one of five TrackerViewPageKt handlers together with a stored
 * TrackerPageViewModel, serving as the one-argument callback for effects, order selection, link
 * clicks, phone clicks and received messages.
 */
package com.bralenor.domtracker.presentation.view;

import androidx.compose.runtime.k0;

import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;

import kotlin.jvm.functions.Function1;

public final class TrackerViewModelCallback implements Function1 {
    public final int variant;
    public final TrackerPageViewModel viewModel;

    public TrackerViewModelCallback(TrackerPageViewModel trackerPageViewModel, int variant) {
        this.variant = variant;
        this.viewModel = trackerPageViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 casts the argument to k0; every other variant casts it to String, so passing a
        // k0 with variant 2 throws ClassCastException. A null argument passes either cast.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.onTrackerEffect(this.viewModel, (k0) obj);
            case 1:
                return TrackerViewPageKt.onOrderSelected(this.viewModel, (String) obj);
            case 2:
                return TrackerViewPageKt.onLinkClicked(this.viewModel, (String) obj);
            case 3:
                return TrackerViewPageKt.onPhoneClicked(this.viewModel, (String) obj);
            default:
                return TrackerViewPageKt.onMessageReceived(this.viewModel, (String) obj);
        }
    }
}
