/*
 * Maps a boolean toggle onto one of thirty feature flag functions in FeatureFlagsViewKt, each
 * called with the captured DebugDrawerViewModel and the new value. The index chosen at
 * construction stays fixed, so each instance always drives the same function. Instances that share
 * a model all act on that one view model object.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Has the same shape as the other model-based toggle handlers in this package but routes to a
 * different set of functions. An index valid in one handler therefore names a different function
 * in this one.
 */
public final class FeatureFlagModelToggleHandler implements Function1 {
    // Selects which flag update invoke() runs
    public final int index;
    /**
     * Passed as the first argument to every branch. Because the field is final, the handler keeps
     * the same model for its lifetime.
     */
    public final DebugDrawerViewModel model;

    /**
     * No check is made on the index. Values 0 to 28 each select one function, and all others fall
     * to the default.
     */
    public FeatureFlagModelToggleHandler(DebugDrawerViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Boolean because it is cast and unboxed. For example, index
        // 12 with true calls updateFlagFromClient(model, true) and returns its result.
        switch (this.index) {
            case 0:
                return FeatureFlagsViewKt.updateFlagFromVariant(model, ((Boolean) value).booleanValue());
            case 1:
                return FeatureFlagsViewKt.updateFlagFromConfig(model, ((Boolean) value).booleanValue());
            case 2:
                return FeatureFlagsViewKt.updateFlagFromAccount(model, ((Boolean) value).booleanValue());
            case 3:
                return FeatureFlagsViewKt.updateFlagFromHistory(model, ((Boolean) value).booleanValue());
            case 4:
                return FeatureFlagsViewKt.updateFlagFromSync(model, ((Boolean) value).booleanValue());
            case 5:
                return FeatureFlagsViewKt.updateFlagFromRegion(model, ((Boolean) value).booleanValue());
            case 6:
                return FeatureFlagsViewKt.updateFlagFromMarket(model, ((Boolean) value).booleanValue());
            case 7:
                return FeatureFlagsViewKt.updateFlagFromProfile(model, ((Boolean) value).booleanValue());
            case 8:
                return FeatureFlagsViewKt.updateFlagFromLocale(model, ((Boolean) value).booleanValue());
            case 9:
                return FeatureFlagsViewKt.applyFeatureFlagGamma(model, ((Boolean) value).booleanValue());
            case 10:
                return FeatureFlagsViewKt.updateFlagFromServer(model, ((Boolean) value).booleanValue());
            case 11:
                return FeatureFlagsViewKt.updateFlagFromStage(model, ((Boolean) value).booleanValue());
            case 12:
                return FeatureFlagsViewKt.updateFlagFromClient(model, ((Boolean) value).booleanValue());
            case 13:
                return FeatureFlagsViewKt.updateFlagFromDevice(model, ((Boolean) value).booleanValue());
            case 14:
                return FeatureFlagsViewKt.updateFlagFromRelease(model, ((Boolean) value).booleanValue());
            case 15:
                return FeatureFlagsViewKt.updateFlagFromRollout(model, ((Boolean) value).booleanValue());
            case 16:
                return FeatureFlagsViewKt.updateFlagFromAudience(model, ((Boolean) value).booleanValue());
            case 17:
                return FeatureFlagsViewKt.updateFlagFromRemote(model, ((Boolean) value).booleanValue());
            case 18:
                return FeatureFlagsViewKt.updateFlagFromCommit(model, ((Boolean) value).booleanValue());
            case 19:
                return FeatureFlagsViewKt.updateFlagFromLog(model, ((Boolean) value).booleanValue());
            case 20:
                return FeatureFlagsViewKt.updateFlagFromSegment(model, ((Boolean) value).booleanValue());
            // Indexes 9, 21 and 28 reach applyFeatureFlagGamma, setQuaternaryFeatureFlag and
            // setPrimaryFeatureFlag. These take the same model and boolean as the updateFlagFrom
            // functions.
            case 21:
                return FeatureFlagsViewKt.setQuaternaryFeatureFlag(model, ((Boolean) value).booleanValue());
            case 22:
                return FeatureFlagsViewKt.updateFlagFromCohort(model, ((Boolean) value).booleanValue());
            case 23:
                return FeatureFlagsViewKt.updateFlagFromCampaign(model, ((Boolean) value).booleanValue());
            case 24:
                return FeatureFlagsViewKt.updateFlagFromChannel(model, ((Boolean) value).booleanValue());
            case 25:
                return FeatureFlagsViewKt.updateFlagFromBundle(model, ((Boolean) value).booleanValue());
            case 26:
                return FeatureFlagsViewKt.updateFlagFromFallback(model, ((Boolean) value).booleanValue());
            case 27:
                return FeatureFlagsViewKt.updateFlagFromManifest(model, ((Boolean) value).booleanValue());
            case 28:
                return FeatureFlagsViewKt.setPrimaryFeatureFlag(model, ((Boolean) value).booleanValue());
            // Index 29 and any out-of-range value, such as 30 or -1, call updateFlagFromRegistry.
            default:
                return FeatureFlagsViewKt.updateFlagFromRegistry(model, ((Boolean) value).booleanValue());
        }
    }
}
