/*
 * Binds one of three questions-sheet handlers to a shared b1 holder and the profiled actions,
 * exposing it as a no-argument Kotlin function. Every variant passes both captured values in the
 * same order, so the handlers see the same b1 object whichever one runs.
 */
package com.bralenor.loyalty.presentation.view;

import androidx.compose.runtime.b1;

import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;

import kotlin.jvm.functions.Function0;

public final class LoyaltyProfiledActionsLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public final b1 showQuestionsState;
    public final LoyaltyProfiledActions actions;

    public LoyaltyProfiledActionsLambda(b1 b, LoyaltyProfiledActions loyaltyProfiledActions, int i) {
        this.variant = i;
        this.showQuestionsState = b;
        this.actions = loyaltyProfiledActions;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyProfiledContentKt.syncQuestionsSheet(this.showQuestionsState, this.actions);
            }
            case 1 -> {
                return LoyaltyProfiledContentKt.showQuestionsSheet(this.showQuestionsState, this.actions);
            }
            // Variant 2 or any unmatched value runs the dismiss handler.
            default -> {
                return LoyaltyProfiledContentKt.dismissQuestionsSheet(this.showQuestionsState, this.actions);
            }
        }
    }
}
