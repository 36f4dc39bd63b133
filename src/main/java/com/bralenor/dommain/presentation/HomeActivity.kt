/*
 * Hosts the home screen. onCreate hands the launching intent to the view model, may turn on
 * real-user monitoring, and composes either a debug drawer or the themed bottom navigation. The
 * composed content reads the view model's UI state, sends a tracker intent to the full-screen
 * tracker or passes the intent's data on as a deeplink, and overlays the update dialog, sign-in
 * takeover and toast queue. onStart and onStop start and stop the view model and device listening.
 * openActivity writes the debug-drawer flag that onCreate reads back.
 */
package com.bralenor.dommain.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueViewListener
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TrackerDetails
import com.bralenor.dommain.deeplink.DOMTrackerExtraUtil
import com.bralenor.dommain.presentation.component.RequiredUpdateDialog
import com.bralenor.dommain.presentation.state.DOMHomeUIState
import com.bralenor.dommain.presentation.theme.AngledCornerTabBarTheme
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNav
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavData
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawer
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerData
import com.bralenor.dommain.presentation.viewmodel.DOMHomeViewModel
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.raygun.raygun4android.RaygunClient
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject

class HomeActivity : ComponentActivity() {

    /**
     * Resolved lazily through Koin. startListening in onStart is paired with stopListening in
     * onStop, and both get this activity.
     */
    private val deviceViewModel: DeviceViewModel by viewModel()

    // region INJECT

    private val domHomeViewModel: DOMHomeViewModel by viewModel()

    // endregion

    // region OVERRIDES


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The view model receives the launching intent before any content is composed.
        domHomeViewModel.setup(intent)

        enableRealUserMonitoring()

        // The safe call gives null when there is no intent, and the extra defaults to false when
        // absent. openActivity always writes this extra.
        val isShowDebugDrawer = intent?.getBooleanExtra(IS_SHOW_DEBUG_DRAWER, false).isTrue()

        // The flag is read once here, so the drawer-or-nav choice holds for this activity
        // instance.
        setContent { renderHomeContent(isShowDebugDrawer) }

        // Both calls run after setContent: first the one-off update check, then the update-flag
        // listener.
        domHomeViewModel.checkUpdateNeeds()
        domHomeViewModel.registerUpdateFlagListener()
    }

    override fun onPause() {
        super.onPause()

        // onStop makes the same call, so a normal pause-then-stop sequence calls it twice.
        domHomeViewModel.showRefreshCustomerOnResume()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        domHomeViewModel.onStart()
        deviceViewModel.startListening(this)
    }

    override fun onStop() {
        super.onStop()

        domHomeViewModel.onStop()
        deviceViewModel.stopListening(this)

        domHomeViewModel.showRefreshCustomerOnResume()
    }


    // endregion

    // region SETUP & INIT

    private fun enableRealUserMonitoring() {
        // Without the view model's approval, monitoring is never enabled.
        if (domHomeViewModel.isRumEnabled()) {
            RaygunClient.enableRUM(this)
        }
    }

    // endregion

    // region RENDERS

    @Composable
    private fun renderHomeContent(isShowDebugDrawer: Boolean) {

        val coroutineScope = rememberCoroutineScope()
        // Collection runs only while the lifecycle is at least STARTED. Every read of
        // uiState.value below recomposes when the state changes.
        val uiState = domHomeViewModel.uiState.collectAsStateWithLifecycle()
        LifecycleResumeEffect(Unit) {
            coroutineScope.launch { }
            onPauseOrDispose { }
        }

        // This runs in the composable body, so the action check repeats on every recomposition,
        // not just once per launch.
        with(intent) {
            when (action) {
                "TRACKER_ACTION" -> {
                    val trackerOrderInfo = with(DOMTrackerExtraUtil) { extras.toTrackerInfo() }
                    val trackerAction = with(DOMTrackerExtraUtil) { extras.toTrackerAction() }

                    // Both extras must parse. If either is null, nothing opens and the deeplink
                    // branch is skipped as well.
                    if (trackerOrderInfo != null && trackerAction != null) {
                        // Arguments are stored on the TRACKER state before that state is opened.
                        FullScreenState.TRACKER.setFullScreenArgs(
                            FullScreenArgs.Tracker(
                                tracker = TrackerDetails.TrackerSingleOrder(
                                    localOrder = trackerOrderInfo, actionTracker = trackerAction
                                )
                            )
                        )

                        OpenFullScreen(
                            targetState = FullScreenState.TRACKER
                        )
                    }
                }

                else -> domHomeViewModel.handleDeeplink(data)
            }
        }

        // The drawer replaces the bottom nav entirely and gets the counter and deeplink params,
        // but not the cart flag.
        if (isShowDebugDrawer) {
            DebugDrawer(
                DebugDrawerData(
                    availableRewardsAndDealsTotalCounter = uiState.value.availableRewardsAndDealsTotalCounter,
                    deepLinkParams = uiState.value.deepLinkParams,
                )
            )
        } else {
            AngledCornerTabBarTheme {
                renderBottomNav(uiState = uiState)
            }
        }

        // The update dialog and sign-in takeover are drawn in both branches.
        RequiredUpdateDialog(visible = uiState.value.requiredAppUpdate)
        SignInTakeOverScreen(show = uiState.value.showSignInTakeOver)

        // Handle Toast Notification
        val toastHandler: ToastQueueHandler = koinInject()
        // The handler comes from Koin, and the listener shows queued toasts.
        ToastQueueViewListener(toastHandler)
    }

    @Composable
    private fun SignInTakeOverScreen(show: Boolean) {
        // When show is true, the PROFILE arguments ask for the take-over sign-in rather than
        // sign-up. The screen is opened, and then the view model is told it was shown.
        if (show) {
            FullScreenState.PROFILE.setFullScreenArgs(
                FullScreenArgs.Profile(
                    redirectToSignUp = false,
                    redirectToTakeOverSignIn = true
                )
            )
            OpenFullScreen(
                targetState = FullScreenState.PROFILE
            )
            domHomeViewModel.onSignInTakeOverShown()
        }
    }

    @Composable
    private fun renderBottomNav(uiState: State<DOMHomeUIState>) {
        DOMBottomNav(
            data =
            DOMBottomNavData(
                availableRewardsAndDealsTotalCounter = uiState.value.availableRewardsAndDealsTotalCounter,
                deepLinkParams = uiState.value.deepLinkParams,
                isCartNavBarEnabled = uiState.value.isCartNavBarEnabled
            )
        )
    }

    // endregion

    // region UTILIES
    companion object {

        /**
         * Returns the passed context because of also, not the intent or a result.
         */
        fun openActivity(
            context: Context,
            intentAction: String? = null,
            extras: Bundle? = null,
            uriData: Uri? = null,
            isShowDebugDrawer: Boolean = false
        ) = context.also {
            it.startActivity(Intent(context, HomeActivity::class.java).apply {
                // Extras go in first, so a caller-supplied IS_SHOW_DEBUG_DRAWER is overwritten by
                // the isShowDebugDrawer argument below.
                extras?.let { safeExtras -> putExtras(safeExtras) }

                intentAction?.let { action = it }

                uriData?.let { data = it }

                putExtra(IS_SHOW_DEBUG_DRAWER, isShowDebugDrawer)

                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP finishes any
                // activities above an existing HomeActivity in its task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        private const val IS_SHOW_DEBUG_DRAWER = "IS_SHOW_DEBUG_DRAWER"
    }

    // endregion
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun BottomNavPreview() {
    AngledCornerTabBarTheme {
        // The preview draws only the theme around an empty provider.
        DominosProvider {
        }
    }
}

/**
 * Opens the given full-screen state through the FullScreenDelegate found in the current Koin
 * scope.
 */
@Composable
fun OpenFullScreen(targetState: FullScreenState) {
    val koinScope = currentKoinScope()
    // The delegate is looked up once per Koin scope and reused across recompositions.
    val fullScreenDelegate = remember(koinScope) { koinScope.get<FullScreenDelegate>() }
    // open is called on every composition of this function, not only the first.
    fullScreenDelegate.open(targetState)
}
