/*
 * Wraps one of three bottom sheet actions on a captured b1 state as a zero-argument function. Each
 * call passes the same state to the dismiss, hide or show function chosen by index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.b1;

public final class DebugStateRouter implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final b1 state;

    public DebugStateRouter(
            b1 state,
            int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        b1 state = this.state;
        switch (index) {
            case 0:
                return AnalyticsTableScreenKt.dismissBottomSheet(state);
            case 1:
                return AnalyticsTableScreenKt.hideBottomSheet(state);
            // Index 2 and any unmatched value show the sheet.
            default:
                return AnalyticsTableScreenKt.showBottomSheet(state);
        }
    }
}
