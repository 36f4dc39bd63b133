/*
 * Maps a navigation destination's content lambda to one of seven debug drawer screens. The lambda
 * receives a scope, the back-stack entry, a Composer and a change mask. The captured navigation
 * controller is the only state, and each screen receives it together with those four per-call
 * arguments.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.navigation.b0;

public final class DebugNavigationRouter implements kotlin.jvm.functions.Function4 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final b0 navController;

    public DebugNavigationRouter(
            b0 navController,
            int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2, Object obj3) {
        int index = this.index;
        b0 navController = this.navController;
        androidx.compose.animation.q scope = (androidx.compose.animation.q) obj0;
        androidx.navigation.l entry = (androidx.navigation.l) obj1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // All four casts run before the switch, so a wrong argument type fails the same way for
        // every index.
        int changed = (Integer) obj3;
        switch (index) {
            case 0:
                return DebugDrawerNavigationKt.imageMonitorScreen(navController, scope, entry, composer, changed);
            case 1:
                return DebugDrawerNavigationKt.cmsValidationScreen(navController, scope, entry, composer, changed);
            case 2:
                return DebugDrawerNavigationKt.analyticsTableScreen(navController, scope, entry, composer, changed);
            case 3:
                return DebugDrawerNavigationKt.abTestScreen(navController, scope, entry, composer, changed);
            case 4:
                return DebugDrawerNavigationKt.debugPushTrackerScreen(navController, scope, entry, composer, changed);
            case 5:
                return DebugDrawerNavigationKt.resetPasswordDrawerDestination(navController, scope, entry, composer, changed);
            // Index 6 and any out-of-range value open the deeplink screen.
            default:
                return DebugDrawerNavigationKt.debugDeeplinkScreen(navController, scope, entry, composer, changed);
        }
    }
}
