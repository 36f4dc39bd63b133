/*
 * Binds one AddressCellStates to a Function3 used as animated-visibility content. invoke takes the
 * AnimatedVisibilityScope, Composer and an Integer, and forwards them with the states to one of
 * five address-cell animation functions fixed by caseIndex.
 */
package com.bralenor.dompiecraftdsm.components.addresscell;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Animated content lambda; caseIndex selects which body runs.
public final class AddressCellAnimatedContent implements Function3 {
    /**
     * Values 0 to 3 select named branches, and any other value runs animateCarryoutOptions.
     */
    public final int caseIndex;
    public final AddressCellStates states;

    public AddressCellAnimatedContent(AddressCellStates addressCellStates, int caseIndex2) {
        this.caseIndex = caseIndex2;
        this.states = addressCellStates;
    }

    /**
     * The states captured at construction are passed first on every call, so one instance keeps
     * rendering the same states object however often it is invoked.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                return AddressCellKt.animateFutureOrderBanner(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AddressCellKt.animateStoreOfflineNow(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return AddressCellKt.animateStoreClosed(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return AddressCellKt.animateStoreOpen(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return AddressCellKt.animateCarryoutOptions(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
