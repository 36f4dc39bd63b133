/*
 * Fills a lazy list from a captured state for either the ABTest screen or the image monitor
 * screen. invoke casts its single argument and passes it with the state to the chosen populate
 * function.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

public final class DebugStateListRouter implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final x2 state;

    public DebugStateListRouter(
            b1 state,
            int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        x2 state = this.state;
        // Index 0 fills the ABTest list; every other value fills the image list.
        switch (index) {
            case 0:
                return ABTestScreenKt.populateABTestList(state, (androidx.compose.foundation.lazy.v) obj);
            default:
                return ImageMonitorScreenKt.populateImageList(state, (androidx.compose.foundation.lazy.v) obj);
        }
    }
}
