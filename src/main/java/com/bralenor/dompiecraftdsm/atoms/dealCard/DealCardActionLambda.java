/*
 * Wraps a DealCardData, a DealCartAction and an int variant as a two-argument Kotlin function.
 * invoke() forwards them, with the Composer and Integer it receives, to DealCardKt.invokeRegular
 * when kind is 0 and to DealCardKt.invokeMini for every other kind.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DealCardActionLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int kind;
    public final DealCardData data;
    public final DealCartAction action;
    public final int variant;

    /**
     * The third argument becomes variant and the fourth becomes kind.
     */
    public DealCardActionLambda(DealCardData data, DealCartAction action, int i, int i2) {
        this.kind = i2;
        this.data = data;
        this.action = action;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = kind;
        Composer c = (Composer) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return DealCardKt.invokeRegular(data, action, variant, c, intValue);
            default:
                return DealCardKt.invokeMini(data, action, variant, c, intValue);
        }
    }
}
