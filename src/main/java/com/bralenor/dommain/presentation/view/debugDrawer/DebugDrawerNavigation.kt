/*
 * Hosts the debug drawer's own navigation graph, starting on the general settings list, where each
 * option pushes one debug screen onto a NavController local to this drawer. Every pushed screen
 * gets a back callback that calls navigateBack on that same controller, so all sub-screens return
 * toward the settings list. Changing the environment skips navigation and calls restartApp
 * instead, which relaunches the app and ends the current process. Only the feature flags and
 * analytics table screens get view models, injected through Koin when their destinations are
 * composed.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bralenor.domcommons.extensions.navigateBack
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreen
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel
import org.koin.compose.koinInject
import kotlin.system.exitProcess

// Relaunches the app from its launch activity and kills the current process.
private fun restartApp(context: Context) {
    // The launch intent is resolved from the package name. FLAG_ACTIVITY_CLEAR_TOP asks the system
    // to clear activities above an existing launch activity in the task rather than stacking a
    // second copy on top.
    val packageManager: PackageManager = context.packageManager
    val intent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    context.startActivity(intent)

    // The activity is finished only when the context really is an Activity. The launch request has
    // already been sent before this point, so it is not lost when the process ends.
    if (context is Activity) {
        context.finish()
    }
    // Exiting with status 0 kills the whole process immediately. The relaunched activity therefore
    // starts in a fresh process, and in-memory state such as singletons is rebuilt rather than
    // carried over from the old environment.
    exitProcess(0)
}


/**
 * Silences lint warnings about calling APIs marked VisibleForTests from this composable.
 */
@SuppressLint("VisibleForTests")
@Composable
fun DebugDrawerNavigation(
    onCloseClick: () -> Unit,
    clearNavControllers: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // The controller is remembered across recompositions. Its back stack belongs to this drawer
    // only and lasts as long as this composable stays in composition.
    val navController = rememberNavController()
    // Captured here for restartApp. When the composition's context is an Activity, the restart
    // also finishes it.
    val context = LocalContext.current

    Surface {

        // System bar insets are applied as padding, so every destination's content stays clear of
        // the status and navigation bars.
        NavHost(
            navController = navController,
            startDestination = DebugDrawerRoutes.GeneralSettings.route,
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            builder = {

                composable(DebugDrawerRoutes.GeneralSettings.route) {
                    // Each settings action maps to exactly one route push, except onCloseClick,
                    // which is passed straight through, and onEnvHasChanged, which restarts the
                    // app. The optional focus requester is handed to the settings list unchanged.
                    DebugSettingsOptions(
                        modifier = Modifier.fillMaxSize().testTag("setting_options_tag"),
                        listener = SettingsOptionsAction(
                            onCloseClick = onCloseClick,
                            onEnvHasChanged = { restartApp(context) },
                            featureFlagsClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.FeatureFlags.route
                                )
                            },
                            analyticsTableClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.AnalyticsTable.route
                                )
                            },
                            onAbTestClicked = {
                                navController.navigate(DebugDrawerRoutes.ABTests.route)
                            },
                            onPushTrackOrder = {
                                navController.navigate(DebugDrawerRoutes.DebugTrackerPush.route)
                            },
                            resetPasswordClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.ResetPasswordDrawer.route
                                )
                            },
                            onDeeplinkClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.DebugDeeplink.route
                                )
                            },
                            onImageMonitorClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.ImageMonitor.route
                                )
                            },
                            onCMSValidationClicked = {
                                navController.navigate(
                                    DebugDrawerRoutes.CMSValidation.route
                                )
                            }
                        ),
                        focusReq = focusRequester,
                    )
                }

                composable(DebugDrawerRoutes.FeatureFlags.route) {
                    // The view model is resolved from Koin when this destination is composed.
                    // clearNavControllers is passed only to this screen, and the arguments are
                    // positional, so their order must match FeatureFlagsView's parameters.
                    val viewModel: DebugDrawerViewModel = koinInject()
                    FeatureFlagsView(
                        viewModel,
                        clearNavControllers,
                        { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.AnalyticsTable.route) {
                    // The analytics view model is likewise resolved from Koin and passed to the
                    // table screen as its model.
                    val viewModel: AnalyticsPayloadListenerViewModel = koinInject()
                    AnalyticsTableScreen(
                        model = viewModel,
                        onBackClicked = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.ABTests.route) {
                    // Like the screens below it, this one needs only a back callback, which goes
                    // through the shared controller.
                    ABTestScreen(
                        onBackClicked = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.DebugTrackerPush.route) {
                    DebugPushTrackerScreen(
                        onBackClicked = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.ResetPasswordDrawer.route) {
                    // The destination name is used exactly as it is declared.
                    RestPasswordDrawerView(
                        onBackClicked = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.DebugDeeplink.route) {
                    DebugDeeplink(
                        onBackClick = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.ImageMonitor.route) {
                    ImageMonitorScreen(
                        onBackClicked = { navController.navigateBack() }
                    )
                }

                composable(DebugDrawerRoutes.CMSValidation.route) {
                    // CMSValidationScreen is the last route in the graph, so any new debug screen
                    // needs both a composable entry here and a matching callback in the settings
                    // listener above.
                    CMSValidationScreen(
                        onBackClicked = { navController.navigateBack() }
                    )
                }
            }
        )
    }
}
