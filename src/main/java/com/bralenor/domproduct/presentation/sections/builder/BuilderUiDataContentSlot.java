/*
 * Builds lazy-list item content from a stored BuilderUiViewData. invoke casts its three arguments
 * to LazyItemScope, Composer and Integer and forwards them, with the data, to one of two item
 * functions.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData;

import kotlin.jvm.functions.Function3;

public final class BuilderUiDataContentSlot implements Function3 {
    public final BuilderUiViewData data;
    public final int caseId;

    public BuilderUiDataContentSlot(BuilderUiViewData data, int i) {
        this.caseId = i;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only 0 picks the first item, while 1 and any other value, negatives included, pick the
        // second.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.firstDataItem(this.data, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return BuilderUiViewKt.secondDataItem(this.data, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
