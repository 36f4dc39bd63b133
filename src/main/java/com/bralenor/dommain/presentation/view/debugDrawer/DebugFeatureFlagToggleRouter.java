/*
 * Turns a feature-flag control's change callback into a one-argument function that forwards the
 * new value to a view-model update. Thirty bodies share one class: indices 0 to 28 each map to a
 * named update in FeatureFlagsViewKt, and any other index runs the sexdecimal update. Every case
 * except 17 unboxes the argument as a Boolean; case 17 expects a String. Nothing is stored between
 * calls, so an instance can be invoked repeatedly and each call acts only through the captured
 * view model.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

/**
 * Instances differ only in index and view model, so two instances built with the same pair behave
 * the same.
 */
public final class DebugFeatureFlagToggleRouter implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * The one view model every case writes through; captured at construction and never replaced.
     */
    public final DebugDrawerViewModel viewModel;

    public DebugFeatureFlagToggleRouter(
            DebugDrawerViewModel viewModel,
            int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        DebugDrawerViewModel viewModel = this.viewModel;
        // The index is final, so a given instance always routes to the same update on every call.
        switch (index) {
            case 0:
                {
                    // Unboxing a null or non-Boolean argument throws before the view model is
                    // touched; for example, passing "true" as a String to index 0 raises
                    // ClassCastException.
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromPrimary(viewModel, enabled);
                }
            case 1:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromPending(viewModel, enabled);
                }
            case 2:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromOption(viewModel, enabled);
                }
            case 3:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromLocal(viewModel, enabled);
                }
            case 4:
                {
                    boolean enabled = (Boolean) obj;
                    // Cases 4, 5 and 23 call apply methods and cases 18 and 21 call set methods
                    // rather than updateFlagFrom ones, but the argument handling is identical.
                    return FeatureFlagsViewKt.applyFeatureFlagDelta(viewModel, enabled);
                }
            case 5:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.applyFeatureFlagAlt(viewModel, enabled);
                }
            case 6:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromQuinary(viewModel, enabled);
                }
            case 7:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromSenary(viewModel, enabled);
                }
            case 8:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromSeptenary(viewModel, enabled);
                }
            case 9:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromSwitch(viewModel, enabled);
                }
            case 10:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromBatch(viewModel, enabled);
                }
            case 11:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromSecondaryToggle(viewModel, enabled);
                }
            case 12:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromOctonary(viewModel, enabled);
                }
            case 13:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromNonary(viewModel, enabled);
                }
            case 14:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromDecimal(viewModel, enabled);
                }
            case 15:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromUndecimal(viewModel, enabled);
                }
            case 16:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromDuodecimal(viewModel, enabled);
                }
            case 17:
                // The only case that keeps the argument as text; handing it a Boolean throws
                // ClassCastException, so the control wired to index 17 must emit strings.
                return FeatureFlagsViewKt.updateFlagFromText(viewModel, (String) obj);
            case 18:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.setTertiaryFeatureFlag(viewModel, enabled);
                }
            case 19:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromDraft(viewModel, enabled);
                }
            case 20:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromNested(viewModel, enabled);
                }
            case 21:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.setSecondaryFeatureFlag(viewModel, enabled);
                }
            case 22:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromWindow(viewModel, enabled);
                }
            case 23:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.applyFeatureFlagBeta(viewModel, enabled);
                }
            case 24:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromTridecimal(viewModel, enabled);
                }
            case 25:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromRegion(viewModel, enabled);
                }
            case 26:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromQuindecimal(viewModel, enabled);
                }
            case 27:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromQuattuordecimal(viewModel, enabled);
                }
            case 28:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromAlias(viewModel, enabled);
                }
            // Reached by 29 and by any index outside 0 to 28, negatives included, so such an index
            // still runs this update.
            default:
                {
                    boolean enabled = (Boolean) obj;
                    return FeatureFlagsViewKt.updateFlagFromSexdecimal(viewModel, enabled);
                }
        }
    }
}
