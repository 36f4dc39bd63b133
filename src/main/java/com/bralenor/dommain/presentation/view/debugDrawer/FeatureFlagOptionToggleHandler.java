/*
 * Routes a boolean toggle to one of four FeatureFlagsViewKt update functions. The captured view
 * model and the unboxed value are passed to whichever one is chosen.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function1;

public final class FeatureFlagOptionToggleHandler implements Function1 {
    // Selects which flag update invoke() runs
    public final int index;
    public final DebugDrawerViewModel model;

    public FeatureFlagOptionToggleHandler(DebugDrawerViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        // Indexes 0 to 2 pick the build, preference and drawer updates. Index 3 and any other
        // value, negatives included, reach updateFlagFromOption. A null value throws on unboxing.
        switch (this.index) {
            case 0:
                return FeatureFlagsViewKt.updateFlagFromBuild(model, ((Boolean) value).booleanValue());
            case 1:
                return FeatureFlagsViewKt.updateFlagFromPreference(model, ((Boolean) value).booleanValue());
            case 2:
                return FeatureFlagsViewKt.updateFlagFromDrawer(model, ((Boolean) value).booleanValue());
            default:
                return FeatureFlagsViewKt.updateFlagFromOption(model, ((Boolean) value).booleanValue());
        }
    }
}
