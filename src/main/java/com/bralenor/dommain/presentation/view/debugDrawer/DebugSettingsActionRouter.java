/*
 * Turns a click on one debug settings entry into a zero-argument function that forwards the
 * captured SettingsOptionsAction to the matching handler. Ten handlers share the class: indices 0
 * to 8 each pick one, and any other value runs the reset-password handler.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

public final class DebugSettingsActionRouter implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * Passed unchanged to every handler; this class never reads it itself.
     */
    public final SettingsOptionsAction action;

    public DebugSettingsActionRouter(
            SettingsOptionsAction action,
            int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SettingsOptionsAction action = this.action;
        // A given instance always calls the same handler, since both fields are final.
        switch (index) {
            case 0:
                return DebugSettingsOptionsKt.invokeAnalyticsTableClick(action);
            case 1:
                return DebugSettingsOptionsKt.invokeDebugTrackerPushClick(action);
            case 2:
                return DebugSettingsOptionsKt.invokeCloseClick(action);
            case 3:
                return DebugSettingsOptionsKt.invokeCmsValidationClick(action);
            case 4:
                return DebugSettingsOptionsKt.invokeFeatureFlagsClick(action);
            case 5:
                return DebugSettingsOptionsKt.invokeEnvChanged(action);
            case 6:
                return DebugSettingsOptionsKt.invokeImageMonitorClick(action);
            case 7:
                return DebugSettingsOptionsKt.invokeAbTestClick(action);
            case 8:
                return DebugSettingsOptionsKt.invokeDeeplinkClick(action);
            default:
                return DebugSettingsOptionsKt.invokeResetPasswordClick(action);
        }
    }
}
