/*
 * Holds a DealCardInternalStyle, a DealCardData and an int variant. As a Kotlin two-argument
 * function, it forwards them with the supplied Composer and Integer to one of three DealCardKt
 * functions chosen by kind.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DealCardDataLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int kind;
    public final DealCardInternalStyle style;
    public final DealCardData data;
    public final int variant;

    /**
     * As in DealCardActionLambda, the third argument is stored as variant and the fourth as kind.
     */
    public DealCardDataLambda(DealCardInternalStyle style, DealCardData data, int i, int i2) {
        this.kind = i2;
        this.style = style;
        this.data = data;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = kind;
        Composer c = (Composer) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return DealCardKt.invokeDescription(style, data, variant, c, intValue);
            case 1:
                return DealCardKt.invokeSubjectLine(style, data, variant, c, intValue);
            // Kind 2, any larger kind and any negative kind all land here.
            default:
                return DealCardKt.invokeLeadInLine(style, data, variant, c, intValue);
        }
    }
}
