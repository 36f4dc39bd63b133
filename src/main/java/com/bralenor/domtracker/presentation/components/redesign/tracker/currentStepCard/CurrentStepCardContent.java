/*
 * Supplies two content slots of the current step card as three-argument functions. The theme, card
 * state and click callback are bound once, and each invoke forwards them together with the three
 * slot arguments.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.p;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CurrentStepCardContent implements Function3 {
    public final int kind;
    public final TrackerThemeOptions theme;
    public final CurrentStepCardState state;
    public final Function0 onClick;

    /**
     * Theme-first argument order selects the card body (kind 0), while the state-first constructor
     * below selects the button content (kind 1), so swapping argument order changes which content
     * is drawn.
     */
    public CurrentStepCardContent(TrackerThemeOptions theme, CurrentStepCardState state, Function0 onClick) {
        kind = 0;
        this.theme = theme;
        this.state = state;
        this.onClick = onClick;
    }

    public CurrentStepCardContent(CurrentStepCardState state, TrackerThemeOptions theme, Function0 onClick) {
        kind = 1;
        this.state = state;
        this.theme = theme;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // The third argument is unboxed to int, so a null there throws
                // NullPointerException.
                return CurrentStepCardKt.cardBodyContent(theme, state, onClick, (b0) p1, (p) p2, (int) p3);
            }
            default: {
                return CurrentStepCardKt.buttonContent(state, theme, onClick, (j0) p1, (p) p2, (int) p3);
            }
        }
    }
}
