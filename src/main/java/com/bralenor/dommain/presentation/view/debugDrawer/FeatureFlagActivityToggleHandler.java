/*
 * Turns a boolean toggle into a feature flag update that also receives the view model, the
 * Activity and a theme toggle callback. One of two FeatureFlagsViewKt functions is picked by
 * index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.app.Activity;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeatureFlagActivityToggleHandler implements Function1 {
    // Selects which toggle body invoke() runs
    public final int index;
    public final DebugDrawerViewModel model;
    public final Activity activity;
    public final Function0 themeToggle;

    public FeatureFlagActivityToggleHandler(DebugDrawerViewModel model, Activity activity, Function0 themeToggle, int index) {
        this.index = index;
        this.model = model;
        this.activity = activity;
        this.themeToggle = themeToggle;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast to Boolean and unboxed, so a null throws. Index 0 runs
        // updateActivityFlag, and any other index runs updateActivityFlagSwitch.
        switch (this.index) {
            case 0:
                return FeatureFlagsViewKt.updateActivityFlag(model, activity, themeToggle, ((Boolean) value).booleanValue());
            default:
                return FeatureFlagsViewKt.updateActivityFlagSwitch(model, activity, themeToggle, ((Boolean) value).booleanValue());
        }
    }
}
