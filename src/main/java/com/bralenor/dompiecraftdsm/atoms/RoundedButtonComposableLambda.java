/*
 * Captures a RoundedButtonStates and two b1 objects and forwards them, with the invoke arguments,
 * to one of two targets. Variant 0 goes to the content shown before the icon text and expects a
 * j0. Any other variant goes to the button content and expects an h2.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates;

import kotlin.jvm.functions.Function3;

public final class RoundedButtonComposableLambda implements Function3 {
    public final int variant;
    public final RoundedButtonStates states;
    /**
     * Stored by reference, so each invocation passes the same b1 objects the creator supplied.
     */
    public final b1 pressedState;
    public final b1 hoveredState;

    public RoundedButtonComposableLambda(RoundedButtonStates states, b1 pressedState, b1 hoveredState, int variant) {
        this.variant = variant;
        this.states = states;
        this.pressedState = pressedState;
        this.hoveredState = hoveredState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only variant 0 takes a j0 as p1, and every other value takes an h2, so the caller's
        // argument type must match the variant.
        switch (variant) {
            case 0:
                j0 animatedVisibility = (j0) p1;
                Composer it = (Composer) p2;
                int $changed = ((Integer) p3).intValue();
                return RoundedButtonKt.beforeIconTextContent(states, pressedState, hoveredState, animatedVisibility, it, $changed);
            default:
                h2 scope = (h2) p1;
                Composer composer = (Composer) p2;
                int i = ((Integer) p3).intValue();
                return RoundedButtonKt.buttonContent(states, pressedState, hoveredState, scope, composer, i);
        }
    }
}
