/*
 * Wraps one AnalyticsPayloadListenerViewModel as a no-argument Kotlin function whose invoke runs
 * one of three AnalyticsTableScreenKt actions on that view model, chosen by the id fixed at
 * construction.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel;

public final class AnalyticsViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final AnalyticsPayloadListenerViewModel viewModel;

    public AnalyticsViewModelSupplier(AnalyticsPayloadListenerViewModel analyticsPayloadListenerViewModel, int id) {
        this.id = id;
        this.viewModel = analyticsPayloadListenerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 selects the Tealium source and 1 the Firebase source; every other value, negatives
        // included, falls through to clearing the analytics values.
        switch (this.id) {
            case 0:
                return AnalyticsTableScreenKt.setTealiumSource(this.viewModel);
            case 1:
                return AnalyticsTableScreenKt.setFirebaseSource(this.viewModel);
            default:
                return AnalyticsTableScreenKt.clearAnalyticsValues(this.viewModel);
        }
    }
}
