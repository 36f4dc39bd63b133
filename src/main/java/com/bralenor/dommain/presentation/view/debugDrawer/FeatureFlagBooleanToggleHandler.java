/*
 * Converts a boolean change into one of thirty feature flag updates on the captured
 * DebugDrawerViewModel. Each instance is built with a fixed index. Every invoke() unboxes the
 * incoming Boolean and forwards it, with the model, to the FeatureFlagsViewKt function that index
 * names. Several instances may hold the same model, and then all their updates reach that one view
 * model object.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Implements the one-argument Kotlin function type, so an instance can be passed wherever a
 * one-argument callback is expected. The argument arrives as Object.
 */
public final class FeatureFlagBooleanToggleHandler implements Function1 {
    // Selects which flag update invoke() runs
    public final int index;
    public final DebugDrawerViewModel model;

    /**
     * The index is not checked. Values 0 to 28 each select one update, and any other value selects
     * the default.
     */
    public FeatureFlagBooleanToggleHandler(DebugDrawerViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    /**
     * A null or non-Boolean value throws when cast and unboxed, before the model is touched. The
     * callee's result is returned as is.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            // Example: an instance built with index 9 that receives true calls
            // updateFlagFromTier(model, true). Receiving false passes false the same way, so the
            // value is never inverted here.
            case 0:
                return FeatureFlagsViewKt.updateFlagFromStore(model, ((Boolean) value).booleanValue());
            case 1:
                return FeatureFlagsViewKt.updateFlagFromSchedule(model, ((Boolean) value).booleanValue());
            case 2:
                return FeatureFlagsViewKt.updateFlagFromSession(model, ((Boolean) value).booleanValue());
            case 3:
                return FeatureFlagsViewKt.updateFlagFromToggle(model, ((Boolean) value).booleanValue());
            case 4:
                return FeatureFlagsViewKt.updateFlagFromSnapshot(model, ((Boolean) value).booleanValue());
            case 5:
                return FeatureFlagsViewKt.updateFlagFromPayload(model, ((Boolean) value).booleanValue());
            // Indexes 6 and 16 call applyFeatureFlag and applyFeatureFlagEpsilon instead of an
            // updateFlagFrom function, but they receive the same two arguments.
            case 6:
                return FeatureFlagsViewKt.applyFeatureFlag(model, ((Boolean) value).booleanValue());
            case 7:
                return FeatureFlagsViewKt.updateFlagFromExperiment(model, ((Boolean) value).booleanValue());
            case 8:
                return FeatureFlagsViewKt.updateFlagFromRequest(model, ((Boolean) value).booleanValue());
            case 9:
                return FeatureFlagsViewKt.updateFlagFromTier(model, ((Boolean) value).booleanValue());
            case 10:
                return FeatureFlagsViewKt.updateFlagFromResponse(model, ((Boolean) value).booleanValue());
            case 11:
                return FeatureFlagsViewKt.updateFlagFromDefault(model, ((Boolean) value).booleanValue());
            case 12:
                return FeatureFlagsViewKt.updateFlagFromSwitchRow(model, ((Boolean) value).booleanValue());
            case 13:
                return FeatureFlagsViewKt.updateFlagFromPolicy(model, ((Boolean) value).booleanValue());
            case 14:
                return FeatureFlagsViewKt.updateFlagFromRule(model, ((Boolean) value).booleanValue());
            case 15:
                return FeatureFlagsViewKt.updateFlagFromTarget(model, ((Boolean) value).booleanValue());
            case 16:
                return FeatureFlagsViewKt.applyFeatureFlagEpsilon(model, ((Boolean) value).booleanValue());
            case 17:
                return FeatureFlagsViewKt.updateFlagFromFlavor(model, ((Boolean) value).booleanValue());
            case 18:
                return FeatureFlagsViewKt.updateFlagFromEnvironment(model, ((Boolean) value).booleanValue());
            case 19:
                return FeatureFlagsViewKt.updateFlagFromRadio(model, ((Boolean) value).booleanValue());
            case 20:
                return FeatureFlagsViewKt.updateFlagFromSetting(model, ((Boolean) value).booleanValue());
            case 21:
                return FeatureFlagsViewKt.updateFlagFromMenu(model, ((Boolean) value).booleanValue());
            case 22:
                return FeatureFlagsViewKt.updateFlagFromOverride(model, ((Boolean) value).booleanValue());
            case 23:
                return FeatureFlagsViewKt.updateFlagFromGroup(model, ((Boolean) value).booleanValue());
            case 24:
                return FeatureFlagsViewKt.updateFlagFromQueue(model, ((Boolean) value).booleanValue());
            case 25:
                return FeatureFlagsViewKt.updateFlagFromPanel(model, ((Boolean) value).booleanValue());
            case 26:
                return FeatureFlagsViewKt.updateFlagFromScreen(model, ((Boolean) value).booleanValue());
            case 27:
                return FeatureFlagsViewKt.updateFlagFromCheckbox(model, ((Boolean) value).booleanValue());
            case 28:
                return FeatureFlagsViewKt.updateFlagFromSetting2(model, ((Boolean) value).booleanValue());
            // Index 29 and every value outside 0 to 28 reach updateFlagFromCache. An index such as
            // 30 or -1 therefore updates through that function rather than throwing.
            default:
                return FeatureFlagsViewKt.updateFlagFromCache(model, ((Boolean) value).booleanValue());
        }
    }
}
