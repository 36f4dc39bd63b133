/*
 * Stores a DealCardInternalStyle and acts as a Kotlin three-argument function taking a text, a
 * Composer and an Integer. It forwards the style and those values to one of three DealCardKt text
 * functions chosen by kind.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class DealCardSlotLambda implements Function3 {
    // Selects which composable invoke() delegates to
    public final int kind;
    public final DealCardInternalStyle style;

    public DealCardSlotLambda(DealCardInternalStyle style, int i) {
        this.kind = i;
        this.style = style;
    }

    @Override
    public final Object invoke(Object text, Object composer, Object changed) {
        int i = kind;
        // Casting null to String succeeds, so a null text is passed through, while a non-String
        // throws ClassCastException.
        String s = (String) text;
        Composer c = (Composer) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return DealCardKt.invokeSubjectLineText(style, s, c, intValue);
            case 1:
                return DealCardKt.invokeDescriptionText(style, s, c, intValue);
            default:
                return DealCardKt.invokeLeadInLineText(style, s, c, intValue);
        }
    }
}
