/*
 * Captures one AddressCellInfoStates and exposes it as a three-argument content lambda. invoke
 * casts its arguments to AnimatedVisibilityScope, Composer and Integer, and passes them after the
 * states to one of seven render functions chosen by caseIndex.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Animated content lambda; caseIndex selects which body runs.
public final class AddressCellInfoAnimatedContent implements Function3 {
    /**
     * Indices 0 to 5 pick named branches, and 6 or any other value calls renderClosedStoreContent.
     * An out-of-range index therefore still draws closed-store content rather than failing.
     */
    public final int caseIndex;
    public final AddressCellInfoStates states;

    public AddressCellInfoAnimatedContent(AddressCellInfoStates addressCellInfoStates, int caseIndex2) {
        this.caseIndex = caseIndex2;
        this.states = addressCellInfoStates;
    }

    /**
     * A null or non-Integer third argument fails at unboxing or at the cast before any render
     * function runs. The states captured at construction are the same object on every call.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                return AddressCellInfoKt.renderTimeIconRow(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AddressCellInfoKt.renderStoreHoursAlt(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return AddressCellInfoKt.renderTime(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return AddressCellInfoKt.renderStoreHoursOpen(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return AddressCellInfoKt.renderTimeAndHours(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return AddressCellInfoKt.renderTitleSelection(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return AddressCellInfoKt.renderClosedStoreContent(states, (AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
