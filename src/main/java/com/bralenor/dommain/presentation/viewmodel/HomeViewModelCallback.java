/*
 * Routes a one-argument callback to one of three view-model handlers chosen by kind, passing along
 * the stored owner cast to the type that handler needs.
 */
package com.bralenor.dommain.presentation.viewmodel;

import androidx.lifecycle.f1;

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters;

import kotlin.jvm.functions.Function1;

public final class HomeViewModelCallback implements Function1 {
    public final int kind;
    public final f1 owner;

    public HomeViewModelCallback(f1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 require owner to be a DOMHomeViewModel, and any other kind a
        // DeviceViewModel. A mismatched owner throws ClassCastException, and for kinds other than
        // 0 a null argument throws on unboxing.
        switch (kind) {
            case 0: {
                LoyaltyAvailabilityCounters counters = (LoyaltyAvailabilityCounters) value;
                return DOMHomeViewModel$getAvailabilityCounters$1.onCountersLoaded(
                        (DOMHomeViewModel) owner, counters);
            }
            case 1: {
                boolean isUpdateAvailable = (Boolean) value;
                return DOMHomeViewModel.onUpdateFlagChanged(
                        (DOMHomeViewModel) owner, isUpdateAvailable);
            }
            default: {
                boolean isEnabled = (Boolean) value;
                return DeviceViewModel.featureFlagChanged(
                        (DeviceViewModel) owner, isEnabled);
            }
        }
    }
}
