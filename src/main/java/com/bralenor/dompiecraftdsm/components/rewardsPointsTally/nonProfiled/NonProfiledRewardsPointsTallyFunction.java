/*
 * Adapts three NonProfiledRewardsPointsTallyKt functions to a one-argument Kotlin function. The
 * constructor fixes the tally data and a functionId, and invoke() casts its receiver to c0 and
 * forwards both to the function that id selects.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class NonProfiledRewardsPointsTallyFunction implements Function1 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;
    public final NonProfiledRewardsPointsTallyData data;

    public NonProfiledRewardsPointsTallyFunction(NonProfiledRewardsPointsTallyData nonProfiledRewardsPointsTallyData, int functionId) {
        this.functionId = functionId;
        this.data = nonProfiledRewardsPointsTallyData;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Ids 0 and 1 map to tallySemantics and pointsSemantics. Any other id, such as 2 or -1,
        // falls through to messageSemantics.
        switch (this.functionId) {
            case 0:
                return NonProfiledRewardsPointsTallyKt.tallySemantics(this.data, (c0) receiver);
            case 1:
                return NonProfiledRewardsPointsTallyKt.pointsSemantics(this.data, (c0) receiver);
            default:
                return NonProfiledRewardsPointsTallyKt.messageSemantics(this.data, (c0) receiver);
        }
    }
}
