/*
 * Packs one of sixteen debug drawer navigation calls into a no-argument callback. The constructor
 * stores a navigation controller and an index. invoke then runs the helper that the index picks
 * against that controller and returns whatever that helper returns.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

// Debug drawer navigation action; the index selects the destination.
public final class NavControllerAction implements Function0 {
    public final b0 navController;
    /**
     * Fixed at construction and must match the case table in invoke. An index outside 0 to 14 does
     * not fail; it quietly takes the default branch.
     */
    public final int index;

    public NavControllerAction(b0 navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 14 each map to exactly one helper. Forward and back helpers for the same
        // screen sit at unrelated indices, so callers must use the exact number.
        switch (this.index) {
            case 0:
                return DebugDrawerNavigationKt.navigateBackFromImageMonitor(this.navController);
            case 1:
                return DebugDrawerNavigationKt.navigateBackFromDebugPushTracker(this.navController);
            case 2:
                return DebugDrawerNavigationKt.navigateBackFromAbTest(this.navController);
            case 3:
                return DebugDrawerNavigationKt.navigateToFeatureFlags(this.navController);
            case 4:
                return DebugDrawerNavigationKt.navigateToAnalyticsTable(this.navController);
            case 5:
                return DebugDrawerNavigationKt.navigateBackFromAnalyticsTable(this.navController);
            case 6:
                return DebugDrawerNavigationKt.navigateToAbTests(this.navController);
            case 7:
                return DebugDrawerNavigationKt.navigateToDebugPushTracker(this.navController);
            case 8:
                return DebugDrawerNavigationKt.navigateToResetPassword(this.navController);
            case 9:
                return DebugDrawerNavigationKt.navigateToDebugDeeplink(this.navController);
            case 10:
                return DebugDrawerNavigationKt.navigateToImageMonitor(this.navController);
            case 11:
                return DebugDrawerNavigationKt.navigateToCmsValidation(this.navController);
            case 12:
                return DebugDrawerNavigationKt.navigateBackFromResetPassword(this.navController);
            case 13:
                return DebugDrawerNavigationKt.navigateBackFromCmsValidation(this.navController);
            case 14:
                return DebugDrawerNavigationKt.navigateBackFromFeatureFlags(this.navController);
            // Index 15 and any other unmatched value, negatives included, navigate back from the
            // debug deeplink screen. For example, index 99 also lands here.
            default:
                return DebugDrawerNavigationKt.navigateBackFromDebugDeeplink(this.navController);
        }
    }
}
