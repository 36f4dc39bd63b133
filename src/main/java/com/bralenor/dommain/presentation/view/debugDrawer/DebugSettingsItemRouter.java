/*
 * Builds one settings entry for a lazy list from a SettingsOptionsAction, the type that
 * DebugSettingsActionRouter forwards on click. invoke casts the item scope, Composer and change
 * mask and hands them, with the action, to one of eight item composables.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

public final class DebugSettingsItemRouter implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final SettingsOptionsAction action;

    public DebugSettingsItemRouter(
            SettingsOptionsAction action,
            int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        int index = this.index;
        SettingsOptionsAction action = this.action;
        androidx.compose.foundation.lazy.b scope = (androidx.compose.foundation.lazy.b) obj0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj1;
        int changed = (Integer) obj2;
        // The index order differs from DebugSettingsActionRouter's: 0 is the image monitor here
        // but the analytics table there, so indices are not interchangeable between the two
        // classes.
        switch (index) {
            case 0:
                return DebugSettingsOptionsKt.imageMonitorItem(action, scope, composer, changed);
            case 1:
                return DebugSettingsOptionsKt.cmsValidationItem(action, scope, composer, changed);
            case 2:
                return DebugSettingsOptionsKt.featureFlagsItem(action, scope, composer, changed);
            case 3:
                return DebugSettingsOptionsKt.analyticsTableItem(action, scope, composer, changed);
            case 4:
                return DebugSettingsOptionsKt.abTestItem(action, scope, composer, changed);
            case 5:
                return DebugSettingsOptionsKt.debugTrackerPushItem(action, scope, composer, changed);
            case 6:
                return DebugSettingsOptionsKt.deeplinkItem(action, scope, composer, changed);
            // Index 7 and any other unmatched value render the reset-password item.
            default:
                return DebugSettingsOptionsKt.resetPasswordItem(action, scope, composer, changed);
        }
    }
}
