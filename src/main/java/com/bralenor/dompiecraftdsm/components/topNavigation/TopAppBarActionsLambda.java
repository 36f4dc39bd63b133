/*
 * Adapts a TopAppBarActions into a no-argument Kotlin function, so one class can serve as either
 * of two top app bar callbacks, chosen by an integer index.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation;

import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions;

import kotlin.jvm.functions.Function0;

public final class TopAppBarActionsLambda implements Function0 {
    public final int index;
    public final TopAppBarActions actions;

    public TopAppBarActionsLambda(TopAppBarActions topAppBarActions, int i) {
        this.index = i;
        this.actions = topAppBarActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 runs the info box action. Every other value falls through to the pills action,
        // not just 1, so an out-of-range index never throws.
        switch (this.index) {
            case 0:
                return TopAppBarKt.invokeInfoBoxAction(this.actions);
            default:
                return TopAppBarKt.invokePillsAction(this.actions);
        }
    }
}
