/*
 * Binds one captured state object to one of four composable bodies that take a scope, a Composer
 * and a change mask. The state is stored untyped and cast only at call time, so the index and the
 * state given to the constructor must agree: index 0 needs an ABTestUIState, 1 a List, 2 a
 * DebugDrawerViewModel, any other an x2.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.x2;

import com.bralenor.dommain.presentation.state.ABTestUIState;
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import java.util.List;

public final class DebugComposableLambdaRouter implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * Held as Object because each case expects a different type; a mismatch surfaces as a
     * ClassCastException on invoke, not at construction.
     */
    public final Object state;

    public DebugComposableLambdaRouter(
            Object state,
            int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        int index = this.index;
        Object state = this.state;
        // The mask stays boxed here; each target receives the Integer as given.
        switch (index) {
            case 0:
                return ABTestScreenKt.ABTestCardContent((ABTestUIState) state, (b0) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 1:
                return AnalyticsTableScreenKt.renderSelectedTable((List) state, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            case 2:
                return DebugSettingsOptionsKt.crashTestItem((DebugDrawerViewModel) state, (androidx.compose.foundation.lazy.b) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
            default:
                return ImageMonitorScreenKt.monitorSettingsCard((x2) state, (b0) obj0, (androidx.compose.runtime.Composer) obj1, (Integer) obj2);
        }
    }
}
