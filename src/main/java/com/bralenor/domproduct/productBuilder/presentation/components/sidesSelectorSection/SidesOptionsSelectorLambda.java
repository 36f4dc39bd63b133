/*
 * Holds two composable bodies that take the same captured modifier, sides data, state, action and
 * two ints. invoke forwards all six, followed by the Composer and the unboxed Integer argument, to
 * one of two functions in SidesOptionsSelectorSectionKt.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class SidesOptionsSelectorLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int variant;
    public final Modifier modifier;
    public final SidesOptionSelectorSectionData sidesData;
    public final SidesOptionSelectorSectionState uiState;
    public final SidesOptionsSelectorSectionAction sidesAction;
    public final int firstInt;
    public final int secondInt;

    /**
     * The two int parameters sit between the action and variant, and both are passed on unchanged
     * in the same order.
     */
    public SidesOptionsSelectorLambda(Modifier modifier, SidesOptionSelectorSectionData sidesData, SidesOptionSelectorSectionState uiState, SidesOptionsSelectorSectionAction sidesAction, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.sidesData = sidesData;
        this.uiState = uiState;
        this.sidesAction = sidesAction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects invoke$lambda$0; every other variant value runs invoke$lambda$1. A null
        // obj2 throws NullPointerException during unboxing.
        return switch (this.variant) {
            case 0 -> SidesOptionsSelectorSectionKt.invoke$lambda$0(this.modifier, this.sidesData, this.uiState, this.sidesAction, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            default -> SidesOptionsSelectorSectionKt.invoke$lambda$1(this.modifier, this.sidesData, this.uiState, this.sidesAction, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
