/*
 * Wraps one zero-argument callback so that invoking this object passes it to one of eight
 * screen-specific helpers. The index picks the helper and the captured function is handed over
 * unchanged; what is done with it is decided by the helper.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

public final class DebugFunctionZeroRouter implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final kotlin.jvm.functions.Function0 source;

    public DebugFunctionZeroRouter(
            kotlin.jvm.functions.Function0 source,
            int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        kotlin.jvm.functions.Function0 source = this.source;
        switch (index) {
            case 0:
                return ABTestScreenKt.invokeBackClick(source);
            case 1:
                return AnalyticsTableScreenKt.invokeAction(source);
            case 2:
                return DebugDeeplinkKt.invokeDeeplinkAction(source);
            case 3:
                return DebugPushTrackerKt.runBackAction(source);
            case 4:
                return DebugSettingsOptionsKt.invokeClickAction(source);
            case 5:
                return FeatureFlagsViewKt.onFlagGroupClick(source);
            case 6:
                return ImageMonitorScreenKt.invokeBackClick(source);
            // Index 7 and any value outside 0 to 6 reach the reset-password helper.
            default:
                return ResetPasswordDrawerViewKt.invokeBackClick(source);
        }
    }
}
