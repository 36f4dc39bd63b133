/*
 * Gives each debug drawer screen a fixed route string, so callers work with one closed set of
 * objects instead of raw strings.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

/**
 * Route strings should stay unique, because two objects sharing one could not be told apart by
 * route alone.
 */
sealed class DebugDrawerRoutes(val route: String) {
    data object ABTests : DebugDrawerRoutes("ab_tests")
    data object AnalyticsTable : DebugDrawerRoutes("analytics_table")
    data object CMSValidation : DebugDrawerRoutes("cms_validation")
    data object DebugDeeplink : DebugDrawerRoutes("deeplink")
    data object DebugTrackerPush : DebugDrawerRoutes("push_tracker")
    data object FeatureFlags : DebugDrawerRoutes("feature_flags")
    data object GeneralSettings : DebugDrawerRoutes("general_settings")
    data object ImageMonitor : DebugDrawerRoutes("image_monitor")
    data object ResetPasswordDrawer : DebugDrawerRoutes("reset_password_drawer")
}
