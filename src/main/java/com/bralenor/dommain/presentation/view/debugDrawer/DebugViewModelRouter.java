/*
 * Runs one of three zero-argument actions on a captured object whose type depends on the index: a
 * DebugDrawerViewModel for the crash test and the flag reset, and a Context for restarting the
 * app.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.content.Context;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

public final class DebugViewModelRouter implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * Typed as Object so a Context can share the field; a view model stored with index 2 or above
     * fails with ClassCastException on invoke.
     */
    public final Object viewModel;

    public DebugViewModelRouter(
            Object viewModel,
            int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object viewModel = this.viewModel;
        switch (index) {
            case 0:
                return DebugSettingsOptionsKt.invokeCrashTest((DebugDrawerViewModel) viewModel);
            case 1:
                return FeatureFlagsViewKt.resetAllFlags((DebugDrawerViewModel) viewModel);
            default:
                return DebugDrawerNavigationKt.restartApp((Context) viewModel);
        }
    }
}
