/*
 * Holds one captured object and, as a no-argument Kotlin function, hands it either to a
 * scroll-state reader or to the carryout banner join handler, cast to the type the variant
 * requires.
 */
package com.bralenor.loyalty.presentation.view;

import androidx.compose.foundation.lazy.e0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoyaltyScrollEventsLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public final Object target;

    public LoyaltyScrollEventsLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                return LoyaltyProfiledContentKt$HandleScrollEvents$1$1.readScrollState((e0) this.target);
            }
            // Any non-zero variant expects target to be a Function1.
            default -> {

                return LoyaltyViewKt.onCarryoutBannerJoinNowClick((Function1) this.target);
            }
        }
    }
}
