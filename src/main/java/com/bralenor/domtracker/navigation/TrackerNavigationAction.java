/*
 * Runs as a zero-argument callback that hands its stored navController, onAction callback and
 * stateHolder to a static handler in TrackerNavigationKt. The arity value picks the handler: 0
 * calls onNavigateBack, and any other value calls onNavigateClose.
 */
package com.bralenor.domtracker.navigation;

import androidx.compose.runtime.x2;
import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

public final class TrackerNavigationAction implements Function0 {
    public final b0 navController;
    public final Function0 onAction;
    public final x2 stateHolder;
    // Selects which navigation body this instance runs.
    public final int arity;

    /**
     * Takes all three values at construction and stores them unchanged, so every invoke on one
     * instance works with the same objects.
     */
    public TrackerNavigationAction(b0 navController, Function0 onAction, x2 stateHolder, int arity) {
        this.arity = arity;
        this.navController = navController;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 has its own case, so every other arity, including negative values, falls through
        // to the close handler. A new navigation body needs its own case placed before default.
        switch (this.arity) {
            case 0:
                {
                    b0 navController = this.navController;
                    Function0 onAction = this.onAction;
                    x2 stateHolder = this.stateHolder;
                    return TrackerNavigationKt.onNavigateBack(navController, onAction, stateHolder);
                }
            default:
                {
                    b0 navController = this.navController;
                    Function0 onAction = this.onAction;
                    x2 stateHolder = this.stateHolder;
                    // The handler's return value is passed back unchanged as the callback's
                    // result.
                    return TrackerNavigationKt.onNavigateClose(navController, onAction, stateHolder);
                }
        }
    }
}
