/*
 * Turns one of four click handlers of the non-profiled loyalty content into a no-argument Kotlin
 * function bound to one external-actions object. The variant given to the constructor picks the
 * handler that invoke() calls, and the handler's return value is passed back.
 */
package com.bralenor.loyalty.presentation.view;

import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions;

import kotlin.jvm.functions.Function0;

public final class LoyaltyNonProfiledContentLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public final DOMLoyaltyExternalActions actions;

    public LoyaltyNonProfiledContentLambda(DOMLoyaltyExternalActions dOMLoyaltyExternalActions, int i) {
        this.variant = i;
        this.actions = dOMLoyaltyExternalActions;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyNonProfiledContentKt.onJoinNowClick(this.actions);
            }
            case 1 -> {

                return LoyaltyNonProfiledContentKt.onSignInClick(this.actions);
            }
            case 2 -> {

                return LoyaltyNonProfiledContentKt.onBannerSignInClick(this.actions);
            }
            // Variant 3 and any other value not matched above fall through to the
            // terms-and-conditions handler.
            default -> {
                return LoyaltyNonProfiledContentKt.onTermsAndConditionsClick(this.actions);
            }
        }
    }
}
