/*
 * Captures a modifier field, a callback and two integers, then replays them, with the Composer and
 * changed value from invoke, into one of two contact info card content functions.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda for the contact info card content; caseIndex selects the target.
public final class SimplifyContactInfoLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final Function1 callback;
    public final int firstInt;
    public final int secondInt;
    public final int caseIndex;

    /**
     * caseIndex comes last; 0 selects invokeContentV2Composable and any other value selects
     * invokeContentComposable.
     */
    public SimplifyContactInfoLambda(androidx.compose.ui.s modifier, Function1 callback, int firstInt, int secondInt, int i) {
        this.caseIndex = i;
        this.modifier = modifier;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Captured values go first in field order, followed by the composer cast to Composer and the
     * changed value cast to Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return SimplifyContactInfoCardKt.invokeContentV2Composable(modifier, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
            default:
                return SimplifyContactInfoCardKt.invokeContentComposable(modifier, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
        }
    }
}
