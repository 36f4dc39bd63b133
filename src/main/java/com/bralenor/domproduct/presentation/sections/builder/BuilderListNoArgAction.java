/*
 * Wraps one stored target and a case number as a no-argument callback. The target is cast to e0
 * for cases 0 and 1 and to Function1 for any other number, so it must match the number given.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.e0;

import kotlin.jvm.functions.Function1;

public final class BuilderListNoArgAction implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int caseId;

    public BuilderListNoArgAction(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt$BuilderUiView$1$1.getFirstVisibleIndex((e0) this.target);
            case 1:
                return BuilderUiViewKt.isListScrolled((e0) this.target);
            // Any number from 2 up, or below 0, reaches this branch.
            default:
                return BuilderUiViewKt.onUpsellDismissed((Function1) this.target);
        }
    }
}
