/*
 * Wraps two navigation handlers as one single-argument Kotlin function. The constructor fixes the
 * view-model bundle and the variant, and invoke() passes that bundle plus its cast argument to the
 * chosen handler.
 */
package com.bralenor.loyalty.presentation.navigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoyaltyNavigationCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public final LoyaltyNavigationViewModels viewModels;

    public LoyaltyNavigationCallback(LoyaltyNavigationViewModels loyaltyNavigationViewModels, int i) {
        this.variant = i;
        this.viewModels = loyaltyNavigationViewModels;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyNavigationKt.onFullScreenLoaderChanged(this.viewModels, (FullScreenState) obj);
            }
            // Any variant other than 0 lands here, so the argument must be a List or the cast
            // throws ClassCastException.
            default -> {

                return LoyaltyNavigationKt.onLoyaltyDealsLoaded(this.viewModels, (List) obj);
            }
        }
    }
}
