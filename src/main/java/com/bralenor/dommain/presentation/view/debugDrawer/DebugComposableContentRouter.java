/*
 * Adapts seven back-button or content composables to the two-argument shape of a composable
 * lambda, a Composer and a change mask. The captured content function is passed through untouched;
 * invoke only unboxes the mask and picks the target by index.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

public final class DebugComposableContentRouter implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final kotlin.jvm.functions.Function0 content;

    public DebugComposableContentRouter(
            kotlin.jvm.functions.Function0 content,
            int index) {
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int index = this.index;
        kotlin.jvm.functions.Function0 content = this.content;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
        // Unboxing throws NullPointerException if the mask is null, and the cast fails with
        // ClassCastException if it is not an Integer; either happens before any target runs.
        int changed = (Integer) obj1;
        switch (index) {
            case 0:
                return ABTestScreenKt.ABTestBackButton(content, composer, changed);
            case 1:
                return AnalyticsTableScreenKt.backButton(content, composer, changed);
            case 2:
                return DebugDeeplinkKt.debugDeeplinkContent(content, composer, changed);
            case 3:
                return DebugPushTrackerKt.renderBackButton(content, composer, changed);
            case 4:
                return FeatureFlagsViewKt.renderFlagRow(content, composer, changed);
            case 5:
                return ImageMonitorScreenKt.backButtonContent(content, composer, changed);
            // Index 6 and any unmatched value, negatives included, reach the reset-password back
            // button.
            default:
                return ResetPasswordDrawerViewKt.backButton(content, composer, changed);
        }
    }
}
