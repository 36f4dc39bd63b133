/*
 * Wraps a Modifier, a state, an action state and two int values into a Function2. When invoked, it
 * calls one of two composable functions with these values plus the Composer and int supplied at
 * call time. The constructor overload picks the target, not any argument: the Modifier-first
 * overload sets caseIndex 1, and the state-first overload sets 0.
 */
package com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Recomposition lambda; the constructor used decides which composable is re-invoked.
public final class AddInlineUpsellCTAContent implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final AddInlineUpsellCTAState state;
    public final AddInlineUpsellCTAActionState actionState;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Modifier-first argument order selects caseIndex 1, so invoke reaches the default branch and
     * calls invokeAddInlineUpsellCTA.
     */
    public AddInlineUpsellCTAContent(Modifier modifier2, AddInlineUpsellCTAState addInlineUpsellCTAState, AddInlineUpsellCTAActionState addInlineUpsellCTAActionState, int changedBits2, int defaultBits2) {
        caseIndex = 1;
        this.modifier = modifier2;
        this.state = addInlineUpsellCTAState;
        this.actionState = addInlineUpsellCTAActionState;
        this.changedBits = changedBits2;
        this.defaultBits = defaultBits2;
    }

    /**
     * State-first argument order selects caseIndex 0 and invokeAddInlineUpsellCTAContent. Swapping
     * the argument order at a call site therefore switches the target without any other sign.
     */
    public AddInlineUpsellCTAContent(AddInlineUpsellCTAState addInlineUpsellCTAState, AddInlineUpsellCTAActionState addInlineUpsellCTAActionState, Modifier modifier2, int changedBits2, int defaultBits2) {
        caseIndex = 0;
        this.state = addInlineUpsellCTAState;
        this.actionState = addInlineUpsellCTAActionState;
        this.modifier = modifier2;
        this.changedBits = changedBits2;
        this.defaultBits = defaultBits2;
    }

    /**
     * Both branches pass the stored values in the same order, modifier first, whichever
     * constructor built the instance. p1 must be a non-null Integer, or unboxing throws.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                return AddInlineUpsellCTAKt.invokeAddInlineUpsellCTAContent(modifier, state, actionState, changedBits, defaultBits, (Composer) p0, ((Integer) p1).intValue());
            default:
                return AddInlineUpsellCTAKt.invokeAddInlineUpsellCTA(modifier, state, actionState, changedBits, defaultBits, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
