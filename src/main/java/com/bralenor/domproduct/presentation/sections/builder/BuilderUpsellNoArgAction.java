/*
 * Binds a Function1 and a BuilderUpsellState.Success into a no-argument callback, so an upsell
 * action can run later with both values already fixed. invoke passes the pair to one of two upsell
 * functions.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState;

import kotlin.jvm.functions.Function1;

public final class BuilderUpsellNoArgAction implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final BuilderUpsellState.Success success;
    public final int caseId;

    public BuilderUpsellNoArgAction(Function1 callback, BuilderUpsellState.Success success, int i) {
        this.caseId = i;
        this.callback = callback;
        this.success = success;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 chooses the first function, and every other number chooses the second.
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.onFirstUpsellAction(this.callback, this.success);
            default:
                return BuilderUiViewKt.onSecondUpsellAction(this.callback, this.success);
        }
    }
}
