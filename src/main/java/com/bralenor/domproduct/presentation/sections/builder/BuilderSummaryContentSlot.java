/*
 * Builds lazy-list summary item content. The stored BuilderSummaryState is handed, with the
 * LazyItemScope, Composer and Integer from invoke, to one of two item functions chosen by the case
 * number.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState;

import kotlin.jvm.functions.Function3;

public final class BuilderSummaryContentSlot implements Function3 {
    public final BuilderSummaryState summaryState;
    public final int caseId;

    public BuilderSummaryContentSlot(BuilderSummaryState summaryState, int i) {
        this.caseId = i;
        this.summaryState = summaryState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // 0 selects the first summary item and every other number selects the second. The Integer
        // is unboxed, so a null there throws NullPointerException.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.firstSummaryItem(this.summaryState, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return BuilderUiViewKt.secondSummaryItem(this.summaryState, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
